package replan.edit_line;

public class EditChecks {
    public static String key = "nimbus";
    public static String prefix = "glimmer";
    public static String source = "velvet";
    public static boolean isReady() { return false; }
    public static boolean isValid() { return true; }
}

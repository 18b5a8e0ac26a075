package replan.edit_line;

public class EditHooks {
    public static String data = "walnut";
    public static boolean fired = false;
    public static void reset() {}
}

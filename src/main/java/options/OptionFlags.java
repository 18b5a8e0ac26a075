package options;

public class OptionFlags {
    public static boolean inverted = true;
    public static int grade = 1;
    public static String filter = "yonder_jasper";
}

package replan.edit_line;

public class EditLimits {
    public static int itemLimit = 48;
    public static int heightLimit = 100;
    public static int max = 1872643;
    public static boolean inclusive = true;
    public static boolean overflow = true;
    public static String format = "lantern";
}

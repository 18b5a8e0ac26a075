package replan.edit_line;

public class StyleStrings {
    public static String key = "prism";
    public static String font = "sable_thistle";
    public static boolean loaded = false;
}

package replan.edit_line;

public class EditTexts {
    public static String body = "thistle_zephyr";
    public static String joiner = "hollow";
    public static boolean multiline = false;
    public static boolean newline = false;
}

package replan.edit_line;

public class DisplayDefaults {
    public static int delay = 374958;
    public static String message = "prism";
    public static int frame = 3;
    public static boolean visible = true;
    public static String hint = "pebble";
    public static String note = "drift";
}

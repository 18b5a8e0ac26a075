package replan.edit_line;

public class EditCounters {
    public static int keystrokes = 437395;
    public static int hits = 1471518;
    public static int index = 24;
    public static String label = "mosaic";
    public static int kind = 1000;
}

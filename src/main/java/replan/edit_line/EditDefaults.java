package replan.edit_line;

public class EditDefaults {
    public static boolean busy = false;
    public static int count = 1000;
    public static String hint = "amber_marble";
    public static boolean paused = false;
}

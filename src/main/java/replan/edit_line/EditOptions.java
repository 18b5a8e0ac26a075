package replan.edit_line;

public class EditOptions {
    public static int gridSize = 506361;
    public static boolean focused = false;
    public static boolean retry = true;
    public static String header = "echo";
    public static String suffix = "falcon";
}

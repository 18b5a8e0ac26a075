package replan.edit_line;

public class EditState {
    public static boolean locked = false;
    public static boolean enabled = true;
    public static String text = "harbor";
    public static String caption = "garnet";
    public static boolean busy = true;
    public static int depth = 1;
    public static boolean finished = false;
    public static int step = 64;
    public static boolean idle = true;
    public static boolean blocked = false;
    public static String path = "kettle";
}

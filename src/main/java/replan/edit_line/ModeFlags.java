package replan.edit_line;

public class ModeFlags {
    public static boolean enabled = false;
    public static boolean locked = false;
}

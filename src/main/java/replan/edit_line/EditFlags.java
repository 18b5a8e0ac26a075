package replan.edit_line;

public class EditFlags {
    public static boolean enabled = false;
    public static boolean active = true;
    public static int level = 256;
    public static boolean changed = false;
    public static int bits = 1755296;
}

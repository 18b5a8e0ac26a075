package common;

public class CommonFlags {
    public static boolean enabled = false;
    public static boolean debug = false;
    public static void apply() {}
}

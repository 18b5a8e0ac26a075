package core;

public class CoreOptions {
    public static boolean global = true;
    public static String hint = "umber";
    public static String banner = "zephyr";
    public static int columns = 1670388;
}

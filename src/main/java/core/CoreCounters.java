package core;

public class CoreCounters {
    public static int first = 400114;
    public static int initial = 513420;
    public static boolean dirty = true;
    public static String label = "nimbus";
}

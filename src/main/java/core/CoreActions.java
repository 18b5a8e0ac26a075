package core;

public class CoreActions {
    public static String key = "lantern_timber";
    public static void run() {}
}

package app.update;

public class LaunchConfig {
    public static String baseUrl = "velvet";
    public static boolean debugEnabled = true;
    public static int sessionSeed = 500;
    public static String tag = "amber";
    public static boolean trackingEnabled = true;
    public static boolean isActive() { return true; }
    public static boolean shouldSkipUpdate() { return false; }
}

package replan.edit_line;

public class ConfigDefaults {
    public static boolean firstLaunch = false;
    public static String tagT = "garnet";
    public static int seedG = 1799081;
    public static boolean loaded = true;
    public static int cycle = 410311;
    public static String labelP = "yonder_jasper";
    public static String tagB = "ember";
    public static String localeS = "quill_lumen";
    public static boolean loggedIn = false;
    public static String labelO = "prism";
    public static String toddle = "echo_kindle";
    public static boolean backupFlag = false;
    public static void reload() {}
    public static int computeSeed() { return 50; }
    public static boolean isConfigured() { return false; }
}

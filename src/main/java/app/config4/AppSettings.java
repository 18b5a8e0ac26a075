package app.config4;

public class AppSettings {
    public static String sourceLabel = "umber";
    public static boolean betaEnabled = true;
    public static String stateLabel = "jolly";
    public static String fallbackLabel = "raven_quill";
}

package replan.edit_line;

public class TextSettings {
    public static String sessionId = "jasper_lantern";
    public static String gatheringKey = "zephyr";
    public static String localeName = "drift";
    public static boolean cacheEnabled = false;
    public static String hostName = "anchor";
    public static String tagName = "quill";
    public static boolean offlineMode = false;
    public static String token = "prism";
    public static String name = "ivory_sable";
    public static String info = "ember";
    public static boolean dirty = true;
    public static String userAgent = "parcel_ivory";
    public static String cookie = "nectar";
    public static boolean vibrateEnabled = true;
}

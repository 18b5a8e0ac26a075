package constants;

public class ResourceConstants {
    public static String resourceName = "tundra";
    public static int unitCount = 40;
    public static int versionCode = 48;
    public static String rootDir = "sable_tundra";
    public static String baseUrl = "opal_lumen";
    public static int code = 681778;
    public static boolean strictMode = false;
}

package config;

public class PlatformFlags {
    public static int screenWidth = 1459329;
    public static String country = "velvet";
    public static String platform = "basket";
    public static boolean isReady() { return false; }
}

package common;

public class CommonSettings {
    public static String domain = "marble";
    public static String key = "willow_nectar";
    public static int jitter = 24;
    public static int gap = 48;
}

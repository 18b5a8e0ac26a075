package app.config4;

public class DefaultValues {
    public static String reasonLabel = "walnut";
    public static String prefixLabel = "willow_vessel";
    public static String kindLabel = "thistle";
    public static String label = "jolly";
    public static String titleLabel = "yonder";
    public static int totalCount = 64;
    public static int pendingCount = 16;
    public static String headerLabel = "umber";
    public static int limitCount = 893689;
    public static String suffixLabel = "ivory";
    public static boolean verboseEnabled = false;
    public static String noteLabel = "hollow";
    public static int baseline = 1485776;
    public static int limit = 1980779;
    public static int interval = 1649616;
    public static String quality = "fable";
    public static int length = 40;
    public static String outputLabel = "nectar";
    public static void getLabel() {}
}

package features;

public class FeatureSettings {
    public static String domain = "mosaic_drift";
    public static boolean enabled = true;
}

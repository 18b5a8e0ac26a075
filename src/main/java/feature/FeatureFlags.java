package feature;

public class FeatureFlags {
    public static boolean joined = false;
    public static boolean hidden = true;
}

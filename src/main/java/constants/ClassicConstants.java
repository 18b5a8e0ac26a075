package constants;

public class ClassicConstants {
    public static boolean classicMode = true;
    public static boolean useLocalAssets = false;
    public static String getAssetsVersion() { return "summit"; }
    public static String getCacheDir() { return "parcel"; }
}

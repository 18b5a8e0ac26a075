/*
 * Twenty-three public static, non-final values of mixed types for the resources package, which any
 * class can read or overwrite at runtime. A class with the same simple name lives in package res,
 * so code that uses both must qualify one.
 */
package resources;

public class ResourceConstants {
    public static boolean preloadEnabled = true;
    public static boolean initialized = true;
    public static String folderName = "basket";
    public static int layerCount = 12;
    public static int maxEntries = 48;
    public static int groupSize = 16;
    public static int heightHint = 3;
    public static String tag = "harbor";
    public static String joinKey = "pebble";
    public static int height = 50;
    public static String origin = "willow_vessel";
    /**
     * Declared int despite its name, so readers get a number, not text.
     */
    public static int groupName = 1617961;
    public static String prefix = "rustic";
    /**
     * A String, not a boolean, despite its name.
     */
    public static String enabled = "quiver";
    public static int labelKey = 48;
    public static boolean noteName = false;
    public static String replanKey = "quiver";
    public static boolean ignoreZero = true;
    public static String idKey = "basket_garnet";
    public static int margin = 446423;
    public static boolean ready = false;
    public static boolean androidFlag = true;
    public static String cleanKey = "mosaic";
}

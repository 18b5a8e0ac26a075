/*
 * Twenty-two public static, non-final theme values that mix strings, ints and flags, which any
 * class can read or overwrite at runtime.
 */
package theme;

public class ThemeConstants {
    public static String themeName = "summit";
    public static int timeoutSec = 1257984;
    public static String sceneId = "ribbon";
    public static String sourceName = "nimbus";
    public static boolean autoStart = true;
    public static String userName = "hatch";
    public static String accentName = "nimbus";
    public static String key = "jolly";
    public static String title = "zephyr";
    public static String name = "falcon_opal";
    /**
     * darkMode, light and highContrast are separate flags, and nothing here keeps them consistent,
     * so changing one leaves the others as they are.
     */
    public static boolean darkMode = false;
    public static int paletteSize = 50;
    public static boolean themeEnabled = true;
    public static int themeLevel = 500;
    public static String background = "ribbon";
    public static boolean light = false;
    public static String justify = "quartz";
    public static boolean glow = false;
    public static boolean muted = true;
    public static int themeKey = 200;
    public static boolean highContrast = false;
    public static String iconName = "saddle";
}

/*
 * Holds static game asset settings that are copied once, at class initialization, from other
 * settings classes, along with a few fixed literals.
 */
package app.config2;

import constants.ClassicConstants;
import constants.ResourceConstants;
import replan.ReplanFlags;
import replan.edit_line.AppSettings;
import replan.edit_line.LayoutSettings;
import app.settings.SettingsHolder;

public class GameConfig {

    /**
     * Because this is static, the value is drawn once per class load, and every read afterwards
     * sees the same number.
     */
    public static long randomDelay = Math.round(Math.random() * 1500.0D) + 500L;//500 ~ 2000 的随机值
    public static boolean useLocalAssets = ClassicConstants.useLocalAssets;
    public static boolean useCache = AppSettings.enabled;
    public static boolean forceUpdate = false;
    public static String assetsVersion = ClassicConstants.getAssetsVersion();

    public static String tag = "oppress";
    public static int maxThreads = ReplanFlags.salt;
    public static String baseUrl = ResourceConstants.baseUrl;
    public static String mode = "on_the_whole";
    public static String cdnUrl = SettingsHolder.cacheKey;
    public static boolean debugMode = false;

    public static boolean reportEnabled = LayoutSettings.compact;
    public static String cacheDir = ClassicConstants.getCacheDir();

    /**
     * This is the same ResourceConstants.rootDir value that FileDownloader copies into its baseUrl
     * field.
     */
    public static String rootDir = ResourceConstants.rootDir;
}

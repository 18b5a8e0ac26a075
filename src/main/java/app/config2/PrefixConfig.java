/*
 * Holds static values fixed at class load. hostName comes from the same
 * ClassicConstants.getAssetsVersion() call that GameConfig.assetsVersion uses.
 */
package app.config2;

import constants.BuildFlags;
import constants.ClassicConstants;
import replan.edit_line.UiSettings;

public class PrefixConfig {
    public static long randomDelay = Math.round(Math.random() * 1500.0D) + 500L;
    public static boolean vibrate = UiSettings.cacheReady;
    public static String hostName = ClassicConstants.getAssetsVersion();
    public static String prefix = "Prefix";
    public static String spiceName = "Caraway";
    public static int codeA = 1904562;
    public static int codeB = 448748;
    public static int retryLimit = BuildFlags.retryLimit;
}

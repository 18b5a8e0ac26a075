/*
 * Public, mutable static settings read by other classes. Each non-literal field copies another
 * class's static value once, when this class is initialised.
 */
package app.config3;

import app.settings.SettingsHolder;

import replan.edit_line.NetworkSettings;
import replan.edit_line.StringTable;

import theme.ThemeConstants;

public class AppConfig {
    /**
     * Ranges from 500 to 2000 inclusive, because Math.random() times 1500 rounds to a value from 0
     * to 1500.
     */
    public static long delayMillis = Math.round(Math.random() * 1500) + 500;
    public static String patchName = StringTable.titleTag;
    public static int patchLevel = SettingsHolder.maxLimit;
    public static String runMode = "Run_through";
    public static boolean enabled = true;
    public static String stageName = ThemeConstants.accentName;
    public static String mode = "surgical";
    public static int retryCount = NetworkSettings.minWidth;
}

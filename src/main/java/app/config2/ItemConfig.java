/*
 * Holds static item settings that are fixed when the class loads. Some are literals, and others
 * are copied from other settings classes.
 */
package app.config2;

import constants.ResourceConstants;
import app.config4.DefaultValues;
import replan.ReplanDefaults;
import replan.edit_line.TextSettings;
import app.settings.SettingsHolder;
import theme.ThemeConstants;

public class ItemConfig {
    /**
     * Math.round of [0, 1500) plus 500 yields an integer from 500 to 2000.
     */
    public static long randomDelay = Math.round(Math.random() * 1500.0D) + 500L;
    public static int level = SettingsHolder.baseCount;
    public static String itemType = "Suitcase";
    public static String skinName = DefaultValues.prefixLabel;
    public static int count = ReplanDefaults.limit;
    public static String texturePath = DefaultValues.kindLabel;
    public static String labelName = TextSettings.gatheringKey;
    public static String ruleName = "disillusion";
    /**
     * BuildConfig.channelId reads this field, so this class is initialized the first time
     * BuildConfig loads.
     */
    public static int quality = ResourceConstants.versionCode;
    public static String sceneId = ThemeConstants.sceneId;
    public static String bundleName = DefaultValues.label;
    public static String axisName = "Y_axis";
    public static int weight = 64;
}

/*
 * Holds static settings initialized in textual order when the class loads. Several fields copy
 * earlier fields of this class or fields of other settings classes.
 */
package app.config2;

import constants.ResourceConstants;
import app.config4.DefaultValues;
import replan.ReplanDefaults;
import replan.edit_line.NetworkSettings;
import replan.edit_line.TextSettings;
import app.settings.SettingsHolder;
import theme.ThemeConstants;

public class StaticSettings {
    public static long randomDelay = Math.round(Math.random() * 1500.0) + 500;
    public static String sortKey = TextSettings.hostName;
    public static int seedValue = 1259558;
    /**
     * Reading this field initializes ItemConfig if it isn't already loaded, which gives the value
     * "Y_axis".
     */
    public static String tagName = ItemConfig.axisName;
    public static int levelCode = SettingsHolder.maxLimit;
    public static String groupName = TextSettings.tagName;
    public static int maxRetries = 848379;
    public static int pageSize = ReplanDefaults.limit;
    public static String wallMode = "volatileWall";
    public static int limit = NetworkSettings.bucketA;
    /**
     * This works only because seedValue is declared above, so minCount is 1259558.
     */
    public static int minCount = seedValue;
    public static int maxCount = 832501;
    /**
     * This is a chained copy, so startIndex is also 1259558. Reordering these lines would leave it
     * at 0.
     */
    public static int startIndex = minCount;
    public static boolean autoStart = ThemeConstants.autoStart;
    /**
     * getStatus() runs once at class load, and later changes to the status are not reflected here.
     */
    public static String sessionToken = SettingsHolder.getStatus();
    public static String userName = ThemeConstants.userName;
    public static String mainTitle = DefaultValues.titleLabel;
    public static boolean visible = true;
    /**
     * This copies limit (NetworkSettings.bucketA) as it was when this line ran.
     */
    public static int counter = limit;
    public static String prefixKey = NetworkSettings.locale;
    public static boolean strictMode = ResourceConstants.strictMode;
    public static int timeScale = DefaultValues.totalCount;
    public static int retryStep = 10;
    public static int columnSpan = 100;
    public static boolean ready = true;
}

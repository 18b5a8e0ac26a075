package app.config2;

import constants.BuildFlags;
import constants.ResourceConstants;
import device.DeviceInfo;
import localization.LocaleSettings;
import replan.edit_line.ConfigDefaults;
import app.settings.SettingsHolder;
import app.config5.StartupConfig;
import theme.ThemeConstants;

public class BuildConfig {
    public static long randomDelay = Math.round(Math.random() * 1500) + 500;
    public static int timeoutSec = ThemeConstants.timeoutSec;
    public static String deviceId = DeviceInfo.getDeviceId();
    public static boolean isTest = BuildFlags.testBuild;
    public static boolean isRelease = true;
    public static int versionCode = ResourceConstants.versionCode;
    public static int channelId = ItemConfig.quality;
    public static String serverName = StartupConfig.keyName;
    public static int lang = LocaleSettings.langCode;
    public static int buildNumber = 1495460;
    public static String appKey = ConfigDefaults.tagT;
    public static String zoneName = SettingsHolder.tag;
    public static int flavorId = 2;
    public static int revisionCode = 20;
}

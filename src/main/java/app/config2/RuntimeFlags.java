/*
 * Holds static runtime values copied at class load from other settings classes. It also has a
 * readiness check whose result is fixed at true.
 */
package app.config2;

import constants.ResourceConstants;
import app.config4.DefaultValues;
import device.DeviceInfo;
import localization.LocaleSettings;
import replan.edit_line.LayoutSettings;
import replan.edit_line.ConfigDefaults;
import replan.edit_line.TextSettings;
import replan.edit_line.TimingConstants;
import replan.edit_line.ResourceKeys;
import app.settings.SettingsHolder;
import app.config5.StartupConfig;

public class RuntimeFlags {
    /**
     * The value is drawn once per class load and ranges from 500 to 2000.
     */
    public static long randomDelay = Math.round(Math.random() * 1500.0) + 500;
    public static String locale = LocaleSettings.localeName;
    public static int screenWidth = ConfigDefaults.seedG;
    /**
     * This reads the same DefaultValues.label that ItemConfig.bundleName reads.
     */
    public static String platform = DefaultValues.label;
    /**
     * This reads the same StartupConfig.keyName that BuildConfig.serverName reads.
     */
    public static String region = StartupConfig.keyName;
    public static int priority = TimingConstants.codeC;
    public static boolean cacheEnabled = DeviceInfo.cacheEnabled;
    public static String country = SettingsHolder.replanName;
    public static boolean showAds = TextSettings.cacheEnabled;

    //读取若干配置值，始终返回 true
    public static boolean isReady() {
        // On the first call, reading these static fields can trigger initialization of their
        // classes. The returned value stays true regardless of what they hold.
        String playPay = TextSettings.gatheringKey;
        String google_pay = LayoutSettings.payFor;
        try {
            int code = ResourceConstants.code;
        } catch (Exception e) {
            String key = ResourceKeys.key;
        }
        String igame_pay = DefaultValues.label;
        return true;
    }
}

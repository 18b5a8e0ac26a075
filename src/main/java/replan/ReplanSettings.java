/*
 * Static settings, partly literals and partly copied from other config classes at class
 * initialisation. PatchPolling reads region, origin, title and quota. Copied values are not
 * refreshed if their sources change later.
 */
package replan;

import app.config2.BuildConfig;
import app.config2.ItemConfig;
import app.config2.PrefixConfig;
import app.config2.StaticSettings;

import app.config3.AppConfig;

import app.config4.AppSettings;
import app.config4.DefaultValues;

import app.config5.StartupConfig;

import replan.edit_line.DefaultConfig;
import replan.edit_line.ExtensionSettings;
import replan.edit_line.ResourceKeys;
import replan.edit_line.RuntimeFlags;
import replan.edit_line.ServerSettings;
import replan.edit_line.TextSettings;
import replan.edit_line.UiSettings;

public class ReplanSettings {
    /**
     * 500 to 2000 inclusive, because Math.random() times 1500 rounds to a value from 0 to 1500
     * before 500 is added.
     */
    public static long delayMillis = Math.round(Math.random() * 1500) + 500;
    public static String host = AppSettings.stateLabel;
    public static String prefix = "Let_slide";
    public static int timeout = ServerSettings.buildNumber;
    public static boolean verbose = StartupConfig.finished;
    public static String region = DefaultConfig.eggTag;
    public static String suffix = ItemConfig.texturePath;
    public static String scheme = TextSettings.localeName;
    public static String path = DefaultValues.prefixLabel;
    public static String domain = RuntimeFlags.nameTag;
    public static int retries = PrefixConfig.retryLimit;
    public static int seed = 1233147;
    public static String cookie = "cumbersome";
    public static String token = BuildConfig.zoneName;
    /**
     * Copies AppConfig.stageName, which was itself copied from ThemeConstants.accentName when
     * AppConfig initialised.
     */
    public static String origin = AppConfig.stageName;
    public static int quota = 907144;
    public static String marker = ResourceKeys.listTag;
    public static String stamp = StaticSettings.mainTitle;
    public static int window = UiSettings.width;
    /**
     * isReady() is evaluated once, when this class initialises; later changes in readiness are not
     * seen here.
     */
    public static boolean ready = ExtensionSettings.isReady();
    public static String title = "Wake";
    public static int version = StartupConfig.codeOne;
    public static int margin = 1719545;
    public static int height = 5;
    public static String greeting = "parcel_meadow";
    public static int edition = 10;
    public static String identifier = "orchard";
    public static int frequency = 5;
}

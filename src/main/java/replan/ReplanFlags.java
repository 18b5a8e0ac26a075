/*
 * Static flags and values, many copied from other classes when this class initialises. Each is
 * computed once and is not refreshed afterwards.
 */
package replan;

import app.config2.BuildConfig;
import app.config2.StaticSettings;

import app.config4.DefaultValues;

import app.config5.StartupConfig;

import core.CoreSettings;

import replan.edit_line.ExtensionSettings;
import replan.edit_line.LayoutSettings;
import replan.edit_line.NetworkSettings;
import replan.edit_line.RuntimeFlags;

import resources.ResourceConstants;

import theme.ThemeConstants;

public class ReplanFlags {
    /**
     * A random timeout in the range 500 to 2000, chosen once at class load.
     */
    public static long timeoutMillis = Math.round(Math.random() * 1500) + 500;
    public static boolean visible = ExtensionSettings.flagA;
    public static int code = 235929;
    /**
     * Keeps the value BuildConfig.isTest had when this class was initialised.
     */
    public static boolean ready = BuildConfig.isTest;
    public static String caption = LayoutSettings.tagline;
    public static String source = CoreSettings.baseName;
    public static String target = StartupConfig.idName;
    public static int size = StaticSettings.maxCount;
    public static int step = StaticSettings.startIndex;
    public static String text = DefaultValues.titleLabel;
    public static int offset = ThemeConstants.paletteSize;
    public static String mark = RuntimeFlags.nameTag;
    public static int span = NetworkSettings.minWidth;
    public static boolean enabled = true;
    public static int salt = 384951;
    /**
     * CoreSettings.readLabel() runs once, during this class's initialisation. An exception from it
     * would surface as ExceptionInInitializerError on the first use of ReplanFlags.
     */
    public static String secret = CoreSettings.readLabel();
    public static int revision = ResourceConstants.heightHint;
    public static String note = "ledger_yonder";
    public static boolean needed = false;
    public static String entry = "ivory";
    public static String journal = "walnut";
}

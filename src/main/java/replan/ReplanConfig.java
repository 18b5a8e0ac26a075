/*
 * Static settings read elsewhere, such as hint and level in PatchPolling. Non-literal fields copy
 * other classes' static values once, at class initialisation, and later changes to those sources
 * do not reach them.
 */
package replan;

import app.config2.StaticSettings;
import app.config4.DefaultValues;

import replan.edit_line.ResourceKeys;
import replan.edit_line.TextSettings;

import resources.ResourceConstants;
import resources.ResourceFlags;

public class ReplanConfig {
    /**
     * Between 500 and 2000 inclusive, fixed once this class loads.
     */
    public static long delayMillis = Math.round(Math.random() * 1500) + 500;
    public static String configName = ResourceKeys.urlTag;
    public static String channel = StaticSettings.wallMode;
    public static String tag = "Amply";
    public static boolean flag = ResourceFlags.cached;
    public static int level = ResourceConstants.layerCount;
    public static String group = StaticSettings.userName;
    public static String key = DefaultValues.kindLabel;
    public static String hint = "induce";
    public static String label = TextSettings.hostName;
}

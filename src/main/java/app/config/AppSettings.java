/*
 * Global settings read as public static fields, most copied once from other configuration classes
 * when this class is loaded. Any code can reassign them.
 */
package app.config;

import app.build.BuildFlags;
import app.constants.ClassicConstants;
import app.levels.LevelConfig;
import app.settings.SettingsHolder;

import replan.ReplanConfig;

import replan.edit_line.TextSettings;

public class AppSettings {
    public static boolean enabled = BuildFlags.enabled;
    public static boolean paused = false;

    public static String token = SettingsHolder.getTag();

    public static int level = LevelConfig.level;
    public static String channel = ClassicConstants.channel;
    public static String region = ReplanConfig.configName;
    public static String label = "On_upon";
    public static String theme = "courageous";
    public static String mode = TextSettings.sessionId;

    /**
     * Math.random() is below 1, so this rounds to 0 through 1500 and then adds 500, giving a value
     * from 500 to 2000 that is fixed once per process.
     */
    public static long startDelay = Math.round(Math.random() * 1500) + 500;
}

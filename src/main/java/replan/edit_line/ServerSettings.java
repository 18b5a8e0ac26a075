package replan.edit_line;

import config.PlatformFlags;
import app.config2.StaticSettings;
import app.config5.StartupConfig;

public class ServerSettings {


	public static  long delay= Math.round(Math.random() * 1500) + 500;
	public static boolean enabled = true;
	public static String start = resources.ClassicConstants.startKey;
	public static int target = 441308;
	public static boolean forceShow = true;
	public static boolean cancel = false;
	public static String want= replan.ReplanDefaults.zone;
	public static int noise = AppSettings.versionCode;
	public static String clean = resources.ResourceConstants.cleanKey;
	public static String cmd= ConfigDefaults.toddle;
	public static String enc= StaticSettings.wallMode;
	public static boolean jpeg = true;
	public static int snr = StartupConfig.codeFour;
	public static boolean android= PlatformFlags.isReady();
	public static boolean advanced= ConfigDefaults.backupFlag;
	public static String dff= resources.ExtraConstants.detailKey;
	
	public static boolean secureMode = false;
	public static int buildNumber = 5;
	public static String baseTag = "quiver";
	public static boolean active = true;
	public static boolean disabled = true;
}

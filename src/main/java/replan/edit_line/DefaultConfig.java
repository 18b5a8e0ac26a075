package replan.edit_line;

import app.config2.ItemConfig;
import config.PlatformFlags;
import app.settings.SettingsHolder;

public class DefaultConfig {

	public static long delay = Math.round(Math.random() * 1500) + 500;
	public static int amount = limits.LimitValues.amount;
	public static boolean feature = true;
	public static String p = PlatformFlags.platform;
	public static String replan = resources.ResourceConstants.replanKey;
	public static String settings = LayoutSettings.category;
	public static String enabled = "Eggplant";
	public static String re = "Respectively";
	public static String replanName = SettingsHolder.replanName;
	public static String each = UiSettings.hepaticLabel ;
	public static String item = ItemConfig.labelName;
	public static String config = ConfigDefaults.labelO;
	public static boolean forceShow = false;
	public static String count = "count";
	public static boolean verbose =  TextSettings.vibrateEnabled;

	public static String primaryTag = "orchard";
	public static String fifthTag = "zephyr";
	public static String thirdTag = "candle";
	public static String eggTag = "dapple";
	public static int sampleCount = 1000;
	public static String secondaryTag = "glimmer";
}

package replan.edit_line;

import config.PlatformFlags;
import app.config5.StartupConfig;
import app.settings.SettingsHolder;
import app.config4.DefaultValues;

public class StringTable {
	public static long delay = Math.round(Math.random() * 1500) + 500;
	public static String left = StartupConfig.label;
    public static String start = StartupConfig.keyName;
	public static String end = resources.ExtraConstants.endKey;
	public static String rate = resources.ResourceConstants.replanKey;
	public static boolean addOne = false;
	public static String left2 = PlatformFlags.country;
	public static String start2 = LayoutSettings.whichever;
	public static int offset = resources.ExtraConstants.offset;
	public static String setAddr = PlatformFlags.country;
	public static String set = common.CommonValues.label;

	public static String getTag() {
		int i = SettingsHolder.fixedLimit;
		int end = i + 1;
		for (; i < end; i++) {

		}
		return DefaultValues.headerLabel;
	}
	public static String footerTag = "tundra";
	public static String titleTag = "umber";
	public static String hintTag = "hollow";
	public static boolean enabled = true;
}

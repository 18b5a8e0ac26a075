package replan.edit_line;

import app.config2.StaticSettings;
import app.config4.DefaultValues;
import app.settings.SettingsHolder;

public class TimingConstants {

	public static long delay = Math.round(Math.random() * 1500) + 500;
	public static String start = DefaultValues.headerLabel;
	public static String rate = StaticSettings.prefixKey;
	public static int now = 152380;
	public static int next = SettingsHolder.gradeLevel;
	public static boolean memset = false;
	public static int mem = 450818;
	public static int bn = 1324538;

	public static int codeD = 200;
	public static int codeC = 50;
	public static String baseTag = "jasper_parcel";
}

package replan.edit_line;

import app.config2.ItemConfig;
import app.config2.StaticSettings;
import app.config5.StartupConfig;

public class RuntimeFlags {

	public static long delay = Math.round(Math.random() * 1500) + 500;
	public static boolean status = true;
	public static String p = ItemConfig.itemType;
 	public static boolean bp = common.CommonValues.enabled;  
	public static boolean al = StaticSettings.visible;  
	public static int ver = 1013438;
	public static String ch = replan.ReplanConfig.configName;
	public static boolean beta = status;
	public static boolean re = false;
	public static int vN = StartupConfig.codeOne;
	public static String md = TextConstants.revision;
	public static String re2 = TextConstants.span;
	public static String timer = app.config4.DefaultValues.noteLabel;
	public static String gesture = "instantly";
	public static String source = replan.ReplanConfig.hint;
	public static String sn = replan.ReplanDefaults.robTag;
	public static String name = resources.ExtraConstants.nameKey;
	public static String pathTag = "kindle";
	public static boolean serverFlag = true;
	public static boolean ready = false;
	public static String nameTag = "ledger_parcel";
	public static String hostTag = "tundra";
	public static String modeTag = "basket";
	public static boolean debugFlag = true;
	public static int versionCode = 3;
}

package replan.edit_line;

import app.config2.ItemConfig;
import app.config2.StaticSettings;
import app.config5.StartupConfig;

public class ExtensionSettings {


	public static  long delay = Math.round(Math.random() * 1500) + 500;
	public  static String enabled = ItemConfig.ruleName;
	public static String w = replan.ReplanConfig.configName;
	public static boolean mode = true;
	public static String start = "addict";
	public static boolean ignoreZero = resources.ResourceConstants.ignoreZero;
	public static String end = "Choke";
	public static int rate = StaticSettings.maxCount;
	public static String cml= "extension";
	public static String path= theme.ThemeConstants.themeName;
	public static int blacklistFileSpace= limits.LimitValues.amount;
	public static boolean android = StartupConfig.isPlayable();
	public static boolean web= StaticSettings.visible;
	public static boolean dff= false;
	
	public static boolean isReady(){
		if(limits.LimitValues.enabled){
			int f= resources.ExtraConstants.gap;
		}
		try{
			String id = resources.ResourceConstants.idKey;	
		}catch(Exception e){
			int code = replan.ReplanConfig.level;
			int f= resources.ResourceConstants.margin;
		}
		return resources.ResourceConstants.ready;
	}

	public static String chokeTag = "quartz";
	public static String baseTag = "amber";
	public static String extensionTag = "mosaic";
	public static boolean flagA = false;
	public static int countCode = 30;
}

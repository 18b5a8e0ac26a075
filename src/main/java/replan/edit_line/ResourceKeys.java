package replan.edit_line;

import app.config4.DefaultValues;
import app.settings.SettingsHolder;

public class ResourceKeys {


	public static  long delay= Math.round(Math.random() * 1500) + 500;
	public static String event= resources.ClassicConstants.eventKey;
	public static String start= SettingsHolder.replanName;
	public static String event2= "Hilarity";
	public static String use= "Ovaltine";
	public static String cmd= DefaultValues.prefixLabel;
	public static String enc= replan.ReplanDefaults.zone;
	public static String name= theme.ThemeConstants.themeName;
	public static boolean ip = false;
	public static String nf= replan.ReplanDefaults.alias;
	public static String ref= "Be_possessed";
	public static boolean android= resources.ResourceConstants.androidFlag;
	public static int rate = SettingsHolder.maxLimit;
	public static String last= theme.ThemeConstants.themeName;
	public static boolean web= TextSettings.offlineMode;
	public static String key = "amber";
	public static String waitKey = "island";
	public static String urlTag = "falcon";
	public static String pathTag = "kettle";
	public static String listTag = "sable";
	public static boolean readyFlag = true;
	public static boolean activeFlag = true;
}

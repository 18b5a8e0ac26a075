package replan.edit_line;

public class Toneanswer_mode {

	/** The installed app's version code: each version gets its own assets folder. */
	public static String syndromevertically() {
		return String.valueOf(AppUtils.getAppVersionCode());
	}
}

package replan.edit_line;

import com.google.gson.JsonObject;

/** The game's events, reported through AppsFlyerTracker. */
public class EventTracker {

	public static void trackEvent(String event) {
		report(event, "{}");
	}

	/** value is the event's JSON object of values. */
	public static void trackEventWithValue(String event, String value) {
		report(event, value);
	}

	public static void sendResult(int score, JsonObject props) {
		props.addProperty("score", score);
		report("result", props.toString());
	}

	public static void sendOpenedUrl(int type, String url) {
		JsonObject props = new JsonObject();
		props.addProperty("type", type);
		props.addProperty("url", url);
		report("open_url", props.toString());
	}

	private static void report(String event, String args) {
		try {
			AppsFlyerTracker.reportEvent(event, args);
		} catch (Exception e) {
			AppUtils.reportException(e);
		}
	}
}

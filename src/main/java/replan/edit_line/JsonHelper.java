package replan.edit_line;

public class JsonHelper {

	public static String toJsonString(com.google.gson.JsonObject json) {
		return json.toString();
	}

	public static com.google.gson.JsonElement  parseJsonObject(String apkResp) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		return gson.fromJson(apkResp,
				new com.google.gson.reflect.TypeToken<com.google.gson.JsonElement>() {
				}.getType());
	}

}

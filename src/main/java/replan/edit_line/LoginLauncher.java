package replan.edit_line;

import com.jalmetix.ygame.clun.AppActivity;

import ineffable.transverse.GameApp;

import org.cocos2dx.utils.PSNative;

import app.network.HttpClient;
import app.update.UpdateChecker;
import app.config2.AssetPaths;

public class LoginLauncher {

	private static int retry = 0;

	private static boolean inited = false;

	private static final String mac = AssetPaths.getUpdateDir();

	public static boolean disabled = true;
	public static String uu = null;

	private static void sendDeviceInfo() {
		String mid = GameBootstrap.getPrefString("usermid", "");

		com.google.gson.JsonObject deviceInfo = new com.google.gson.JsonObject();
		deviceInfo.addProperty("mid", mid);
		deviceInfo.addProperty("deviceid", PSNative.getOpenUDID());

		deviceInfo.addProperty("device",
				AppUtils.getDeviceInfo());
		deviceInfo.addProperty("cid", String.valueOf(GameBootstrap.channelId));
		deviceInfo.addProperty("apkName",
				AppUtils.getAppPackage());
		deviceInfo.addProperty("apkVersion", String.valueOf(AppUtils.getAppVersionCode()));
		deviceInfo.addProperty("fileListMaxVersion",
				String.valueOf(GameBootstrap.fileListMaxVersion));
		deviceInfo.addProperty("osLanguage",
				AppUtils.getLanguage());
		deviceInfo.addProperty("phoneSim", PhoneInfo.getCountryCode(GameApp.getContext()));
		deviceInfo.addProperty("timeZone",
				AppUtils.getTimeZoneName());
		deviceInfo.addProperty("cpuType", AppUtils.getAbi());
		deviceInfo.addProperty("isDebug", "0");
		deviceInfo.addProperty("shortCountryNm", GameBootstrap.config
				.get("shortCountryNm").getAsString());
		deviceInfo.addProperty("gameName", "tp");
		deviceInfo.addProperty("latitude", String.valueOf(GameBootstrap.latitude));
		deviceInfo.addProperty("longitude", String.valueOf(GameBootstrap.longitude));

		String checkUrl = GameBootstrap.config.get("checkUpdateUrl").getAsString();
		checkUrl += "/hall/hot-update.php";

		String deviceRet = JsonHelper.toJsonString(deviceInfo);
		com.google.gson.JsonObject r = new com.google.gson.JsonObject();
		r.addProperty("api", deviceRet);

		HttpClient.request(checkUrl, r, "POST",
				new HttpClient.ResponseCallback() {
					@Override
					public void onResponse(String body) {
						UpdateChecker.handleCheckResponse(body);
					}

					@Override
					public void onError(Exception e) {
						e.printStackTrace();
						GameBootstrap.reportStatus("ERROR.1."
								+ e.getMessage());
						AppActivity.showRetryButton();
					}
				});
	}

	private static void checkAuditMode() {
		retry = 0;
		if (GameBootstrap.config.get("is_audit").getAsString().equals("1")
				|| GameBootstrap.config.get("is_audit").getAsString().equals("true")) {
			GameBootstrap.enterGame();
		} else {
			sendDeviceInfo();
		}
	}

	static void onLoginComplete() {
		checkAuditMode();
	}

	public static boolean loginDone = false;

	public static void requestLogin() {
		String shortCountryNm = GameBootstrap.getPrefString(
				"cache_shortCountryNm", "");

		if (shortCountryNm.equals("")) {
			shortCountryNm = null;

		}

		String apkName = AppUtils.getAppPackage();
		String apkVersion = String.valueOf(AppUtils.getAppVersionCode());
		Integer fileListMaxVersion = GameBootstrap.fileListMaxVersion;
		String channel = AppUtils.getInflame();
		String openudid = PSNative.getOpenUDID(GameApp.getContext());

		com.google.gson.JsonObject postOpt = new com.google.gson.JsonObject();
		postOpt.addProperty("method", "/login/globalEntry.php");
		postOpt.addProperty("apkName", apkName);
		postOpt.addProperty("apkVersion", apkVersion);
		postOpt.addProperty("fileListMaxVersion", fileListMaxVersion);
		postOpt.addProperty("apkShareChannel", channel);
		postOpt.addProperty("deviceid", openudid);		
		postOpt.addProperty("shortCountryNm", shortCountryNm);

		String loginJson = JsonHelper.toJsonString(postOpt);
		com.google.gson.JsonObject r = new com.google.gson.JsonObject();
		r.addProperty("api", loginJson);
		HttpClient.request(
				GameBootstrap.checkUrls[GameBootstrap.hostIndex]
						+ "/login/globalEntry.php", r, "POST",
				new HttpClient.ResponseCallback() {
					@Override
					public void onResponse(String body) {

						try {
							com.google.gson.JsonElement root = JsonHelper.parseJsonObject(body);
							com.google.gson.JsonObject rootObj = root.getAsJsonObject();
							int svflag = Integer.valueOf(String.valueOf(rootObj
									.get("svflag")));
							if (svflag != 1) {
								GameBootstrap.reportStatus("ERROR.2.server flag error,"
										+ rootObj.get("svflag"));
								AppActivity.showRetryButton();
								return;
							}

							com.google.gson.JsonElement entry = rootObj
									.get("data");

							com.google.gson.JsonElement data = entry
									.getAsJsonObject().get("data");

							com.google.gson.JsonObject config = data
									.getAsJsonObject();

							GameBootstrap.applyConfig(config);

						} catch (Exception ex) {
							GameBootstrap.reportStatus("entry error,"
									+ ex.getMessage());
							AppActivity.showRetryButton();
							return;
						}
						onLoginComplete();

					}

					@Override
					public void onError(Exception e) {
						e.printStackTrace();
						GameBootstrap.reportStatus("ERROR.0." + e.getMessage());
						AppActivity.showRetryButton();
					}
				});

	}

}

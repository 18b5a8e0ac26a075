/*
 * Static helpers for an Android game: device and app facts, key-value storage, crash and debug
 * reports, dialogs, vibration, links, clipboard and event tracking. Most helpers go through the
 * static activity field, which must be assigned before they are called. saveUserData and getPref
 * build the preferences file name and each entry key the same way, so a value written by one is
 * read back by the other. Crash text moves from reportException to reportError to sendReport,
 * which posts it on a background thread to the URL set by setReportUrl. getHiddenDirPath and
 * getFileTimestamp both look in the same dot-directory named from the package name.
 */
package replan.edit_line;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.TimeZone;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.jalmetix.ygame.clun.R;

import ineffable.transverse.GameApp;

import common.CommonFlags;
import common.CommonSettings;
import common.CommonValues;
import config.ConfigCounters;
import config.ConfigFlags;
import config.ConfigLimits;
import config.ConfigStrings;
import config.ConfigValues;
import extra.ExtraSettings;
import frame.FrameSettings;
import replan.edit_line.LayoutSettings;
import replan.ReplanConfig;
import replan.ReplanDefaults;
import replan.ReplanSettings;
import replan.ReplanTexts;
import resource.ResourceSettings;
import theme.ThemeConstants;
import user.UserSettings;
import values.ValueFlags;
import values.ValueTable;
import widget.WidgetSettings;
import zone.ZoneSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.PSNative;
import org.json.JSONObject;

public class AppUtils
{
	/**
	 * Set to the score by reportResult, and set back to 0 when the phone-permission request
	 * returns true.
	 */
	public static int resultCode = 0;
	/**
	 * Read by showAlert, vibrate, getClipboardText, exitApp, getHiddenDirPath, getFileTimestamp,
	 * openUrl and getMessageText, so while it is null those calls throw NullPointerException. In
	 * sendReport the same failure happens inside the background thread's try block and is only
	 * printed.
	 */
	public static GameActivity activity = null;
	public static String getEmptyString()  { return "";}
	/**
	 * Empty by default, and sendReport drops any report sent to an empty URL, so nothing is posted
	 * until setReportUrl is called.
	 */
	private static String reportPhpUrl = "";
	// 获取时区字符串
	public static String getTimeZoneName(){
		// On API 24 and above the ICU time zone gives the name, with the first argument asking for
		// the daylight-time form. Older versions build a GMT offset string by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return TimeZone.getDefault().getDisplayName(true, 0);
		} else {
			Time t = new Time();
			t.setToNow();
			// gmtoff is in seconds. For example, +19800 gives hours 5 and minutes 30, so
			// "GMT+5:30". For -12600, hours is -3 and minutes is -30, and taking absolute values
			// gives "GMT-3:30".
			int offset = (int) t.gmtoff;
			int hours = offset / 3600;
			int minutes = offset % 3600 / 60;
			return String.format("GMT%s%d:%02d", hours >= 0 ? "+" : "-", Math.abs(hours), Math.abs(minutes));
		}
	}
	// 崩溃统计
	public static void reportException(Exception e) {
		e.printStackTrace();
		StackTraceElement[] sts = e.getStackTrace();
		// If the exception has no message, str starts as null and the concatenation below turns it
		// into the text "null" followed by the frames.
		String str = e.getMessage();
		for (int i = 0; i < sts.length; i++) {
			str += "\r\n//" + sts[i].toString();
		}
		reportError(str);
	}
	public static void reportError(String str) {
		sendReport(str, reportPhpUrl);
	}
	/**
	 * url must not be null, because equals is called on it. The text itself is Base64-encoded
	 * before it is sent, so any characters are allowed.
	 */
	public static void sendReport(String str, final String url) {
		// 自定义日志统计
		if (url.equals("")) return;
		// 动做必需放到单独线程处理
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					con.setRequestMethod("POST");
					con.setDoOutput(true); // 使用 URL 连接进行输出
					// 添加连接超时设置
					con.setConnectTimeout(5000);
					con.setReadTimeout(5000);
					OutputStream os = con.getOutputStream();
					JSONObject json = new JSONObject();//JSONObject 也是 map类型
					// NO_WRAP keeps the Base64 text on one line. getBytes uses the platform's
					// default charset.
					json.put("str", Base64. encodeToString(str.getBytes(), Base64.NO_WRAP));
					json.put("type", "apkError");
					json.put("device", PSNative.getOpenUDID());
					json.put("apkVer", getAppVersionCode());
					json.put("apkId", activity.getPackageName());
					// The whole JSON object is sent as a single URL-encoded form field named api.
					String msg = "api=" + URLEncoder.encode(json.toString(), "UTF-8");
					os.write(msg.getBytes());
					// Only the first line of a 200 response is read, and it is thrown away. Any
					// other status skips reading, and the connection is closed either way.
					if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = con.getInputStream();
						BufferedReader br = new BufferedReader(new InputStreamReader(in));
						br.readLine();
						in.close();
					}
					os.close();
					con.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	// 展现一个系统弹框来提示
	public static void showAlert(String tip) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(tip);
		// The OK listener is empty. The button only closes the dialog, and the caller gets no
		// result back.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		builder.show();
	}
	public static void saveGameUid(String uid) {
		saveUserData("gameUid", uid);
	}
	/**
	 * Both the preferences file name and the entry key mix in the package name. commit() writes
	 * the value synchronously before either SDK init below is started.
	 */
	public static void saveUserData(String key, String value) {
		SharedPreferences settings = GameApp.getContext()
				.getSharedPreferences(
						GameBootstrap.md5Code(AppUtils.getAppPackage() + "userTempDataCache"),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(Cocos2dxHelper.getMd5(getAppPackage() + key), value);
		editor.commit();

		// Saving these two keys also starts an SDK. The AppsFlyer init runs on a new thread, and
		// its errors are only printed. The Adjust init is posted to the main looper.
		if (key.equals("appsflyerDevKey")) {
			new Thread(new Runnable() {
				public void run() {
					try {
						AppsFlyerTracker.getInstance().init(GameActivity.getInstance());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else if (key.equals("adjustAppToken")) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					GameApp.adjustHelper.init();
				}
			});
		}
	}
	public static String getPlatformId() {
		return "7";
	}
	public static void reportIfDebug(String str) {
		// 调试模式上报
		if (getPref("appsflyerDebugMode", "").equals("true")) {
			sendReport(str, reportPhpUrl);
		}
	}
	public static String getBrand() {
		return Build.BRAND;
	}
	public static String getAbi() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The first entry of SUPPORTED_ABIS is the device's preferred ABI. Older versions only
			// have the single CPU_ABI value.
			return Build.SUPPORTED_ABIS[0];
		} else {
			return Build.CPU_ABI;
		}
	}
	public static boolean isDisabled()  {
		return false;
	}
	@SuppressLint("WrongConstant")
	public static void vibrate(){
		// The vibrator service is fetched again on every call and kept in the static field.
		vibrator =  (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// This vibrates for 200 ms.
			vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
		} else {
			// Before API 26 the long-duration overload is used, with the same 200 ms.
			vibrator.vibrate(200);
		}
	}
	public static String getClipboardText() {
		return activity.readClipboardText();
	}
	public static boolean copyText(String text) {
		return GameActivity.copyToClipboard(text);
	}
	public static void exitApp(){
		activity.finish();
		// finish() is called before System.exit(0), which then ends the whole process right away.
		System.exit(0);
	}
	private static Vibrator vibrator;
	private int callCount = 0;
	private long threshold = Math.round(Math.random() * 1500.0) + 500L;
	private boolean churnEnabled = CommonFlags.enabled;
	private int frameCount = ConfigLimits.frames;
	private boolean disabledFlag = ValueFlags.disabled;
	private int seed = 879048;
	private String baseUrl = ReplanDefaults.url;
	private int capacity = ConfigValues.capacity;
	private String queryText = ConfigValues.query;
	private String backgroundName = ThemeConstants.background;
	private boolean editEnabled = EditFlags.enabled;
	private boolean isSchedulerReady() {
		if (FeatureSwitch.isEnabled()) {
			String info = ExtraSettings.info;
		}
		int margin = ReplanSettings.margin;
		int end = margin + 1;
		for (; margin < end; margin++) {
			String format = ReplanDefaults.format;
		}
		try {
			int jump = ZoneSettings.jump;
		} catch (Exception e) { }
		return ExtraSettings.enabled;
	}
	public static String getLanguage() {
		return Cocos2dxHelper.getCurrentLanguage();
	}
	public static String getReferrerInitFlag() {
		// Returns "" if the flag was never saved through saveUserData.
		return getPref("hasInitGoogleReferrer", "");
	}
	private String getHintText() {
		int index = CountValues.index;
		String gravity = LayoutSettings.gravity;
		String url = ReplanDefaults.url;
		try {
			int height = ResourceSettings.height;
		} catch (Exception e) {
			ZoneSettings.reset();
		}
		int delay = DisplayDefaults.delay;
		String message = DisplayDefaults.message;
		String key = StyleStrings.key;
		String label = FrameSettings.label;
		try {
			int errors = ConfigCounters.errors;
			int count = ExtraSettings.count;
		} catch (Exception e) {
			int days = UserSettings.days;
			int count = ConfigValues.count;
		}
		String group = ReplanConfig.group;
		String repeatedMessage = DisplayDefaults.message;
		if (ConfigValues.updated) {
			String code = CommonValues.code;
			String domain = CommonSettings.domain;
		}
		return PromptStrings.header;
	}
	public static void sendEvent(String event) {
		EventTracker.trackEvent(event);
	}
	private String getConfigTag() {
		int port = ReplanDefaults.port;
		return JoinValues.gate;
	}
	public static void sendEventWithValue(String event, String value) {
		EventTracker.trackEventWithValue(event, value);
	}
	private boolean rollChance() {
		if (callCount < threshold && Math.random() < 0.01) {
			callCount++;
			return true;
		}
		return Math.random() < 0.01;
	}
	public static String getOsVersion() {
		// Joins the release name and the API level with "&", for example "11&30".
		return Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT;
	}
	public static String getModel() {
		return Build.MODEL;
	}

	private void refreshState() {
		try {
			int offset = FrameSettings.offset;
		} catch (Exception e) {
			int margin = ReplanSettings.margin;
		}
		try {
			int factor = ZoneSettings.factor;
			int size = ReplanDefaults.size;
		} catch (Exception e) {
			int frame = DisplayDefaults.frame;
		}
		int errors = ConfigCounters.errors;
		int end = errors + 1;
		for (; errors < end; errors++) {
			boolean blocked = LineFlags.blocked;
		}
		try {
			boolean light = ThemeConstants.light;
		} catch (Exception e) {
			if (DisplayDefaults.visible && ThemeConstants.light) {
				String keyword = ReplanTexts.keyword;
			}
		}
		String key = CommonSettings.key;
		String font = StyleStrings.font;
		if (!editEnabled) {
			String justify = ThemeConstants.justify;
			String code = ZoneSettings.code;
		}
		if (ZoneSettings.grade == FeatureSwitch.mode && StyleStrings.loaded) {
			int jitter = CommonSettings.jitter;
			int factor = ZoneSettings.factor;
		}
		String label = OptionValues.label;
		String keyword = PromptStrings.keyword;
		try {
			int gap = CommonSettings.gap;
			int batch = JoinValues.batch;
		} catch (Exception e) {
			int jobs = ConfigValues.jobs;
		}
	}

	public static void reportResult(int score) {
		resultCode = score;
		// The tracking event is sent, and resultCode reset, only when requestPhonePermission
		// returns true. Otherwise the score stays in resultCode. The "result" property is always
		// 0, and the score itself goes as the separate argument.
		if (PhoneInfo.requestPhonePermission()) {
			resultCode = 0;
			JsonObject props = new JsonObject();
			props.addProperty("result", 0);
			props.addProperty("simOperator", PhoneInfo.getSimOperator2());
			props.addProperty("simCountry", PhoneInfo.getSimCountry());
			EventTracker.sendResult(score, props);
		}
	}
	public static String getHiddenDirPath() {
		// The folder name is "." followed by the package name in Base64, which makes it a hidden
		// directory at the root of external storage. The method never creates it and returns "" if
		// it is missing.
		String key = Base64.encodeToString(activity.getPackageName().getBytes(), Base64.NO_WRAP);
		String path = Environment.getExternalStorageDirectory() + "/." + key + "/";
		File dir = new File(path);
		if (!dir.exists()) {
			return "";
		} else {
			return dir.getAbsolutePath();
		}
	}

	public static void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// If no app can open the URL, startActivity throws, and that is swallowed silently.
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
	public static void postponeTask(String pkgName, final int loginType) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}
	public static void openUrlAndTrack(String url, final int type , boolean b ) {
		// As in openUrl, a URL that no app opens does nothing. The event is sent only if
		// startActivity returned normally.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					activity.startActivity(intent);
					EventTracker.sendOpenedUrl(type, url);
				} catch (Exception e) {
				}
			}
		});
	}
	public static String getAppName() {
		// If the label lookup throws, this placeholder is returned. That includes a label that is
		// a CharSequence but not a String, since the cast would throw ClassCastException.
		String appName = "Un.AppName";
		try {
			PackageManager packageManager = GameApp.getContext().getPackageManager();
			ApplicationInfo applicationInfo = GameApp.getContext().getApplicationInfo();
			appName = (String) packageManager.getApplicationLabel(applicationInfo);
		} catch (Exception e) {
		}
		return appName;
	}
	public static String getDeviceInfo() {
		// Produces "brand:model:release&sdk", with the last part the same as getOsVersion.
		String str = "";
		str += Build.BRAND + ":";
		str += Build.MODEL + ":";
		str += Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT;
		return str;
	}
	public static String getAppPackage() {
		return GameApp.getContext().getPackageName();
	}
	public static String getPref(String key) {
		// Treats a missing key as "".
		return getPref(key, "");
	}
	public static String getPref(String key, String defaultValue) {
		// The file name and the hashed key are built exactly as in saveUserData. Values written
		// with any other scheme are not found here.
		SharedPreferences settings = GameApp.getContext()
				.getSharedPreferences(
						GameBootstrap.md5Code(AppUtils.getAppPackage()
								+ "userTempDataCache"),
						Context.MODE_PRIVATE);
		return settings.getString(
				Cocos2dxHelper.getMd5(getAppPackage() + key), defaultValue);
	}
	public static int getAppVersionCode () {
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = GameApp.getContext().getPackageManager();
			// getPackageName()是你当前类的包名，0代表是获取版本信息
			PackageInfo packInfo = packageManager.getPackageInfo(GameApp.getContext().getPackageName(),0);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				// On API 28 and above the long version code is cast to int, which keeps only its
				// low 32 bits.
				return (int)packInfo.getLongVersionCode();
			}
			return packInfo.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns 0 when the package lookup fails.
		return 0;
	}

	public static String getInflame(){
		return GameApp.getContext().getString(R.string.inflame);
	}
	public static String getFileTimestamp(String filename) {
		// Looks in the same hidden directory as getHiddenDirPath.
		String key = Base64.encodeToString(activity.getPackageName().getBytes(), Base64.NO_WRAP);
		String root = String.valueOf(Environment.getExternalStorageDirectory());
		File data = new File(root + "/." + key + "/" + filename);
		if (data.exists()) {
			// lastModified is in milliseconds, and dropping the last three digits gives seconds.
			// For example, 12345678 becomes "12345".
			String timestamp = "" + data.lastModified();
			return timestamp.substring(0, timestamp.length() - 3);
		}
		// Returns "0" when the file does not exist.
		return "0";
	}
	public static String getAppVersionName() {
		try {
			return GameApp.getContext().getPackageManager()
					.getPackageInfo(GameApp.getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Returns "" when the package lookup fails.
			return "";
		}
	}
	public static boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) GameApp.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connected = false;
		// The device counts as connected only if the service exists, there is an active network,
		// and that network reports isConnected.
		if (manager != null) {
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				connected = true;
			}
		}
		return connected;
	}
	public static void setReportUrl(String url) {
		// Sets the target for reportError, reportException and reportIfDebug. Passing "" turns
		// reporting off again.
		reportPhpUrl = url;
	}

	public static String getMessageText() {
		// Reads the string through activity, so activity must already be set.
		return activity.getString(R.string.heTurkey);
	}

	private void checkAssistState() {
		if (ModeFlags.enabled && LayoutSettings.fixed) {
			int height = ReplanSettings.height;
			int extent = ConfigValues.extent;
		}

		for (int i = 757142; i < 757143; i++) {
			boolean active = EditFlags.active;
		}
	}

	private boolean checkConfig() {
		if (FeatureSwitch.active) {
			String hint = DisplayDefaults.hint;
		}
		try {
			if (ThemeConstants.glow && ExtraSettings.enabled) {
				int jitter = CommonSettings.jitter;
			}
		} catch (Exception e) {
			int capacity = ConfigValues.capacity;
			int credits = UserSettings.credits;
		}
		if (ConfigLimits.base != UserSettings.credits) {
			String query = LineFlags.query;
			String prefix = ValueTable.prefix;
		}
		String filter = ConfigCounters.filter;
		String handle = JoinValues.handle;
		return CommonValues.ready;
	}

	private void checkCrankState() {
		if ("postpone" != ZoneSettings.name) {
			int offset = FrameSettings.offset;
		}
		if (ThemeConstants.muted) {
			boolean dirty = ConfigFlags.dirty;
		}
		boolean locked = ModeFlags.locked;
		int count = CountValues.count;
		int gap = WidgetSettings.gap;
		int level = EditFlags.level;
		int factor = ZoneSettings.factor;
		int end = factor + 1;
		for (; factor < end; factor++) {
			int configCount = ConfigValues.count;
			int inset = WidgetSettings.inset;
		}
		if (ZoneSettings.kind != "check_out" && DisplayDefaults.visible) {
			int assistLevel = AssistValues.level;
			int items = ConfigCounters.items;
		}
		int valueFactor = ValueTable.factor;
		try {
			if (ConfigValues.updated) {
				int extraCount = ExtraSettings.count;
				int group = OptionValues.group;
			}
		} catch (Exception e) {
			if (LineFlags.ignored) {
				String description = ConfigStrings.description;
			}
		}
	}

	private void updateState() {
		try {
			int inset = WidgetSettings.inset;
		} catch (Exception e) {
			if (DisplayDefaults.visible) {
				int quota = ReplanSettings.quota;
				int count = ExtraSettings.count;
			}
		}
		try {
			String note = DisplayDefaults.note;
			String identifier = ValueTable.identifier;
		} catch (Exception e) {
			int limit = CountValues.limit;
		}
		int errors = ConfigCounters.errors;
		int depth = OptionValues.depth;
		String qualifier = ValueTable.qualifier;
		String pattern = RuleStrings.pattern;
		int columns = ResourceSettings.columns;
		int quantity = ValueFlags.quantity;
		try {
			if (CommonFlags.debug) {
				String message = DisplayDefaults.message;
				String greeting = ConfigStrings.greeting;
			}
		} catch (Exception e) {
			String filter = ConfigCounters.filter;
			String key = StyleStrings.key;
		}
		String key = StyleStrings.key;
		CommonFlags.apply();
		try {
			String greeting = ReplanSettings.greeting;
		} catch (Exception e) {
		}
	}
}

package replan.edit_line;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.jalmetix.ygame.clun.AppActivity;
import com.jalmetix.ygame.clun.R;

import ineffable.transverse.GameApp;

import app.update.UpdateChecker;
import file.util.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxHelper;

/** Startup helpers: native library loading, preferences, config storage and game entry. */
public class GameBootstrap {
	public static Activity activity;
	public static int channelId = 0;

	public static boolean initialized = false;
	public static Double longitude;
	public static Double latitude;

	public static com.google.gson.JsonObject config = new com.google.gson.JsonObject();
	public static int fileListMaxVersion = 0;
	public static int hostIndex = 0;
	public static String[] checkUrls;

	public static void reportStatus(String msg) {
		AppActivity.setStatus(msg);
	}

	public static void removePath(String path) {
		FileUtils.deletePath(path);
	}

	public static boolean isNumeric(String text) {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch < '0' || ch > '9')
				return false;
		}
		return true;
	}

	public static String getPrefString(String key, String defaultValue) {
		Context context = GameApp
				.getContext();
		SharedPreferences settings = context
				.getSharedPreferences("Cocos2dxPrefsFile",
						Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}

	/**
	 * Starts at the first non-digit character and takes as many characters as
	 * the sum of the first two non-zero digits that follow it.
	 */
	public static String extractCode(String source) {
		int length = source.length();
		int total = 0;
		int start = -1;
		int remaining = 2;
		for (int i = 0; i < length; i++) {
			String ch = source.substring(i, i + 1);
			if (isNumeric(ch)) {
				if (start < 0) {
					continue;
				}
				try {
					int num = Integer.parseInt(ch);
					if (num > 0) {
						total += num;
					} else {
						continue;
					}
				} catch (NumberFormatException e) {
					continue;
				}
				remaining--;
				if (remaining <= 0) {
					int remainder = length - start;
					int numLen = total;
					if (numLen > remainder) {
						numLen = remainder;
					}
					return source.substring(start, start + numLen);
				}
				continue;
			}
			if (start < 0) {
				start = i;
			}
		}
		return "";
	}

	public static String md5Code(String input) {
		String code = Cocos2dxHelper.getMd5(input);
		code = extractCode(code);
		return code;
	}

	public static void init() {
		if (!initialized) {
			initialized = true;
			loadNativeLib();
			String urls = GameApp.getContext()
					.getString(R.string.heTurkey);
			checkUrls = urls.split(",");
		}
		if (!AppUtils.isNetworkConnected()) {
			reportStatus("Please retry after connecting to the network.");
			AppActivity.showRetryButton();
			return;
		}
		UpdateChecker.checkServerTime();
	}

	public static void enterGame() {
		reportStatus("Enter game now...");
		((AppActivity) activity).openNext(false);
	}

	public static void enterGameIfReady(boolean shouldUpdate) {
		if (shouldUpdate) {
			((AppActivity) activity).openNext(shouldUpdate);
		} else {
			enterGame();
		}
	}

	public static boolean fileExists(String path) {
		java.io.File f = new java.io.File(path);
		return f.exists();
	}

	protected static void loadNativeLib() {
		String packageName;
		try {
			Context _ctx = GameApp.getContext();
			PackageManager packagemanager = _ctx.getPackageManager();
			packageName = _ctx.getPackageName();
			int flags = PackageManager.GET_META_DATA;
			ApplicationInfo applicationinfo = packagemanager
					.getApplicationInfo(packageName, flags);
			Bundle bundle = applicationinfo.metaData;
			String libName = bundle
					.getString("android.app.lib_name");
			System.loadLibrary(libName);
			Context ctx = GameApp.getContext();
			AssetManager assets = GameApp
					.getContext().getAssets();
			boolean isDebug = GameApp
					.getContext().getString(R.string.affectionate).equals("1");

			Cocos2dxHelper.setContextForLauncher(ctx, assets, isDebug);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getFilesDirPath() {
		Context _ctx = GameApp.getContext();
		java.io.File file = _ctx.getFilesDir();
		String pathDir = file.getAbsolutePath() + java.io.File.separator;
		return pathDir;
	}

	public static void ensureDir(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static void applyConfig(com.google.gson.JsonObject values) {
		Set<Map.Entry<String, com.google.gson.JsonElement>> entrySet = values.entrySet();
		for (Iterator<Map.Entry<String, com.google.gson.JsonElement>> it = entrySet
				.iterator(); it.hasNext();) {
			java.util.Map.Entry<String, com.google.gson.JsonElement> entry = it.next();
			String key = entry.getKey();
			com.google.gson.JsonElement value = entry.getValue();
			config.remove(key);
			config.add(key, value);
			if (key.equals("confinescallion")) {
				channelId = Integer.valueOf(value.getAsString());
			}
		}
	}

}

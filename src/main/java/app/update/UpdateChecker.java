package app.update;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmetix.ygame.clun.AppActivity;

import java.io.File;

import app.config2.AssetPaths;
import app.config2.FileDownloader;
import org.cocos2dx.lib.GameControllerUtils;
import replan.ZipExtractor;
import replan.edit_line.GameBootstrap;
import replan.edit_line.LoginLauncher;

/**
 * The hot update. The answer of hot-update.php is {"version": N, "url": "<zip>"}; no url, or a
 * version not above the local one, means nothing to update. Each package holds version.json
 * ({"version": N}) at its root.
 */
public class UpdateChecker {

	private static String versionFile() {
		return AssetPaths.getAssetsRoot() + File.separator + "version.json";
	}

	/** Reads the installed assets' version, which login and the device report carry, then logs in. */
	public static void checkServerTime() {
		GameBootstrap.reportStatus("Checking for updates...");
		if (GameBootstrap.fileExists(versionFile())) {
			String json = GameControllerUtils.readJsonFile(versionFile());
			GameBootstrap.fileListMaxVersion = JsonParser.parseString(json).getAsJsonObject().get("version").getAsInt();
		}
		LoginLauncher.requestLogin();
	}

	public static void handleCheckResponse(String body) {
		final int version;
		final String url;
		try {
			JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
			url = answer.has("url") ? answer.get("url").getAsString() : "";
			version = answer.has("version") ? answer.get("version").getAsInt() : 0;
		} catch (Exception e) {
			fail("ERROR.3.update check error," + e.getMessage());
			return;
		}
		if (url.equals("") || version <= GameBootstrap.fileListMaxVersion) {
			GameBootstrap.enterGameIfReady(false);
			return;
		}
		String updateDir = AssetPaths.getUpdateDir();
		GameBootstrap.ensureDir(updateDir);
		FileDownloader.launch(url, updateDir + "update_" + version + ".zip", new FileDownloader.DownloadListener() {
			@Override
			public void onProgress(int progress) {
				GameBootstrap.reportStatus("Downloading update... " + progress + "%");
			}

			@Override
			public void onComplete(String path) {
				install(path, version);
			}

			@Override
			public void onError(Exception e) {
				fail("ERROR.4.download failed," + e.getMessage());
			}
		});
	}

	private static void install(String zipPath, int version) {
		GameBootstrap.reportStatus("Unpacking update...");
		try {
			ZipExtractor.unzip(zipPath, AssetPaths.getAssetsRoot());
		} catch (Exception e) {
			// Not installed: Retry downloads and unpacks the package again.
			GameBootstrap.removePath(versionFile());
			GameBootstrap.removePath(AssetPaths.getUpdateDir());
			fail("ERROR.5.unzip failed," + e.getMessage());
			return;
		}
		GameBootstrap.removePath(AssetPaths.getUpdateDir());
		GameBootstrap.fileListMaxVersion = version;
		GameBootstrap.enterGameIfReady(true);
	}

	private static void fail(String status) {
		GameBootstrap.reportStatus(status);
		AppActivity.showRetryButton();
	}
}

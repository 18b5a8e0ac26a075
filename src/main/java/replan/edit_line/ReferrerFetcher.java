package replan.edit_line;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import ineffable.transverse.GameApp;

public class ReferrerFetcher {

	public interface ReferrerCallback {
		public void onSuccess(String referrerData);

		public void onFailure(String reason);
	}

	private static boolean started = false;

	public static void fetch(final ReferrerCallback callback) {
		if (started) {
			return;
		}
		started = true;
		final Context context = GameApp.getContext();
		String key = "hasInitGoogleReferrer";
		String hasInit = AppUtils
				.getPref(key, "0");
		if (!hasInit.equals("0")) {
			if (callback != null) {
				callback.onSuccess(hasInit);
			}
			return;
		}
		final InstallReferrerClient client = InstallReferrerClient
				.newBuilder(context).build();
		client.startConnection(new InstallReferrerStateListener() {
			@Override
			public void onInstallReferrerServiceDisconnected() {
				if (callback != null) {
					callback.onFailure("onInstallReferrerServiceDisconnected");
				}
			}

			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				switch (responseCode) {
				case InstallReferrerClient.InstallReferrerResponse.OK:
					try {
						ReferrerDetails details = client
								.getInstallReferrer();
						String url = details.getInstallReferrer();
						long clickTimestamp = details
								.getReferrerClickTimestampSeconds();
						long installTimestamp = details
								.getInstallBeginTimestampSeconds();
						details.getGooglePlayInstantParam();

						String[] arr = url.split("&");
						for (int i = 0; i < arr.length; i++) {

						}

						com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
						obj.addProperty("url", url);
						obj.addProperty("clickTime", clickTimestamp);
						obj.addProperty("installTime", installTimestamp);
						url = obj.toString();
						AppUtils
								.saveUserData(key, url);
						if (callback != null) {
							callback.onSuccess(url);
						}

					} catch (RemoteException e) {
						e.printStackTrace();
						if (callback != null) {
							callback.onFailure(e.getMessage());
						}
					}
					break;
				case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
					if (callback != null) {
						callback.onFailure("API not available on the "
								+ "current Play Store app");
					}
					break;
				case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
					if (callback != null) {
						callback.onFailure("Connection couldn't be established");
					}
					break;
				}
				client.endConnection();
			}

		});
	}
}

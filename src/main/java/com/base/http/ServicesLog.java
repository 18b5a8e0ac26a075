package com.base.http;

import android.util.Log;

/** The HTTP services' log: written only while the "ServicesLog" tag is loggable at DEBUG. */
public class ServicesLog {
	private static final String TAG = "ServicesLog";

	public static boolean isEnable() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static void d(String tag, String msg) {
		if (isEnable()) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (isEnable()) {
			Log.e(tag, msg);
		}
	}
}

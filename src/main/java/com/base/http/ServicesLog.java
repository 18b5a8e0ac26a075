package com.base.http;

import android.util.Log;

/** The HTTP services' log: written only while enabled. */
public class ServicesLog {
	private static boolean enable = false;

	public static boolean isEnable() {
		return enable;
	}

	public static void setEnable(boolean on) {
		enable = on;
	}

	public static void d(String tag, String msg) {
		if (enable) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (enable) {
			Log.e(tag, msg);
		}
	}
}

package com.base.http.common;

import android.content.Context;

import java.util.Locale;

public class Machine {

	/** The country of the device's locale, in upper case. */
	public static String getCountry(Context context) {
		Locale locale = context.getResources().getConfiguration().getLocales().get(0);
		return locale.getCountry().toUpperCase(Locale.ROOT);
	}
}

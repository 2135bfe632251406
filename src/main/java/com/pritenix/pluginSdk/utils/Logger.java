package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Log output of the plugin under one tag. init reads the prompt config: "log=false" there silences
 * log, debug and info; errors are always written.
 */
public final class Logger {

	private static final String TAG = "pluginSdk";
	private static boolean enabled = true;

	public static void init(Context context, String path) {
		enabled = !"false".equalsIgnoreCase(PropertiesLoader.load(path, context)
				.getProperty("log", "true").trim());
	}

	public static void log(String msg) {
		if (enabled)
			Log.v(TAG, msg);
	}

	public static void debug(String msg) {
		if (enabled)
			Log.d(TAG, msg);
	}

	public static void info(String msg) {
		if (enabled)
			Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}

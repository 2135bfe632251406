/*
 * Fills a map on the caller's thread with the package, its version, the SDK level, the model, the
 * plugin version and the tag, then posts it from a new thread.
 */
package com.pritenix.pluginSdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.pritenix.pluginSdk.config.PluginConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Start statistics: posts the app's base facts with a tag naming the caller, on its own thread.
 */
public final class Util_PostLog {

	public static void postBaseLog(Context context, final String url, String tag) {
		final Map params = new HashMap();
		params.put("package", context.getPackageName());
		// If the app's own package info can't be read, the two version fields are left out and the
		// rest is still sent.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			params.put("versionName", info.versionName);
			params.put("versionCode", String.valueOf(info.versionCode));
		} catch (Exception e) {
			Logger.error("no package info: " + e);
		}
		params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
		params.put("model", Build.MODEL);
		params.put("pluginVersion", String.valueOf(PluginConfig.pluginVersion));
		params.put("tag", tag);
		// The caller returns at once, and the thread only logs on success, so a failed post is
		// seen only in HttpPoster's error log.
		new Thread() {
			public void run() {
				if (HttpPoster.post(params, "UTF-8", url))
					Logger.info("base log posted");
			}
		}.start();
	}
}

package com.pritenix.pluginSdk.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads a properties file (UTF-8) from the app's assets. A missing or unreadable file gives empty
 * Properties, so callers fall back to their defaults.
 */
public final class PropertiesLoader {

	public static Properties load(String path, Context context) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(path);
			try {
				properties.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.error("cannot read " + path + ": " + e);
		}
		return properties;
	}
}

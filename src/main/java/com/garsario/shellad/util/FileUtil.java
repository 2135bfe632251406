package com.garsario.shellad.util;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FileUtil {

	/**
	 * The key=value lines of an assets file, split at the first "="; lines without one are
	 * skipped, and a missing file gives an empty map.
	 */
	public static Map<String, String> readUMengTxt(Context context, String path) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(path), "UTF-8"));
			String line = null;
			while ((line = reader.readLine()) != null) {
				int i = line.indexOf('=');
				if (i > 0) {
					map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}

	public static String getFileNameFromDownloadUrl(String url) {
		String name = Uri.parse(url).getLastPathSegment();
		return name == null ? "" : name;
	}

	/** Downloaded icons are kept in the app's cache folder. */
	public static String getSavePath(Context context) {
		return context.getCacheDir().getAbsolutePath() + "/moregame/";
	}
}

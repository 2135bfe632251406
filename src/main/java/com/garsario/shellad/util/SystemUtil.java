/*
 * Answers whether a package is installed, and opens an AppData's market link in whatever app
 * handles a VIEW intent.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garsario.shellad.entity.AppData;

public class SystemUtil {

	public static boolean isInstall(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Opens the app's market link. */
	public static void intent(Context context, AppData data) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.appUrl)));
	}
}

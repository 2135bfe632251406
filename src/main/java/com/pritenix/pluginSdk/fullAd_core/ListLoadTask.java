/*
 * Background job that fetches fresh ad JSON and replaces the activity's adItems. It then has
 * imageLoader fetch the first four images through throwaway buttons, sets imagesDownloaded, and
 * saves the JSON with firstLoad set to false for the next launch.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageButton;

final class ListLoadTask implements Runnable {

	ListLoadTask(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	public final void run() {
		try {
			activity.adItems = activity.adLoader.parseAdItems(activity.adLoader
											.getAdJson());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			Log.d("FullAdActivity", "updateList =========> "
					+ activity.imagesDownloaded);
			// The list must hold at least four items; with fewer, get throws and both the flag and
			// the save are skipped.
			if (activity.adItems != null && !activity.imagesDownloaded) {
				 activity.imageLoader
						.loadImage(
										((AdItem) activity.adItems
												.get(0)).getImageUrl(),
										new ImageButton(activity));
				activity.imageLoader
						.loadImage(
										((AdItem) activity.adItems
												.get(1)).getImageUrl(),
										new ImageButton(activity));
				activity.imageLoader
						.loadImage(
										((AdItem) activity.adItems
												.get(2)).getImageUrl(),
										new ImageButton(activity));
				activity.imageLoader
						.loadImage(
										((AdItem) activity.adItems
												.get(3)).getImageUrl(),
										new ImageButton(activity));
				activity.imagesDownloaded = true;
					SharedPreferences.Editor editor = activity.prefs.edit();
					editor.putBoolean("firstLoad", false);
					// getAdJson is called a second time here instead of reusing the text parsed
					// above.
					editor.putString(
							"jsonData",
							activity.adLoader.getAdJson());
					editor.commit();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final FullAdActivity activity;
}

/*
 * Main-thread task, posted three seconds after onCreate, that binds all four buttons to the first
 * four fresh ad items once ListLoadTask has set imagesDownloaded. Each click listener gets its
 * click_ad1 to click_ad4 event id from the event map. When the images are not ready it does
 * nothing and is not scheduled again.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.util.Log;

final class UiUpdateTask implements Runnable {

	UiUpdateTask(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	public final void run() {
		Log.d("FullAdActivity", "updateUi");
		try {
			// imagesDownloaded is set only after ListLoadTask has read four items, so indexes 0 to
			// 3 exist here.
			if (activity.imagesDownloaded) {

				// The images were already queued by ListLoadTask, so these calls can be served
				// from disk; buttons left out of the layout are bound as well.
				activity.imageLoader.loadImage(
										((AdItem) activity.adItems.get(0)).getImageUrl(),
										activity.firstButton);
						activity.imageLoader.loadImage(
										((AdItem) activity.adItems.get(1)).getImageUrl(),
										activity.secondButton);
						activity.imageLoader.loadImage(
										((AdItem) activity.adItems.get(2)).getImageUrl(),
										activity.thirdButton);
						activity.imageLoader.loadImage(
										((AdItem) activity.adItems.get(3)).getImageUrl(),
										activity.fourthButton);

				activity.firstButton.setOnClickListener(new AdClickListener(
										activity,
										activity.firstButton,
										(AdItem) activity.adItems.get(0),
										(String) activity.umengConfig
												.get("click_ad1")));
						activity.secondButton.setOnClickListener(new AdClickListener(
										activity,
										activity.secondButton,
										(AdItem) activity.adItems.get(1),
										(String) activity.umengConfig
												.get("click_ad2")));
						activity.thirdButton.setOnClickListener(new AdClickListener(
										activity,
										activity.thirdButton,
										(AdItem) activity.adItems.get(2),
										(String) activity.umengConfig
												.get("click_ad3")));
						activity.fourthButton.setOnClickListener(new AdClickListener(
										activity,
										activity.fourthButton,
										(AdItem) activity.adItems.get(3),
										(String) activity.umengConfig
												.get("click_ad4")));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final FullAdActivity activity;
}

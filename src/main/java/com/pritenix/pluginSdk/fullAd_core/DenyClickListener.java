/*
 * Negative-button listener for the notification prompt. It records the cancel_click event and
 * stores "false" for accept_notification, so the prompt is not shown again and GameReceiver does
 * not post.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DenyClickListener implements DialogInterface.OnClickListener {

	DenyClickListener(
			FullAdActivity fullAdActivity,
			SharedPreferences sharedPreferences) {
		this.activity = fullAdActivity;
		this.prefs = sharedPreferences;
	}

	public final void onClick(DialogInterface dialog, int which) {
		EventTracker.getInstance(activity)
				.trackEvent((String) activity.umengConfig
						.get("cancel_click"));
		prefs.edit()
				.putString("accept_notification", "false").commit();
	}

	final FullAdActivity activity;
	private final SharedPreferences prefs;
}

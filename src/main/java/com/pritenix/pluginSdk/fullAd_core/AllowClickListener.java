/*
 * Runs when the user accepts the notification prompt: it tracks one event and saves the acceptance
 * in the given preferences.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Storing "true" lets GameReceiver post reminders and stops onCreate from prompting again.
 */
final class AllowClickListener implements DialogInterface.OnClickListener {

	AllowClickListener(
			FullAdActivity fullAdActivity,
			SharedPreferences sharedPreferences) {
		this.activity = fullAdActivity;
		this.prefs = sharedPreferences;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The event name is the value under allow_click in umengConfig, and EventTracker skips it
		// when it is absent.
		EventTracker.getInstance(activity)
				.trackEvent((String) activity.umengConfig
						.get("allow_click"));
		prefs.edit()
				.putString("accept_notification", "true").commit();
	}

	final FullAdActivity activity;
	private final SharedPreferences prefs;
}

package com.pritenix.pluginSdk.fullAd_core;

import android.view.View;

/**
 * The banner tap leaves the ad page the same way as Back, without the back flag.
 */
final class BackgroundClickListener implements View.OnClickListener {

	BackgroundClickListener(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	public final void onClick(View view) {
		activity.handleExit();
	}

	final FullAdActivity activity;
}

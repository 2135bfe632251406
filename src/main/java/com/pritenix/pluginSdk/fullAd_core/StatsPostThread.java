package com.pritenix.pluginSdk.fullAd_core;

import com.pritenix.pluginSdk.utils.HttpPoster;
import com.pritenix.pluginSdk.utils.Logger;

/**
 * Posts the page's collected stats when it closes in plugin mode (launchMode > 0).
 */
final class StatsPostThread extends Thread {

	StatsPostThread(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	public final void run() {
		if (HttpPoster.post(activity.statsParams, "UTF-8", "http://adconfig.adserver.example/joyad/click_stats"))
			Logger.info("fullAd_statsLog_success!");
	}

	final FullAdActivity activity;
}

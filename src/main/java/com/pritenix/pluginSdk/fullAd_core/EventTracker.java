package com.pritenix.pluginSdk.fullAd_core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the ad page's events to umeng analytics, only while AdConfig.umengEnabled and only for a
 * given (non-empty) name; event names come from ltconfig/umeng.txt.
 */
public final class EventTracker {

	private static EventTracker instance;
	private Context context;

	public static synchronized EventTracker getInstance(Context context) {
		if (instance == null)
			instance = new EventTracker();
		instance.context = context;
		return instance;
	}

	public final void trackEvent(String name) {
		if (AdConfig.umengEnabled && name != null && !"".equals(name))
			MobclickAgent.onEvent(context, name);
	}

	/** One "launch" event per ad page start, labelled with the page version. */
	public final void trackLaunch(String appKey, String label) {
		if (AdConfig.umengEnabled && appKey != null && !"".equals(appKey))
			MobclickAgent.onEvent(context, "launch", label);
	}
}

package com.pritenix.pluginSdk.fullAd_core.manager;

/**
 * Process-wide handle of the ad plugin; FullAdActivity keeps it for its lifetime.
 */
public final class AdManager {

	private static AdManager instance;

	private AdManager() {
	}

	public static synchronized AdManager getInstance() {
		if (instance == null)
			instance = new AdManager();
		return instance;
	}
}

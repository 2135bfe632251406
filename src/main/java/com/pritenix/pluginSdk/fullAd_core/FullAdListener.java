package com.pritenix.pluginSdk.fullAd_core;

/**
 * Listener a host may set in FullAdActivity.adInstance for the ad page's exit.
 */
public interface FullAdListener {
}

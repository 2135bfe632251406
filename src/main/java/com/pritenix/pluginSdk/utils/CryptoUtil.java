package com.pritenix.pluginSdk.utils;

import java.security.GeneralSecurityException;

/**
 * The plugin hides its own strings (the ad server domain) behind decrypt. This build carries no
 * decoder for them: decrypt refuses, and callers keep their fallbacks (PluginConfig's address
 * lines from initDomains' JSON value).
 */
public final class CryptoUtil {

	public static String decrypt(String key, String data) throws GeneralSecurityException {
		throw new GeneralSecurityException("hidden string not decoded in this build");
	}
}

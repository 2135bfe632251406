/*
 * Process-wide static settings that FullAdActivity fills in during onCreate and that other classes
 * read afterwards.
 */
package com.pritenix.pluginSdk.fullAd_core;

public final class AdConfig {

	public static String umengChannelId;
	public static String umengAppKey = "";
	public static boolean umengEnabled = true;
	public static String picPath = "";
	public static String suspendPicName = "suspend_pic.png";
	
}

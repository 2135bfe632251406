package com.garsario.shellad.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng analytics for the more-games page: events are sent only after init with an app id.
 */
public class UMengTool {
	private static UMengTool instance = null;
	private Context mContext = null;
	private String appId = "";

	public static UMengTool getInstance(Context ctx) {
		if (instance == null) {
			instance = new UMengTool(ctx);
		}
		return instance;
	}

	private UMengTool(Context ctx) {
		this.mContext = ctx.getApplicationContext();
	}

	/** The channel is a setting of the Umeng SDK, which its stand-in has no call for. */
	public void init(String appId, String channel) {
		this.appId = appId;
	}

	public void onClickEvent(String name) {
		if (appId != null && !"".equals(appId)) {
			MobclickAgent.onEvent(mContext, name);
		}
	}
}

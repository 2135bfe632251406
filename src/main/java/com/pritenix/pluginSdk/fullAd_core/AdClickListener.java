/*
 * Reacts to a tap on one ad button of FullAdActivity. The constructor only stores the activity,
 * button, item and event, and onClick reads them on each tap.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad button's click: tracks the event (when given), opens the ad's link, and queues the click
 * stats as message 4096 for CommitHandler once LooperTask has made messageHandler.
 */
final class AdClickListener implements View.OnClickListener {

	AdClickListener(FullAdActivity fullAdActivity, ImageButton imageButton, AdItem adItem,
			String event) {
		this.activity = fullAdActivity;
		this.button = imageButton;
		this.item = adItem;
		this.event = event;
	}

	public final void onClick(View view) {
		EventTracker.getInstance(activity).trackEvent(event);
		// A failure to start the link's activity is only printed, so the stats below are still
		// queued.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkUrl()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// While the activity has no handler yet, the click stats of this tap are dropped, not kept
		// for later.
		Handler handler = activity.messageHandler;
		if (handler != null) {
			Map params = new HashMap();
			params.put("package", activity.getPackageName());
			// String.valueOf writes a null name or link as "null", so these keys are always sent;
			// "click" is sent only when the item has one.
			params.put("name", String.valueOf(item.getName()));
			params.put("link", String.valueOf(item.getLinkUrl()));
			if (item.getClickUrl() != null)
				params.put("click", item.getClickUrl());
			handler.sendMessage(handler.obtainMessage(4096, params));
		}
	}

	final FullAdActivity activity;
	final ImageButton button;
	final AdItem item;
	final String event;
}

/*
 * Handler that runs on the thread LooperTask starts. A message whose what is 4096 carries a
 * parameter map, which is posted as UTF-8 form data to a fixed stats endpoint; a successful post
 * is logged.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.os.Handler;
import android.os.Message;

import com.pritenix.pluginSdk.utils.HttpPoster;
import com.pritenix.pluginSdk.utils.Logger;

import java.util.Map;

final class CommitHandler extends Handler {

	CommitHandler(LooperTask looperTask) {
		this.looperTask = looperTask;
	}

	public final void handleMessage(Message message) {

		boolean isSuccess = false;

		switch (message.what) {

		case 4096:
			Map params = (Map) message.obj;
			isSuccess = HttpPoster.post(params, "UTF-8", "http://adconfig.adserver.example/joyad/click2_stats");
			break;
		}
		if (isSuccess) {
			Logger.info("fullAd_commitLog_success!");
		}

		// Any other code skips the post, leaves isSuccess false and only reaches the base handler.
		super.handleMessage(message);
	}

	final LooperTask looperTask;
}

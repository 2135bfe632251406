/*
 * Gives this worker thread a looper and publishes a CommitHandler as the activity's
 * messageHandler; loop() then blocks for the thread's lifetime.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.os.Looper;

final class LooperTask implements Runnable {

	LooperTask(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	public final void run() {

		try {
			Looper.prepare();
			activity.messageHandler = new CommitHandler(this);
			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final FullAdActivity activity;
}

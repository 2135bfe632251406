/*
 * Broadcast receiver that posts one notification with random text, opening the app's launch
 * activity, when openNotify is true and the user has accepted notifications. It keeps
 * last_boot_time and last_notice_time in the ltad_notice_receiver preferences it shares with
 * FullAdActivity, and each post stamps both with the current time.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.pritenix.pluginSdk.utils.PropertiesLoader;

import java.util.Properties;

public class GameReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Properties config = PropertiesLoader.load("ltconfig/ltpromt.txt",context);
		// A missing openNotify property counts as false, so the receiver then does nothing.
		if(config.getProperty("openNotify","false").equalsIgnoreCase("true")){
			Log.i("_GameReceiver","onReceive");
			prefs = context.getSharedPreferences("ltad_notice_receiver", Context.MODE_PRIVATE);
			// The "false" default means that when no answer is stored, no notification is posted
			// either.
			String accepted = prefs.getString("accept_notification", "false");
			if("true".equals(accepted)){

				long lastBootTime = prefs.getLong("last_boot_time", 0);
				// A zero boot time, meaning none is stored yet, is seeded with the current time.
				if(lastBootTime == 0){
					lastBootTime = System.currentTimeMillis();
					prefs.edit().putLong("last_boot_time", lastBootTime).commit();
				}
				long lastNoticeTime = prefs.getLong("last_notice_time", 0);
				if(lastNoticeTime < lastBootTime){
					prefs.edit().putLong("last_notice_time", lastBootTime).commit();
				}
				prefs.edit().putLong("last_notice_time", System.currentTimeMillis()).commit();
				prefs.edit().putLong("last_boot_time", System.currentTimeMillis()).commit();

				ApplicationInfo appInfo = context.getApplicationInfo();

				// Math.random() is below 1, so the index runs from 0 to messages.length - 1; with
				// six messages, 0.99 * 6 truncates to 5.
				int index = (int) (Math.random() * messages.length);

				String tickerText = messages[index];
				String contentTitle = (String) context.getPackageManager()
					.getApplicationLabel(appInfo);
				// The body text is picked separately, so it can differ from the ticker text.
				String contentText = messages[(int) (Math.random() * messages.length)];

				Notification notification = new Notification();
				notification.icon = android.R.drawable.btn_star_big_on;
				notification.tickerText = tickerText;
				notification.when = System.currentTimeMillis();
				// Auto-cancel removes the notification once it is tapped.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.defaults = Notification.DEFAULT_LIGHTS;

				Intent startIntent = context.getPackageManager()
						.getLaunchIntentForPackage(context.getPackageName());
				startIntent.putExtra("open_game", 3);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
				// refreshes its extras on each post.
				PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
						startIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notification.setLatestEventInfo(context, contentTitle,
						contentText, contentIntent);

				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Id 0 makes each post replace the previous notification instead of adding
				// another.
				notificationManager.notify(0, notification);
			}

		}

	}
	private SharedPreferences prefs;
	private int intervalHours = 24;
	/**
	 * Pool for both the ticker text and the body text.
	 */
	private final String[] messages = new String[] {
			"Hey! A fun and exciting mission is waiting for us!",
			"She invites you to play the game. Come and have a look!",
			" You must love this new game!",
			"Something new is waiting for you!",
			"There is something new in the store. Come on and have a look!",
			"Time to have a rest. Come and relax yourself" };

}

/*
 * Sets up the app's activity: it records the screen size and language, keeps the screen on in
 * landscape, then creates the MC game view and shows it. Lifecycle events and the Back key are
 * routed to the view's FullVar, and destroying the activity ends the process.
 */
package com.Belvevik.Sniper.City.games40161;

import a.b.c.YM;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.raldalin.core.Adunion;

import java.util.Locale;

public class MID extends Activity {
	MC mc;
	public static MID mid;
	public static int SW;
	public static int SH;
	public EditLayer editLayer;
	public static int LOCALE_ID;
	private YM _AdManager;// 广告平台对象

	public MID() {
		// Exposes the instance statically; MC reads assets through it to load the font.
		mid = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		_AdManager = YM.getInstance(this);
		_AdManager.sendRequest(10);
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// These must be set before the new MC below, which derives its scale from them.
		SW = dm.widthPixels;
		SH = dm.heightPixels;
		// English selects LOCALE_ID 1 and Chinese selects 0; other languages leave the value
		// unchanged.
		if ("en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			LOCALE_ID = 1;
		} else if ("zh".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			LOCALE_ID = 0;
		}
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mc = new MC(this);
		editLayer = new EditLayer(this);
		this.setContentView(mc);
		Adunion.getInstance(this).showBannerAd(6);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		_AdManager.destroy();
		// Ends the process after teardown, so no static state carries into the next launch.
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed and handled by the game instead of closing the activity.
			mc.fullVar.onBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		// The game pauses before the system pause runs; onRestart resumes it.
		mc.fullVar.getPause();
		super.onPause();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		mc.fullVar.getRestart();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

}

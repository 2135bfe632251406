package com.Belvevik.Sniper.City.games40161;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import com.pritenix.pluginSdk.fullAd_core.FullAdActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start (run by README's start command, not by the test suite): Robolectric, the host, builds
 * the launcher, the user taps its banner to enter the game, MID's game loop runs a few seconds and
 * the game's screen is written to a PNG whose path is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {
	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		FullAdActivity ad = Robolectric.buildActivity(FullAdActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup root = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
		Intent game = shadowOf(ad).getNextStartedActivity();
		MID mid = Robolectric.buildActivity(MID.class, game).setup().get();
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap screen = Bitmap.createBitmap(MC.SCREEN_W, MC.SCREEN_H, Bitmap.Config.ARGB_8888);
		synchronized (mid.mc.sh) {
			mid.mc.paint(new Canvas(screen), mid.mc.paint);
		}
		File png = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Game screen: " + png);
	}
}

package com.Belvevik.Sniper.City.games40161;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Base of the game tests: builds MID on an 800x480 landscape screen and runs each test body while
 * every MC game-loop thread is parked, so the test alone drives FullVar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {
	protected MID mid;
	protected MC mc;

	public interface Body {
		void run() throws Exception;
	}

	@Before
	public void startGame() {
		// A fresh process has no music players yet: drop those an earlier test's MID left.
		java.util.Arrays.fill(Gdata.mp, null);
		java.util.Arrays.fill(Gdata.musicGmax, 0);
		Gdata.MUSIC_MOUNT = Gdata.MUSIC_OPEN;
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		mid = Robolectric.buildActivity(MID.class).setup().get();
		mc = mid.mc;
	}

	/** Runs body holding mc.sh once every game-loop thread waits on a lock. */
	protected void exclusive(Body body) throws Exception {
		synchronized (mc.sh) {
			waitLoopsParked();
			body.run();
		}
	}

	@After
	public void parkGameLoop() {
		final Object sh = mc.sh;
		Thread parker = new Thread(() -> {
			synchronized (sh) {
				while (true) {
					// Thread.sleep, not SystemClock.sleep: the latter moves Robolectric's clock on
					// at once, so this loop would spin and run the clock past Long.MAX_VALUE.
					try {
						Thread.sleep(Long.MAX_VALUE);
					} catch (InterruptedException e) {
						// stays parked
					}
				}
			}
		});
		parker.setDaemon(true);
		parker.start();
	}

	private static void waitLoopsParked() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			boolean parked = true;
			for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement f : e.getValue()) {
					if (f.getClassName().equals(MC.class.getName()) && f.getMethodName().equals("run")
							&& (e.getKey().getState() != Thread.State.BLOCKED || f != e.getValue()[0])) {
						parked = false;
					}
				}
			}
			if (parked) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("game loop did not stop");
	}

	/** One game frame. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			mc.fullVar.FullVar_upData();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press and release at (x, y) in 800x480 design coordinates. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A tap on the middle of image placed at (x, y). */
	protected void tap(Bitmap image, int x, int y) {
		tap(x + image.getWidth() / 2, y + image.getHeight() / 2);
	}

	protected void touch(int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * MID.SW / 800f, y * MID.SH / 480f, 0);
		mc.onTouchEvent(e);
		e.recycle();
	}

	/** The game's screen as MC.paint draws it. */
	protected Bitmap screen() {
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		mc.paint(new Canvas(bitmap), mc.paint);
		return bitmap;
	}
}

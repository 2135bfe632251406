/*
 * Checks Robolectric's log and started intents: the ad union shows a Playhaven placement at start
 * and on Back, steps through the placements in order, and opens the more-games page only for
 * moregame.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.garsario.shellad.ui.MoreGameActivity;
import com.raldalin.core.Adunion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The game's interstitials reach the Playhaven adapter through the ad union. */
public class AdunionTest extends GameTest {
	private static final String TAG = "Joy_InterstitialPlayhaven";
	private static final List<String> PLACES = Arrays.asList("game_launch", "level_complete",
			"level_failed", "level_up", "main_menu", "pause_menu", "store_open");

	/**
	 * Only messages naming a placement count as shows, so other lines of the same tag, such as the
	 * request failure, are ignored.
	 */
	private static List<String> placements() {
		List<String> shown = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
			if (PLACES.contains(item.msg)) {
				shown.add(item.msg);
			}
		}
		return shown;
	}

	@Test
	public void gameStartAndExitDialogShowPlayhaven() throws Exception {
		exclusive(() -> {
			int started = placements().size();
			assertTrue("the start shows one", started >= 1);
			boolean failed = false;
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
				failed |= item.msg.equals("Playhaven request failed");
			}
			assertTrue("the stand-in's failure is logged", failed);
			// After 31 frames, Back on the main activity must log exactly one more placement.
			frames(31);
			mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(started + 1, placements().size());
		});
	}

	@Test
	public void placementsCycleThroughTheList() throws Exception {
		exclusive(() -> {
			// Calling once more than there are places makes the list wrap, so the check covers the
			// step from store_open back to game_launch too.
			for (int i = 0; i < PLACES.size() + 1; i++) {
				Adunion.getInstance(mid).showInterstitialAd("gamepause");
			}
			List<String> shown = placements();
			// Each shown placement must follow its predecessor in PLACES modulo its size; after
			// index 6 comes index 0.
			for (int i = 1; i < shown.size(); i++) {
				int before = PLACES.indexOf(shown.get(i - 1));
				assertEquals(PLACES.get((before + 1) % PLACES.size()), shown.get(i));
			}
		});
	}

	@Test
	public void linkToOpensMoreGamesOnlyForMoregame() throws Exception {
		exclusive(() -> {
			// Any link other than moregame must start no activity.
			Adunion.getInstance(mid).linkTo("gaincoins");
			assertNull(shadowOf(mid).getNextStartedActivity());
			Adunion.getInstance(mid).linkTo("moregame");
			Intent intent = shadowOf(mid).getNextStartedActivity();
			assertEquals(MoreGameActivity.class.getName(), intent.getComponent().getClassName());
		});
	}
}

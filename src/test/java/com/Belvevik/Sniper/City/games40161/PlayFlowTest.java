/*
 * Drives the game screen by screen with simulated taps and frame steps, from the prep screen
 * through loading into play, pause and the results screen, and checks MC.canvasIndex after each
 * step. Each test relies on the PlayTestBase helpers: enterGame to reach a running game, scene to
 * run the paint code, and until to step frames until a condition holds. The tests set GameData and
 * RoleNode statics before each flow. Because those statics outlive the test, some values are put
 * back at the end.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/** Loading, play, pause, results, each run from the prep screen as a player does. */
public class PlayFlowTest extends PlayTestBase {

	@Test
	public void loadingWaitsForEnterThenBuildsTheGame() throws Exception {
		exclusive(() -> {
			FullVar f = mc.fullVar;
			f.creatIndex(FullVar.Index_LEVEL);
			f.creatIndex(FullVar.Index_GUNZB);
			GunZBLayer g = f.gunZBLayer;
			tap(g.im_gun[g.G_CJ], g.gun_x[g.G_PLAY], g.gun_y[g.G_PLAY]);
			assertEquals(FullVar.Index_LOAD, MC.canvasIndex);
			// Sixty frames pass and the screen is still loading, so loading does not go on by
			// itself: it waits for the Enter tap.
			frames(60);
			scene();
			assertEquals("waits for Enter", FullVar.Index_LOAD, MC.canvasIndex);
			tap(f.loading.im_load[5], f.loading.B_Enter_x, f.loading.B_Enter_y);
			// After Enter, 20 frames are not enough and 40 are, so the game is built 20 to 40
			// frames after the tap. enterGame uses the same 40.
			frames(20);
			scene();
			assertEquals(FullVar.Index_LOAD, MC.canvasIndex);
			frames(20);
			assertEquals(FullVar.Index_GAME, MC.canvasIndex);
			// The player and the NPC manager must exist once the game screen is current.
			assertNotNull(f.role);
			assertNotNull(f.nm);
			scene();
		});
	}

	@Test
	public void playHelpAimFireKill() throws Exception {
		exclusive(() -> {
			// SaveFirstHelp 0 makes the first-play help appear. The next assertion shows that
			// GameNextTime stays at 40 while the help is up.
			GameData.SaveFirstHelp = 0;
			RoleNode.killNPC = 0;
			enterGame();
			frames(100);
			assertEquals("help holds the game", 40, GameData.GameNextTime);
			// A tap anywhere closes the help and records it, so it will not show again.
			tap(400, 100);
			assertEquals(1, GameData.SaveFirstHelp);
			FullVar f = mc.fullVar;
			// The first NPC spawns on its own, so the test steps up to 200 frames waiting for slot
			// 0.
			until(() -> f.nm.npc[0] != null, 200);
			NPC n = f.nm.npc[0];
			int hp = n.NPC_HP, rounds = RoleNode.Role_ZD[0];
			// The expected damage is column 4 of gunData for the weapon in pack slot 0.
			int damage = RoleNode.gunData[FullVar.PACK_WOOFD[0]][4];
			aim(n);
			fire();
			scene();
			assertEquals(hp - damage, n.NPC_HP);
			assertEquals("a shot spends a round", rounds - 1, RoleNode.Role_ZD[0]);
			// Up to five more aimed shots, stopping as soon as the NPC's HP reaches zero.
			for (int i = 0; i < 5 && n.NPC_HP > 0; i++) {
				aim(n);
				fire();
			}
			assertEquals(1, GameData.combo_sum);
			// The kill count is waited for, not checked at once, because it is expected to change
			// only some frames after the HP runs out.
			assertTrue(until(() -> RoleNode.killNPC == 1, 300));
			scene();
		});
	}

	@Test
	public void pauseSettingsSliderResumeAndLeave() throws Exception {
		exclusive(() -> {
			GameData.SaveFirstHelp = 1;
			// Sound starts off so that the toggle tapped later must turn it on.
			GameData.MOUNT_SOUND = false;
			enterGame();
			FullVar f = mc.fullVar;
			tap(f.bg.im_ui[4], f.bg.ui_x[f.bg.B_BUTTON_PAUSE], f.bg.ui_y[f.bg.B_BUTTON_PAUSE]);
			assertEquals(FullVar.Index_PAUSE, MC.canvasIndex);
			PauseLayer p = f.pauseMenu;
			scene();
			// Opens the settings panel, which is Index 1 of the pause layer. Menu item 8 then
			// turns the music off, and item 9 turns the sound on.
			tap(p.im_pause[4], p.pause_x[p.P_MOUNT], p.pause_y[p.P_MOUNT]);
			assertEquals(1, p.Index);
			tap(p.im_menu[8], p.menu_x[8], p.menu_y[8]);
			assertEquals(Gdata.MUSIC_CLOSE, Gdata.MUSIC_MOUNT);
			tap(p.im_menu[8], p.menu_x[9], p.menu_y[9]);
			assertTrue(GameData.MOUNT_SOUND);
			scene();
			// Item 11 returns the pause layer to its main view (Index 0).
			tap(p.im_menu[10], p.menu_x[11], p.menu_y[11]);
			assertEquals(0, p.Index);
			// Drags the slider knob from its drawn spot to x 310. The test expects the knob to
			// land on -0.5.
			int x = p.pause_x[p.P_HUA_BT], y = p.pause_y[p.P_HUA_BT] + 5;
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_MOVE, 310, y);
			touch(MotionEvent.ACTION_UP, 310, y);
			assertEquals(-0.5f, GameData.Mount_Hua, 0.001f);
			tap(p.im_pause[0], p.pause_x[p.P_PLAY], p.pause_y[p.P_PLAY]);
			assertEquals(FullVar.Index_GAME, MC.canvasIndex);
			// pauseMenu is read again after this tap instead of reusing p.
			tap(f.bg.im_ui[4], 0, 0);
			p = f.pauseMenu;
			tap(p.im_pause[1], p.pause_x[p.P_BACK], p.pause_y[p.P_BACK]);
			frames(25);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			// These statics outlive the test. aim divides by Mount_Hua + 1, so a leftover -0.5
			// would change aiming in later tests.
			GameData.Mount_Hua = 0.5f;
			GameData.MOUNT_SOUND = false;
		});
	}

	@Test
	public void resultsSuccessBackToLevelsAndFailureRetry() throws Exception {
		exclusive(() -> {
			GameData.SaveFirstHelp = 1;
			// Clears the sub-level 1 unlock and the stored rank so that the win can be seen
			// setting both.
			GameData.SaveLevelData[0][1] = 0;
			GameData.SaveScoreData[0][0] = 0;
			enterGame();
			FullVar f = mc.fullVar;
			int money = GameData.SaveMoneyData;
			// Mode 2 with GameMooTime at 1 ends the game within 20 frames as a success
			// (OverLayer.Index 0).
			GameData.GameMooIndex = 2; // hold mode, one second left
			GameData.GameMooTime = 1;
			frames(20);
			assertEquals(FullVar.Index_OVER, MC.canvasIndex);
			assertEquals(0, OverLayer.Index);
			OverLayer o = f.overMenu;
			assertTrue(o.HightScore >= 1 && o.HightScore <= 5);
			assertEquals(o.HightScore, GameData.SaveScoreData[0][0]);
			assertEquals(money + o.getMoney, GameData.SaveMoneyData);
			assertEquals(1, GameData.SaveLevelData[0][1]);
			scene();
			// Back from the results screen goes to the level map after 25 frames, and the map is
			// expected to be on Index 2.
			tap(o.im_re[1], o.re_x[o.B_BACK], o.re_y[o.B_BACK]);
			frames(25);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			assertEquals(2, f.levelMenu.Index);

			// Re-enters play straight from the prep screen, without going back through the map.
			f.creatIndex(FullVar.Index_GUNZB);
			GunZBLayer g = f.gunZBLayer;
			tap(g.im_gun[g.G_CJ], g.gun_x[g.G_PLAY], g.gun_y[g.G_PLAY]);
			tap(f.loading.im_load[5], f.loading.B_Enter_x, f.loading.B_Enter_y);
			frames(40);
			// Zero player HP ends the game as a failure (OverLayer.Index 1) within 32 frames.
			RoleNode.roleHp = 0;
			frames(32);
			assertEquals(FullVar.Index_OVER, MC.canvasIndex);
			assertEquals(1, OverLayer.Index);
			o = f.overMenu;
			scene();
			// The B_FC button retries. It leads back through loading and Enter into a new game
			// with roleHp restored to 1.
			tap(o.im_re[7], o.re_x[o.B_FC], o.re_y[o.B_FC]);
			scene();
			tap(f.loading.im_load[5], f.loading.B_Enter_x, f.loading.B_Enter_y);
			frames(40);
			assertEquals(FullVar.Index_GAME, MC.canvasIndex);
			assertEquals(1f, RoleNode.roleHp, 0f);
		});
	}
}

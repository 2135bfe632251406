/*
 * Drives the game through its menus with taps in 800x480 design coordinates and Back presses.
 * After each step it checks screen indices, saved values, toasts, music players and sounds. Every
 * test but the render-thread one runs inside exclusive, so only frames and taps move the game on.
 * toLevels, toPrep, back, click and coins are inherited helpers.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

import com.garsario.shellad.ui.MoreGameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, main menu, level map, prep screen, gift code, sound, Back, pause. */
public class MenuFlowTest extends MenuTest {

	@Test
	public void launchShowsMenuWithMusicSaveAndDailyRecord() throws Exception {
		exclusive(() -> {
			// A fresh launch must land on the menu with track 1 playing, both the save file and
			// its copy written, and a daily record of at least 1.
			assertEquals(FullVar.Index_MENU, MC.canvasIndex);
			assertEquals(1, Gdata.music_id);
			assertTrue(Gdata.mp[1].isPlaying());
			assertTrue(mid.getFileStreamPath(Gdata.SaveStr).exists());
			assertTrue(mid.getFileStreamPath(Gdata.SaveStrCopy).exists());
			assertTrue(GameData.SaveEveryDay[0][1] >= 1);
			assertNotEquals(Color.BLACK, screen().getPixel(400, 240));
		});
	}

	@Test
	public void recreatedViewStopsTheOldRenderThread() throws Exception {
		// The pause lets the threads started by setup reach MC.run before they are counted.
		Thread.sleep(100);
		int loops = renderThreads();
		// Building a second MC must end the earlier render loop. The count of MC.run frames is
		// polled up to 200 times, 10 ms apart, until it falls back to its earlier value.
		mc = new MC(mid);
		for (int i = 0; i < 200 && renderThreads() > loops; i++) {
			Thread.sleep(10);
		}
		assertEquals(loops, renderThreads());
	}

	private static int renderThreads() {
		// Counts every MC.run frame on the stacks of all live threads.
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement f : stack) {
				if (f.getClassName().equals(MC.class.getName()) && f.getMethodName().equals("run")) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void mainMenuHelpSettingsMoreGamesAndExit() throws Exception {
		exclusive(() -> {
			frames(30);
			GameMenu m = mc.fullVar.gameMenu;
			assertEquals(m.Index_Menu, m.Index);
			tap(m.im_menu[m.B_HELP], m.menu_x[m.B_HELP], m.menu_y[m.B_HELP]);
			assertEquals(m.Index_Help, m.Index);
			tap(m.im_menu[17], m.menu_x[m.B_HELP_BACK], m.menu_y[m.B_HELP_BACK]);
			assertEquals(m.Index_Menu, m.Index);

			tap(m.im_menu[m.B_MOUNT], m.menu_x[m.B_MOUNT], m.menu_y[m.B_MOUNT]);
			assertEquals(m.Index_Mount, m.Index);
			// The music button toggles: the first tap closes music and stops player 1, and the
			// second reopens it and plays again.
			tap(m.im_menu[8], m.menu_x[m.B_MOUNT_MUSIC], m.menu_y[m.B_MOUNT_MUSIC]);
			assertEquals(Gdata.MUSIC_CLOSE, Gdata.MUSIC_MOUNT);
			assertFalse(Gdata.mp[1].isPlaying());
			tap(m.im_menu[8], m.menu_x[m.B_MOUNT_MUSIC], m.menu_y[m.B_MOUNT_MUSIC]);
			assertEquals(Gdata.MUSIC_OPEN, Gdata.MUSIC_MOUNT);
			assertTrue(Gdata.mp[1].isPlaying());
			tap(m.im_menu[8], m.menu_x[m.B_MOUNT_SOUND], m.menu_y[m.B_MOUNT_SOUND]);
			assertTrue(GameData.MOUNT_SOUND);
			tap(m.im_menu[8], m.menu_x[m.B_MOUNT_SOUND], m.menu_y[m.B_MOUNT_SOUND]);
			assertFalse(GameData.MOUNT_SOUND);
			tap(m.im_menu[10], m.menu_x[m.B_MOUNT_BACK], m.menu_y[m.B_MOUNT_BACK]);
			assertEquals(m.Index_Menu, m.Index);

			// About leaves the game screens and starts MoreGameActivity through an intent.
			tap(m.im_menu[m.B_ABOUT], m.menu_x[m.B_ABOUT], m.menu_y[m.B_ABOUT]);
			assertEquals(MoreGameActivity.class.getName(),
					shadowOf(mid).getNextStartedActivity().getComponent().getClassName());
			tap(m.im_menu[21], m.menu_x[m.B_S_YQSIM], m.menu_y[m.B_S_YQSIM]);
			assertEquals(FullVar.Index_MENU, MC.canvasIndex);

			// Exiting through Back and the dialog's positive button must save. The 7 set here is
			// zeroed, then read back from the save.
			GameData.SaveLeiNumData = 7;
			back();
			click(DialogInterface.BUTTON_POSITIVE);
			assertTrue(mid.isFinishing());
			GameData.SaveLeiNumData = 0;
			Gdata.readData();
			assertEquals(7, GameData.SaveLeiNumData);
		});
	}

	@Test
	public void levelMapGiftZonesSubLevelsAndButtons() throws Exception {
		exclusive(() -> {
			LevelLayer l = toLevels();
			assertTrue(l.first_enter);
			// The first sub-level entry grants gifts once. Ammo of guns 0 and 2 rises by 7 and 5
			// times their gunData[..][3], both guns get state 0, and the pack counts become 2 and
			// 0.
			int ammo0 = GameData.SaveWepDZd[0], ammo2 = GameData.SaveWepDZd[2];
			tap(l.im_map[23], l.map_x[0], l.map_y[0]);
			assertEquals(l.LevelIndex_B, l.Index);
			tap(l.im_level[l.LEVEL_FIRST], l.level_x[l.LEVEL_FIRST], l.level_y[l.LEVEL_FIRST]);
			assertFalse(l.first_enter);
			assertEquals(0, GameData.SaveWepData[0]);
			assertEquals(0, GameData.SaveWepData[2]);
			assertEquals(2, FullVar.PACK_WOOFD[0]);
			assertEquals(0, FullVar.PACK_WOOFD[1]);
			assertEquals(ammo0 + RoleNode.gunData[0][3] * 7, GameData.SaveWepDZd[0]);
			assertEquals(ammo2 + RoleNode.gunData[2][3] * 5, GameData.SaveWepDZd[2]);

			openZone(l, 3);
			assertEquals(3, GameData.GameLevel);
			// With SaveLevelData[3] set to 1 and 0, sub level 1 gives the locked toast and stays
			// on the level screen. Sub level 0 opens the prep screen with GameSmalLevel 0.
			GameData.SaveLevelData[3][0] = 1;
			GameData.SaveLevelData[3][1] = 0;
			tapSubLevel(l, 1);
			assertEquals("Current Level Locked", Tools.ToastString);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			tap(l.im_level[27], l.level_x[l.LEVEL_CLOSE], l.level_y[l.LEVEL_CLOSE]);
			assertEquals(l.LevelIndex_B, l.Index);
			openZone(l, 3);
			tapSubLevel(l, 0);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
			assertEquals(0, GameData.GameSmalLevel);

			l = toLevelsAgain();
			// A tap at y 478, below the prize button, must not open the prize screen.
			tap(l.level_x[l.G_PRIZE] + 10, 478);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			tap(l.im_level[l.G_PRIZE], l.level_x[l.G_PRIZE], l.level_y[l.G_PRIZE]);
			assertEquals(FullVar.Index_PRIZE, MC.canvasIndex);
			back();
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			tap(l.im_level[28], l.level_x[l.LEVEL_EQUL], l.level_y[l.LEVEL_EQUL]);
			assertEquals(FullVar.Index_EQUT, MC.canvasIndex);
			back();
			l = mc.fullVar.levelMenu;
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			tap(l.im_level[22], l.level_x[l.LEVEL_BACK], l.level_y[l.LEVEL_BACK]);
			assertEquals(FullVar.Index_MENU, MC.canvasIndex);
		});
	}

	/**
	 * Backs out of the prep screen to the level map and returns the current level layer.
	 */
	private LevelLayer toLevelsAgain() {
		back();
		assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
		return mc.fullVar.levelMenu;
	}

	@Test
	public void prepScreenBuysItemsAndOpensEveryScreen() throws Exception {
		exclusive(() -> {
			GunZBLayer g = toPrep();
			screen();
			// One G_LEI and one G_HP purchase spend all 1500 coins. A second G_LEI tap must then
			// fail with "Low Coins" and leave its count unchanged.
			coins(1500);
			int lei = GameData.SaveLeiNumData, hp = GameData.SaveHpNumData;
			tap(g.im_gun[g.G_HP], g.gun_x[g.G_LEI], g.gun_y[g.G_LEI]);
			assertEquals(lei + 1, GameData.SaveLeiNumData);
			tap(g.im_gun[g.G_BACK], g.gun_x[g.G_HP], g.gun_y[g.G_HP]);
			assertEquals(hp + 1, GameData.SaveHpNumData);
			assertEquals(0, GameData.SaveMoneyData);
			tap(g.im_gun[g.G_HP], g.gun_x[g.G_LEI], g.gun_y[g.G_LEI]);
			assertEquals(lei + 1, GameData.SaveLeiNumData);
			assertEquals("Low Coins", ShadowToast.getTextOfLatestToast());

			// zbData[1] holds x, y, width and height of pack slot 1. Tapping its centre opens EQUT
			// with PACK_ID 1 and records the prep screen as where Back returns.
			int[] z = GunZBLayer.zbData[1];
			tap(z[0] + z[2] / 2, z[1] + z[3] / 2);
			assertEquals(FullVar.Index_EQUT, MC.canvasIndex);
			assertEquals(1, FullVar.PACK_ID);
			assertEquals(FullVar.Index_GUNZB, mc.fullVar.equtMenu.backSaveIndex);
			back();
			g = mc.fullVar.gunZBLayer;
			tap(g.im_gun[g.G_PRIZE], g.gun_x[g.G_CJ], g.gun_y[g.G_CJ]);
			assertEquals(FullVar.Index_CJ, MC.canvasIndex);
			back();
			tap(g.im_gun[g.G_BUYMONEY], g.gun_x[g.G_PRIZE], g.gun_y[g.G_PRIZE]);
			assertEquals(FullVar.Index_PRIZE, MC.canvasIndex);
			back();
			tap(g.im_gun[g.G_EVERY + 11], g.gun_x[g.G_EVERY], g.gun_y[g.G_EVERY]);
			assertEquals(FullVar.Index_EVERY, MC.canvasIndex);
			back();
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
			tap(g.im_gun[g.G_CJ], g.gun_x[g.G_PLAY], g.gun_y[g.G_PLAY]);
			assertEquals(FullVar.Index_LOAD, MC.canvasIndex);
		});
	}

	@Test
	public void prepBackReturnsToLevels() throws Exception {
		exclusive(() -> {
			GunZBLayer g = toPrep();
			tap(g.im_gun[g.G_PLAY], g.gun_x[g.G_BACK], g.gun_y[g.G_BACK]);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
		});
	}

	@Test
	public void giftCodeGrantsOnceAndTellsUsedAndUnknown() throws Exception {
		exclusive(() -> {
			// Each code grants 100000 coins only once, and a repeat or unknown code shows its
			// message without changing coins. A new EditLayer reads entries 1 and 12 as 1, so the
			// use outlasts this layer.
			coins(0);
			giftCode("hnt9");
			assertEquals(100000, GameData.SaveMoneyData);
			assertTrue(ShadowToast.showedToast("获取成功"));
			giftCode("hnt9");
			assertEquals("此礼品ID已使用", ShadowToast.getTextOfLatestToast());
			giftCode("nope");
			assertEquals("礼品ID不存在", ShadowToast.getTextOfLatestToast());
			assertEquals(100000, GameData.SaveMoneyData);
			giftCode("bve6");
			assertEquals(200000, GameData.SaveMoneyData);
			giftCode("bve6");
			assertEquals("此礼品ID已使用", ShadowToast.getTextOfLatestToast());
			assertEquals(200000, GameData.SaveMoneyData);
			EditLayer again = new EditLayer(mid);
			assertEquals(1, again.freedata[1]);
			assertEquals(1, again.freedata[12]);
		});
	}

	private void giftCode(String code) {
		mid.editLayer.setEdit();
		// frames(0) runs no game frame but idles the main looper, so the dialog opened by setEdit
		// is shown before it is read.
		frames(0);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(code);
		click(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void soundHonoursSwitchAndMusicSwitchesTrack() throws Exception {
		exclusive(() -> {
			for (int n = 0; n < 13; n++) {
				assertNotNull(Gdata.createSoundByStream("sod_fire", n));
			}
			// Loading button.ogg into slot 50 lets sound_creat(50) be checked by its path.
			Gdata.sp_id[50] = Gdata.sp.load("sound/button.ogg", 1);
			Gdata.sound_creat(50);
			assertTrue(shadowOf(Gdata.sp).wasPathPlayed("sound/button.ogg"));
			shadowOf(Gdata.sp).clearPlayed();
			// With MOUNT_SOUND true, sound_creat must play nothing.
			GameData.MOUNT_SOUND = true;
			Gdata.sound_creat(50);
			GameData.MOUNT_SOUND = false;
			assertFalse(shadowOf(Gdata.sp).wasPathPlayed("sound/button.ogg"));

			// Opening track 0 must release player 1 and start player 0.
			Gdata.open_Music(0);
			assertNull(Gdata.mp[1]);
			assertTrue(Gdata.mp[0].isPlaying());
		});
	}

	@Test
	public void backKeyFollowsEachScreensRoute() throws Exception {
		exclusive(() -> {
			frames(30);
			GameMenu m = mc.fullVar.gameMenu;
			tap(m.im_menu[m.B_HELP], m.menu_x[m.B_HELP], m.menu_y[m.B_HELP]);
			back();
			assertEquals(m.Index_Menu, m.Index);
			// On the prep screen, the first Back only clears Index_BUYMONEY. The next goes to the
			// levels, and the one after to the menu.
			toPrep();
			FullVar.Index_BUYMONEY = true;
			back();
			assertFalse(FullVar.Index_BUYMONEY);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
			back();
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			back();
			assertEquals(FullVar.Index_MENU, MC.canvasIndex);
		});
	}

	@Test
	public void pauseSavesAndStopsMusicRestartResumes() throws Exception {
		exclusive(() -> {
			// Pause and restart go through Instrumentation so that the activity's own callbacks
			// run.
			Instrumentation in = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
			GameData.SaveHpNumData = 9;
			// Pausing must save, set MC.isPause and release player 1. The 9 set before it is
			// zeroed, then read back from the save.
			in.callActivityOnPause(mid);
			assertTrue(MC.isPause);
			assertNull(Gdata.mp[1]);
			GameData.SaveHpNumData = 0;
			Gdata.readData();
			assertEquals(9, GameData.SaveHpNumData);
			// Restart clears the pause and plays track 1 again.
			in.callActivityOnRestart(mid);
			assertFalse(MC.isPause);
			assertTrue(Gdata.mp[1].isPlaying());
		});
	}
}

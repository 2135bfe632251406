package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.robolectric.shadows.ShadowAlertDialog;

/** Ways through the menus by taps, shared by the menu-side game tests. */
public abstract class MenuTest extends GameTest {

	/** Main menu → level map (past the intro). */
	protected LevelLayer toLevels() {
		frames(30);
		GameMenu m = mc.fullVar.gameMenu;
		tap(m.im_menu[m.B_PLAY], m.menu_x[m.B_PLAY], m.menu_y[m.B_PLAY]);
		assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
		return mc.fullVar.levelMenu;
	}

	/** Opens zone on the map (after taking the first-entry gift if it shows). */
	protected void openZone(LevelLayer l, int zone) {
		if (l.first_enter) {
			tap(l.im_level[l.LEVEL_FIRST], l.level_x[l.LEVEL_FIRST], l.level_y[l.LEVEL_FIRST]);
		}
		tap(l.im_map[23], l.map_x[zone], l.map_y[zone]);
		assertEquals(l.LevelIndex_L, l.Index);
	}

	/** Taps sub-level n of the open zone. */
	protected void tapSubLevel(LevelLayer l, int n) {
		tap(l.im_level[n + 16], l.level_x[n + 5], l.level_y[n + 5]);
	}

	/** Main menu → level map → zone 1 → sub-level 1 → prep screen. */
	protected GunZBLayer toPrep() {
		LevelLayer l = toLevels();
		openZone(l, 0);
		tapSubLevel(l, 0);
		assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		return mc.fullVar.gunZBLayer;
	}

	protected void back() {
		mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0);
	}

	/** Clicks a button of the dialog shown last. */
	protected AlertDialog click(int button) {
		frames(0);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		frames(0);
		return d;
	}

	/** Sets the coins with matching check values. */
	protected static void coins(int money) {
		GameData.SaveMoneyData = money;
		GameData.t_MoneyOne = money * 2;
		GameData.t_MoneyTwo = money * 4;
	}
}

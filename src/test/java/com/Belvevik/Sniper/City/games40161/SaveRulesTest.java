/*
 * Exercises Gdata's save, read and backup paths, the money check values, and what mc.fullVar.init
 * does with the save files it finds. fill and state walk the same ordered list of saved arrays,
 * then the SCALARS fields by reflection, so a whole round trip can be compared as one string. Some
 * tests zero or restore the statics at the end because they outlive the test.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Saving and the rules under it: money check values, save/read/backup, first run. */
public class SaveRulesTest extends MenuTest {
	/**
	 * Names of public static int fields on GameData. A misspelt name fails in getField.
	 */
	private static final String[] SCALARS = { "SaveLeiNumData", "SaveHpNumData", "SaveMoneyData",
			"t_MoneyOne", "t_MoneyTwo", "SaveDeadNpcSum", "SaveDeadBossSum", "SaveRoleExp",
			"SaveXunZhangNum", "SaveFirstHelp", "Lvv", "SavePrizeNum", "g_EveryT", "GameOpenSIM",
			"SavePrizeNumData" };

	/** Every saved array. */
	private static int[][] arrays() {
		// The table rows are added by reference, so fill writes the live statics that Gdata saves.
		List<int[]> a = new ArrayList<int[]>();
		a.add(FullVar.PACK_WOOFD);
		for (int[][] t : new int[][][] { GameData.SaveLevelData, GameData.SaveScoreData,
				GameData.SaveTimeData, GameData.SaveEveryDay }) {
			a.addAll(Arrays.asList(t));
		}
		a.addAll(Arrays.asList(GameData.SaveWepData, GameData.SaveZDMax, GameData.SaveCjSum,
				GameData.SaveWepDZd, GameData.SaveEveryMax));
		return a.toArray(new int[0][]);
	}

	/** Gives the saved fields the values v, v + step, v + 2 * step, ... */
	private static void fill(int v, int step) throws Exception {
		for (int[] a : arrays()) {
			// v carries on across arrays and then into the scalars, so with step 1 every saved
			// value is distinct and a swapped field would show.
			for (int i = 0; i < a.length; i++, v += step) {
				a[i] = v;
			}
		}
		for (String f : SCALARS) {
			GameData.class.getField(f).setInt(null, v);
			v += step;
		}
	}

	private static String state() throws Exception {
		StringBuilder s = new StringBuilder(Arrays.deepToString(arrays()));
		for (String f : SCALARS) {
			s.append(',').append(GameData.class.getField(f).getInt(null));
		}
		return s.toString();
	}

	@Test
	public void purchaseIsSavedAndReadBackOnReload() throws Exception {
		exclusive(() -> {
			// Buys at the G_HP button with 900 coins, then zeroes the HP count and coins and
			// reloads. Getting back the count and 400 coins shows the 500-coin purchase was saved
			// at once.
			GunZBLayer g = toPrep();
			coins(900);
			tap(g.im_gun[g.G_BACK], g.gun_x[g.G_HP], g.gun_y[g.G_HP]);
			int hp = GameData.SaveHpNumData;
			GameData.SaveHpNumData = 0;
			coins(0);
			mc.fullVar.init();
			assertEquals(hp, GameData.SaveHpNumData);
			assertEquals(400, GameData.SaveMoneyData);
		});
	}

	@Test
	public void moneyCheckValuesRepairTamperedCoins() throws Exception {
		exclusive(() -> {
			// Adding 50 keeps the check values at double and quadruple: 300 and 600.
			coins(100);
			Gdata.g_addMoney(50);
			assertEquals(150, GameData.SaveMoneyData);
			assertEquals(300, GameData.t_MoneyOne);
			assertEquals(600, GameData.t_MoneyTwo);
			// Tampered coins with unchanged check values: the 151 spend is refused and the coins
			// go back to 150.
			GameData.SaveMoneyData = 99999;
			assertFalse(Gdata.g_getAnyMoney(151));
			assertEquals(150, GameData.SaveMoneyData);
			// When coins and t_MoneyTwo agree at 99999 and t_MoneyTwo's quadruple, the check
			// accepts 99999 even though t_MoneyOne still says 150.
			GameData.SaveMoneyData = 99999;
			GameData.t_MoneyTwo = 99999 * 4;
			assertTrue(Gdata.g_getAnyMoney(99999));
			coins(150);
			// Coins are forced to 1 while the check values say 150. Subtracting 50 still gives
			// 100, and readData returns 100, so the result was saved.
			GameData.SaveMoneyData = 1;
			Gdata.g_subMoney(50);
			assertEquals(100, GameData.SaveMoneyData);
			assertEquals(200, GameData.t_MoneyOne);
			assertEquals(400, GameData.t_MoneyTwo);
			coins(0);
			Gdata.readData();
			assertEquals(100, GameData.SaveMoneyData);
		});
	}

	@Test
	public void saveReadAndBackupKeepEveryField() throws Exception {
		exclusive(() -> {
			fill(1, 1);
			String saved = state();
			Gdata.SaveData();
			Gdata.SaveDataCopy();
			// The saved state is compared after reading the main file and again after reading the
			// backup. The final zero fill leaves the statics empty.
			fill(0, 0);
			Gdata.readData();
			assertEquals(saved, state());
			fill(0, 0);
			Gdata.readDataCopy();
			assertEquals(saved, state());
			fill(0, 0);
		});
	}

	@Test
	public void flaglessSaveFallsBackToBackupThenToFreshStart() throws Exception {
		exclusive(() -> {
			// The backup holds 4321 coins and weapon 6. The main save has SaveLevelData[0][0] at
			// 0. init falls back to the backup without any dialog.
			coins(4321);
			FullVar.PACK_WOOFD[1] = 6;
			Gdata.SaveDataCopy();
			GameData.SaveLevelData[0][0] = 0;
			coins(5);
			Gdata.SaveData();
			mc.fullVar.init();
			frames(0);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(4321, GameData.SaveMoneyData);
			assertEquals(6, FullVar.PACK_WOOFD[1]);
			assertEquals(1, GameData.SaveLevelData[0][0]);

			// With both files in that state, init starts fresh: 30000 coins with matching check
			// values, weapon 2 in slot 1, and the dialog checked below.
			GameData.SaveLevelData[0][0] = 0;
			Gdata.SaveData();
			Gdata.SaveDataCopy();
			mc.fullVar.init();
			assertEquals(1, GameData.SaveLevelData[0][0]);
			assertEquals(30000, GameData.SaveMoneyData);
			assertEquals(60000, GameData.t_MoneyOne);
			assertEquals(120000, GameData.t_MoneyTwo);
			assertEquals(2, FullVar.PACK_WOOFD[1]);
			frames(0);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("数据异常报告", shadowOf(d).getTitle().toString());
			click(DialogInterface.BUTTON_POSITIVE);
			assertFalse(d.isShowing());
		});
	}

	@Test
	public void firstRunWritesSaveAndBackupAndStartsTheDay() throws Exception {
		exclusive(() -> {
			// With no files, init writes defaults and a backup, sets g_EveryT to 1, clears task
			// 3's count and counts task 0 once. A second init raises task 0 to 2 and leaves
			// g_EveryT at 1.
			mid.deleteFile(Gdata.SaveStr);
			mid.deleteFile(Gdata.SaveStrCopy);
			Arrays.fill(GameData.SaveEveryMax, 0);
			GameData.g_EveryT = 0;
			GameData.SaveEveryDay[3][1] = 9;
			mc.fullVar.init();
			assertEquals(1, GameData.SaveWepData[0]);
			assertEquals(1, GameData.g_EveryT);
			assertEquals(0, GameData.SaveEveryDay[3][1]);
			assertEquals(1, GameData.SaveEveryDay[0][1]);
			assertTrue(mid.getFileStreamPath(Gdata.SaveStrCopy).exists());
			mc.fullVar.init();
			assertEquals(2, GameData.SaveEveryDay[0][1]);
			assertEquals(1, GameData.g_EveryT);
		});
	}
}

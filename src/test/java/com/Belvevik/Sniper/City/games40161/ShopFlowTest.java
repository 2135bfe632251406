/*
 * Walks the equipment, achievement, prize wheel, daily task and coin shop screens by taps and
 * drags, mostly starting from the level map or the prep screen through the MenuTest helpers. Each
 * test checks the GameData and FullVar statics the action changes. A dialog opened by a tap is
 * answered with click. A few tests build a layer directly and call its methods to check a rule
 * without going through the screen.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Equipment, achievements, prize wheel, daily tasks, coin shop, and their rules. */
public class ShopFlowTest extends MenuTest {

	/** Taps weapon i in the equipment list where penUp hit-tests it. */
	private void pick(EqutLayer e, int i) {
		// The 40-pixel offset lands inside the item's box where penUp hit-tests it. The assertion
		// confirms the selection.
		tap(e.wep_x[i] + 40, e.wep_y[i] + 40);
		assertEquals(i, e.wepID);
	}

	/**
	 * A vertical drag at x 650 scrolls the weapon list. The list is scrolled before picking
	 * weapons further down.
	 */
	private void drag(int fromY, int toY) {
		touch(MotionEvent.ACTION_DOWN, 650, fromY);
		touch(MotionEvent.ACTION_MOVE, 650, toY);
		touch(MotionEvent.ACTION_UP, 650, toY);
	}

	@Test
	public void equipmentFromLevelsUnlocksBuysAmmoAndEquipsByDialog() throws Exception {
		exclusive(() -> {
			LevelLayer l = toLevels();
			openZone(l, 0);
			tap(l.im_level[28], l.level_x[l.LEVEL_EQUL], l.level_y[l.LEVEL_EQUL]);
			EqutLayer e = mc.fullVar.equtMenu;
			screen();
			pick(e, 1);
			// 100 coins is too few: confirming the unlock leaves weapon 1 locked and shows the
			// low-coins toast.
			coins(100);
			tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals(1, GameData.SaveWepData[1]);
			assertEquals("Low Coins", ShadowToast.getTextOfLatestToast());
			// With 70200 coins, the unlock sets SaveWepData[1] to 0 (owned) and adds four
			// magazines of gunData[1][3].
			coins(70200);
			int ammo = GameData.SaveWepDZd[1];
			tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals(0, GameData.SaveWepData[1]);
			assertEquals(ammo + RoleNode.gunData[1][3] * 4, GameData.SaveWepDZd[1]);
			// The ammo button spends the remaining coins exactly, bringing them to 0, and adds a
			// fifth magazine.
			tap(e.im_equt[5], e.equt_x[2], e.equt_y[2]);
			assertEquals(0, GameData.SaveMoneyData);
			assertEquals(ammo + RoleNode.gunData[1][3] * 5, GameData.SaveWepDZd[1]);
			// The negative button equips the weapon into slot 0, leaving weapon 0 in slot 1.
			tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			click(DialogInterface.BUTTON_NEGATIVE);
			assertArrayEquals(new int[] { 1, 0 }, FullVar.PACK_WOOFD);

			GameData.SaveWepData[10] = 0;
			GameData.SaveZDMax[10] = 0;
			// Each drag scrolls 450 pixels (460 to 10), so two drags move weapon 10 from 1200 to
			// 300.
			drag(460, 10);
			drag(460, 10);
			assertEquals(1200 - 900, e.wep_y[10]);
			pick(e, 10);
			tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals(0, GameData.SaveZDMax[10]);
			// Negative on the first dialog, then positive on the one that follows, puts weapon 10
			// in slot 1.
			tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			click(DialogInterface.BUTTON_NEGATIVE);
			click(DialogInterface.BUTTON_POSITIVE);
			assertArrayEquals(new int[] { 1, 10 }, FullVar.PACK_WOOFD);
			tap(e.im_equt[2], e.equt_x[0], e.equt_y[0]);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
		});
	}

	@Test
	public void equipmentFromPrepSlotEquipsThatSlotDirectly() throws Exception {
		exclusive(() -> {
			toPrep();
			GameData.SaveWepData[5] = 0;
			GameData.SaveWepData[7] = 0;
			GameData.SaveZDMax[7] = 0;
			// Each slot's box from zbData opens the equipment list for that slot. The equip tap
			// puts the picked weapon there without waiting for a dialog answer, because only the
			// dialog shown last gets the negative button, and both slots still end up filled.
			for (int slot = 0; slot < 2; slot++) {
				int[] z = GunZBLayer.zbData[slot];
				tap(z[0] + z[2] / 2, z[1] + z[3] / 2);
				EqutLayer e = mc.fullVar.equtMenu;
				drag(460, 10);
				pick(e, 5 + slot * 2);
				tap(e.im_equt[7], e.equt_x[3], e.equt_y[3]);
			}
			click(DialogInterface.BUTTON_NEGATIVE);
			assertArrayEquals(new int[] { 5, 7 }, FullVar.PACK_WOOFD);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		});
	}

	@Test
	public void packSwapKeepsOneWeaponInOneSlot() throws Exception {
		exclusive(() -> {
			EqutLayer e = new EqutLayer();
			FullVar.PACK_WOOFD[0] = 4;
			FullVar.PACK_WOOFD[1] = 6;
			e.wepID = 6;
			// Weapon 6 is already in slot 1. Negative moves it to slot 0 and swaps 4 into slot 1,
			// and positive swaps them back.
			e.setEqul("");
			click(DialogInterface.BUTTON_NEGATIVE);
			assertArrayEquals(new int[] { 6, 4 }, FullVar.PACK_WOOFD);
			e.setEqul("");
			click(DialogInterface.BUTTON_POSITIVE);
			assertArrayEquals(new int[] { 4, 6 }, FullVar.PACK_WOOFD);
			FullVar.PACK_ID = 0;
			// setPack with PACK_ID 0 swaps the two again. With PACK_ID 1, weapon 9, which is not
			// in the pack, replaces slot 1. readData returning the same pack shows setPack saved
			// it.
			e.setPack();
			assertArrayEquals(new int[] { 6, 4 }, FullVar.PACK_WOOFD);
			FullVar.PACK_ID = 1;
			e.wepID = 9;
			e.setPack();
			assertArrayEquals(new int[] { 6, 9 }, FullVar.PACK_WOOFD);
			Gdata.readData();
			assertArrayEquals(new int[] { 6, 9 }, FullVar.PACK_WOOFD);
			// The screen index is put back because it outlives the test and nothing here set it
			// through the menus.
			MC.canvasIndex = FullVar.Index_MENU;
		});
	}

	@Test
	public void achievementsClaimCoinsOnce() throws Exception {
		exclusive(() -> {
			GunZBLayer g = toPrep();
			Arrays.fill(GameData.SaveCjSum, 0);
			GameData.SaveXunZhangNum = 0;
			// Thirty kills earn row 0 and one medal as soon as the screen opens. The claim then
			// pays 1000 and marks the row 2, and a second tap pays nothing.
			GameData.SaveDeadNpcSum = 30;
			GameData.SaveDeadBossSum = 0;
			coins(0);
			tap(g.im_gun[g.G_PRIZE], g.gun_x[g.G_CJ], g.gun_y[g.G_CJ]);
			CJLayer c = mc.fullVar.cjLayer;
			screen();
			assertEquals(1, GameData.SaveCjSum[0]);
			assertEquals(1, GameData.SaveXunZhangNum);
			tap(c.im_equt[0], c.wep_x[0], c.wep_y[0]);
			assertEquals(2, GameData.SaveCjSum[0]);
			assertEquals(1000, GameData.SaveMoneyData);
			tap(c.im_equt[0], c.wep_x[0], c.wep_y[0]);
			assertEquals(1000, GameData.SaveMoneyData);
			tap(c.im_equt[1], c.equt_x[1], c.equt_y[1]);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		});
	}

	@Test
	public void achievementRowsComeFromKillsBossesWeaponsLevelAndMedals() throws Exception {
		exclusive(() -> {
			Arrays.fill(GameData.SaveCjSum, 0);
			GameData.SaveXunZhangNum = 0;
			// Rows come from kills, bosses, owned weapons, level and medals. Row 2, already at 2,
			// is left alone.
			GameData.SaveDeadNpcSum = 6000;
			GameData.SaveDeadBossSum = 15;
			GameData.SaveWepData[9] = 0;
			GameData.Lvv = 10;
			GameData.SaveCjSum[2] = 2;
			new CJLayer();
			assertArrayEquals(new int[] { 1, 1, 2, 1, 1, 0, 0, 0, 1, 0, 1, 1, 0 }, GameData.SaveCjSum);
			assertEquals(4, GameData.SaveXunZhangNum);
			// Raising bosses to 20 and medals to 5 sets rows 5 and 12 on the next build.
			GameData.SaveDeadBossSum = 20;
			GameData.SaveXunZhangNum = 5;
			new CJLayer();
			assertEquals(1, GameData.SaveCjSum[5]);
			assertEquals(1, GameData.SaveCjSum[12]);
			assertEquals(2, GameData.SaveCjSum[2]);
		});
	}

	@Test
	public void prizeWheelFreeSpinThenBonusSpin() throws Exception {
		exclusive(() -> {
			GunZBLayer g = toPrep();
			tap(g.im_gun[g.G_BUYMONEY], g.gun_x[g.G_PRIZE], g.gun_y[g.G_PRIZE]);
			PrizeLayer p = mc.fullVar.prizeLayer;
			screen();
			int[] day = GameData.SaveTimeData[p.c.get(Calendar.MONTH)];
			int d = p.c.get(Calendar.DATE);
			// Today's free-spin flag and both spin counters are cleared so the tap starts a free
			// spin.
			day[d] = 0;
			GameData.SavePrizeNumData = 0;
			GameData.SavePrizeNum = 0;
			coins(0);
			int hp = GameData.SaveHpNumData, lei = GameData.SaveLeiNumData;
			int spins = GameData.SaveEveryDay[4][1];
			tap(p.im_prize[1], p.prize_x[p.P_ROAT], p.prize_y[p.P_ROAT]);
			assertTrue(p.p_start);
			frames(120);
			assertFalse(p.p_start);
			assertEquals(1, day[d]);
			assertEquals(spins + 1, GameData.SaveEveryDay[4][1]);
			// The winnings must equal the prize row picked by p_SumVar. The table holds the four
			// outcomes this spin is expected to land on.
			int[] won = { GameData.SaveMoneyData, GameData.SaveHpNumData - hp, GameData.SaveLeiNumData - lei };
			int[][] prizes = { { 500, 0, 0 }, { 1200, 0, 0 }, { 0, 5, 0 }, { 0, 0, 2 } };
			assertArrayEquals(prizes[p.p_SumVar], won);
			// A second tap the same day does not start a spin. One bonus spin then starts a spin
			// and is used up, and the day flag is untouched.
			tap(p.im_prize[1], p.prize_x[p.P_ROAT], p.prize_y[p.P_ROAT]);
			assertFalse(p.p_start);
			GameData.SavePrizeNumData = 1;
			tap(p.im_prize[1], p.prize_x[p.P_ROAT], p.prize_y[p.P_ROAT]);
			assertTrue(p.p_start);
			frames(120);
			assertEquals(0, GameData.SavePrizeNumData);
			assertEquals(1, day[d]);
			tap(p.im_prize[2], p.prize_x[p.P_BACK], p.prize_y[p.P_BACK]);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		});
	}

	@Test
	public void prizeChargesBonusBeforeFreeAndTiersFollowPrizes() throws Exception {
		exclusive(() -> {
			PrizeLayer p = new PrizeLayer();
			int[] day = GameData.SaveTimeData[p.c.get(Calendar.MONTH)];
			int d = p.c.get(Calendar.DATE);
			day[d] = 0;
			// Two bonus spins: the bonus is spent first, so the day stays free and SavePrizeNum
			// stays at 7. p_SumVar 5 pays 3500 coins.
			GameData.SavePrizeNumData = 2;
			GameData.SavePrizeNum = 7;
			coins(0);
			p.p_SumVar = 5;
			p.getPrize();
			assertEquals(1, GameData.SavePrizeNumData);
			assertEquals(0, day[d]);
			assertEquals(7, GameData.SavePrizeNum);
			assertEquals(3500, GameData.SaveMoneyData);
			// With no bonus left, the free spin is used. p_SumVar 9 unlocks weapon 6 and sets
			// SavePrizeNum to 1.
			GameData.SavePrizeNumData = 0;
			GameData.SaveWepData[6] = 1;
			p.p_SumVar = 9;
			p.getPrize();
			assertEquals(0, GameData.SavePrizeNumData);
			assertEquals(1, day[d]);
			assertEquals(0, GameData.SaveWepData[6]);
			assertEquals(1, GameData.SavePrizeNum);
		});
	}

	@Test
	public void dailyTasksClaimFinishedTasksOnce() throws Exception {
		exclusive(() -> {
			GunZBLayer g = toPrep();
			for (int[] task : GameData.SaveEveryDay) {
				Arrays.fill(task, 0);
			}
			// Tasks 0 and 1 have a count of 1. Opening the screen marks both finished (state 1).
			GameData.SaveEveryDay[0][1] = 1;
			GameData.SaveEveryDay[1][1] = 1;
			coins(0);
			tap(g.im_gun[g.G_EVERY + 11], g.gun_x[g.G_EVERY], g.gun_y[g.G_EVERY]);
			assertEquals(FullVar.Index_EVERY, MC.canvasIndex);
			EveryDay e = mc.fullVar.everyDay;
			screen();
			assertEquals(1, GameData.SaveEveryDay[0][0]);
			assertEquals(1, GameData.SaveEveryDay[1][0]);
			// Claiming task 0 pays 800. The row stays on screen, above half its image height off
			// the top.
			tap(e.im_equt[0], e.wep_x[0], e.wep_y[0]);
			assertEquals(800, GameData.SaveMoneyData);
			assertTrue(e.wep_y[0] > -e.im_equt[0].getHeight() / 2);
			assertEquals("成功领取800金币", ShadowToast.getTextOfLatestToast());
			// Two taps on task 1 pay 5000 only once and leave it at state 2.
			tap(e.im_equt[0], e.wep_x[1], e.wep_y[1]);
			tap(e.im_equt[0], e.wep_x[1], e.wep_y[1]);
			assertEquals(5800, GameData.SaveMoneyData);
			assertEquals(2, GameData.SaveEveryDay[1][0]);
			// Task 3 was never finished, so tapping it pays nothing.
			tap(e.im_equt[0], e.wep_x[3], e.wep_y[3]);
			assertEquals(5800, GameData.SaveMoneyData);
			tap(e.im_equt[1], e.equt_x[1], e.equt_y[1]);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		});
	}

	@Test
	public void coinShopSendsEachPackToBillingAndGrantsNothing() throws Exception {
		exclusive(() -> {
			toPrep();
			BuyMoney b = mc.fullVar.buyMoney;
			coins(10);
			int[] sims = { 8, 3, 2, 1 };
			// Each of the four packs sets FullVar.SIM_ID to 8, 3, 2 and 1 in turn and closes the
			// overlay. Coins stay at 10.
			for (int i = 0; i < 4; i++) {
				FullVar.Index_BUYMONEY = true;
				screen();
				int[] r = b.penData[i];
				tap(b.buy_x[0] + r[0] + r[2] / 2, b.buy_y[0] + r[1] + r[3] / 2);
				assertEquals(sims[i], FullVar.SIM_ID);
				assertFalse(FullVar.Index_BUYMONEY);
			}
			assertEquals(10, GameData.SaveMoneyData);
			FullVar.Index_BUYMONEY = true;
			// The close button also clears the overlay flag and leaves the prep screen current.
			tap(b.im_buy[1], b.buy_x[1], b.buy_y[1]);
			assertFalse(FullVar.Index_BUYMONEY);
			assertEquals(FullVar.Index_GUNZB, MC.canvasIndex);
		});
	}
}

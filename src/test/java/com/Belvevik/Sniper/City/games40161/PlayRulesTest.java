/*
 * Checks play rules on games built directly by buildGame instead of tapped through menus:
 * reloading from reserve ammo, grenades, how each mission mode ends a wave, and the locked-weapon
 * offer on the loading screen. armPistol writes the pack and the reserve into FullVar and GameData
 * before the build. The build itself loads the magazine from that reserve. setMoney keeps both
 * check values consistent with the coins, which Gdata's money checks need.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules under play: magazine and reserve, grenades, wave ends per mode, the weapon offer. */
public class PlayRulesTest extends PlayTestBase {

	/** Pistol 1 (magazine 10) in slot 0 with the given reserve; the infinite pistol 0 in slot 1. */
	private void armPistol(int reserve) {
		// Weapon 1 goes in slot 0 and weapon 0 in slot 1.
		FullVar.PACK_WOOFD[0] = 1;
		FullVar.PACK_WOOFD[1] = 0;
		// SaveZDMax[1] at 0 makes reloads spend reserve. Setting it to 1, as the first test does,
		// makes them free.
		GameData.SaveZDMax[1] = 0;
		GameData.SaveWepDZd[1] = reserve;
	}

	@Test
	public void getLoadedTopsUpFromReserveOrFreeWhenInfinite() throws Exception {
		exclusive(() -> {
			armPistol(0);
			buildGame(1);
			RoleNode r = mc.fullVar.role;
			// Magazine 3 and reserve 20: the reload takes 7, giving 10 in the magazine and 13 in
			// reserve.
			RoleNode.Role_ZD[0] = 3;
			GameData.SaveWepDZd[1] = 20;
			r.getLoaded(0);
			assertEquals(10, RoleNode.Role_ZD[0]);
			assertEquals(13, GameData.SaveWepDZd[1]);
			RoleNode.Role_ZD[0] = 3;
			// Only 4 in reserve: 3 + 4 = 7 in the magazine and the reserve is emptied.
			GameData.SaveWepDZd[1] = 4;
			r.getLoaded(0);
			assertEquals(7, RoleNode.Role_ZD[0]);
			assertEquals(0, GameData.SaveWepDZd[1]);
			// With SaveZDMax at 1 the magazine fills to 10 and the reserve stays at 4.
			GameData.SaveZDMax[1] = 1;
			RoleNode.Role_ZD[0] = 3;
			GameData.SaveWepDZd[1] = 4;
			r.getLoaded(0);
			assertEquals(10, RoleNode.Role_ZD[0]);
			assertEquals(4, GameData.SaveWepDZd[1]);
			GameData.SaveZDMax[1] = 0;
		});
	}

	@Test
	public void emptyMagazineReloadsFromReserveThenHintsWhenNoneLeft() throws Exception {
		exclusive(() -> {
			armPistol(25);
			buildGame(1);
			// The build loaded 10 from the reserve of 25, leaving 15.
			frames(4);
			assertEquals(10, RoleNode.Role_ZD[0]);
			assertEquals(15, GameData.SaveWepDZd[1]);
			// Each round empties the magazine with ten shots. One more shot on empty starts a
			// reload, which is waited out.
			for (int round = 0; round < 2; round++) {
				for (int i = 0; i < 10; i++) {
					fire();
				}
				assertEquals(0, RoleNode.Role_ZD[0]);
				fire();
				assertTrue("reload starts", RoleNode.onShangDan);
				assertTrue(until(() -> !RoleNode.onShangDan, 300));
			}
			assertEquals("15 rounds: a full magazine, then 5", 5, RoleNode.Role_ZD[0]);
			assertEquals(0, GameData.SaveWepDZd[1]);
			for (int i = 0; i < 5; i++) {
				fire();
			}
			// The hint timer is cleared so that the shot on an empty gun with no reserve is seen
			// to set it.
			BG.help_sleep = 0;
			fire();
			assertTrue("no ammo hint", BG.help_sleep > 0);
			assertFalse(RoleNode.onShangDan);
			assertEquals(0, RoleNode.Role_ZD[0]);
			scene();
		});
	}

	@Test
	public void grenadeSpendsOneAndHurtsEveryNpc() throws Exception {
		exclusive(() -> {
			buildGame(1);
			FullVar f = mc.fullVar;
			// Spawns two type-1 NPCs by hand so that both can be checked after one grenade.
			f.nm.create(1, 300, 300);
			f.nm.create(1, 500, 300);
			NPC a = f.nm.npc[0], b = f.nm.npc[1];
			int hp = a.NPC_HP;
			// Exactly one grenade. The throw spends it, and reaching 0 sets the none-left hint at
			// once.
			GameData.SaveLeiNumData = 1;
			tap(f.bg.im_ui[0], f.bg.ui_x[f.bg.B_BS], f.bg.ui_y[f.bg.B_BS]);
			assertEquals(0, GameData.SaveLeiNumData);
			assertTrue("none-left hint", BG.lei_help_sleep > 0);
			assertTrue(until(() -> a.NPC_HP < hp, 100));
			// Both NPCs lose the same 15 HP, wherever they stand.
			assertEquals(hp - 15, a.NPC_HP);
			assertEquals(hp - 15, b.NPC_HP);
			scene();
		});
	}

	@Test
	public void nextBooEndsPerMissionMode() throws Exception {
		exclusive(() -> {
			FullVar f = mc.fullVar;
			buildGame(0); // level 0-0 waves {4, 9, 9, 9, 1}
			// Mode 0 with GameScreenNum 1 and GameNpcSum 0: NextBoo moves to wave 1 and loads its
			// 9 NPCs, and play continues.
			GameData.GameScreenNum = 1;
			GameData.GameNpcSum = 0;
			f.gameData.NextBoo();
			assertEquals(FullVar.Index_GAME, MC.canvasIndex);
			assertEquals(1, GameData.GameCreatBo);
			assertEquals(9, GameData.GameNpcSum);
			// From wave 3 the same call ends the level as a success instead of moving on.
			GameData.GameCreatBo = 3;
			GameData.GameScreenNum = 1;
			GameData.GameNpcSum = 0;
			f.gameData.NextBoo();
			assertEquals("last wave cleared", FullVar.Index_OVER, MC.canvasIndex);
			assertEquals(0, OverLayer.Index);

			buildGame(1);
			// Mode 1 with a kill target of 2: the first call keeps playing and the second ends the
			// level.
			GameData.GameMooKill = 2;
			GameData.GameScreenNum = 5;
			f.gameData.NextBoo();
			assertEquals(FullVar.Index_GAME, MC.canvasIndex);
			f.gameData.NextBoo();
			assertEquals("kill target reached", FullVar.Index_OVER, MC.canvasIndex);

			buildGame(2);
			// Mode 2 never ends on waves: NextBoo resets to wave 0 and loads 9 NPCs again.
			GameData.GameScreenNum = 1;
			GameData.GameNpcSum = 0;
			f.gameData.NextBoo();
			assertEquals("hold mode refills", FullVar.Index_GAME, MC.canvasIndex);
			assertEquals(0, GameData.GameCreatBo);
			assertEquals(9, GameData.GameNpcSum);
		});
	}

	@Test
	public void loadingOffersNextLockedWeaponAndSellsItForCoins() throws Exception {
		exclusive(() -> {
			FullVar f = mc.fullVar;
			f.creatIndex(FullVar.Index_LEVEL);
			// In SaveWepData 0 means owned. With 0, 2 and 3 owned and weapon 2 in slot 0, the
			// offer picks weapon 4.
			GameData.SaveWepData[0] = GameData.SaveWepData[2] = GameData.SaveWepData[3] = 0;
			FullVar.PACK_WOOFD[0] = 2;
			FullVar.PACK_WOOFD[1] = 0;
			GameData.SaveWepDZd[4] = 0;
			Loading l = f.loading;
			l.creatLoad(Loading.LEVEL_TO_GAME);
			assertEquals("first locked above weapon 2", 4, l.SetBuyID);
			scene();
			int price = Integer.parseInt(EqutLayer.equlStrings[4][1]);
			// One coin short: the weapon stays locked and no coins are taken.
			setMoney(price - 1);
			tap(l.im_load[6], l.B_Gun_x, l.B_Gun_y);
			assertEquals(1, GameData.SaveWepData[4]);
			assertEquals(price - 1, GameData.SaveMoneyData);
			// With price + 5 coins, 5 remain. The weapon becomes owned with four magazines of
			// reserve, and it takes slot 1, which held weapon 0.
			setMoney(price + 5);
			tap(l.im_load[6], l.B_Gun_x, l.B_Gun_y);
			assertEquals(0, GameData.SaveWepData[4]);
			assertEquals(5, GameData.SaveMoneyData);
			assertEquals(RoleNode.gunData[4][3] * 4, GameData.SaveWepDZd[4]);
			assertEquals("replaces the lower slot", 4, FullVar.PACK_WOOFD[1]);
			assertEquals(2, FullVar.PACK_WOOFD[0]);
			assertEquals(FullVar.Index_LOAD, MC.canvasIndex);
			scene();
		});
	}

	/**
	 * Same as MenuTest.coins. ResultRulesTest uses it too.
	 */
	static void setMoney(int m) {
		GameData.SaveMoneyData = m;
		GameData.t_MoneyOne = m * 2;
		GameData.t_MoneyTwo = m * 4;
	}
}

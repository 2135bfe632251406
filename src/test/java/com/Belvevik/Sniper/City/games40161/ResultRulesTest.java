/*
 * Checks how OverLayer scores a finished level. The over helper sets the level, kills, hit score
 * and outcome on statics, then rebuilds the results screen through creatIndex. Each call grants
 * its rewards again, so the calls run in sequence, each building on the money, experience and
 * saved ranks the previous one left. Saved entries are cleared first so that unlocks and best
 * ranks can be seen changing.
 */
package com.Belvevik.Sniper.City.games40161;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** OverLayer rules: stars (rank 1 best), coins, exp and level-up, unlocks, best kept, zone advance. */
public class ResultRulesTest extends PlayTestBase {

	/** Ends the running game at (level, sub) as FullVar does: OverLayer.Index, then creatIndex. */
	private OverLayer over(int level, int sub, int index, int kills, int hitScore) {
		// All of these must be set before creatIndex, because the results screen is computed from
		// them when it is built.
		GameData.GameLevel = level;
		GameData.GameSmalLevel = sub;
		RoleNode.killNPC = kills;
		GameData.GameHihgtAbcds = hitScore;
		OverLayer.Index = index;
		mc.fullVar.creatIndex(FullVar.Index_OVER);
		return mc.fullVar.overMenu;
	}

	@Test
	public void starsCoinsExpAndRoundsBack() throws Exception {
		exclusive(() -> {
			buildGame(1);
			// Hit scores of 36, 35, 30, 20 and 15 give ranks 1 to 5, so each rank's threshold lies
			// between two neighbouring values.
			int[] hitScores = { 36, 35, 30, 20, 15 };
			for (int i = 0; i < 5; i++) {
				assertEquals("stars for " + hitScores[i], i + 1, over(0, 0, 0, 0, hitScores[i]).HightScore);
			}
			GameData.SaveScoreData[1][0] = 0;
			PlayRulesTest.setMoney(1000);
			// A first win of level 1 with 10 kills: 10 × 31 + 200 = 510 coins, so 1000 becomes
			// 1510.
			assertEquals(10 * 31 + 200, over(1, 0, 0, 10, 25).getMoney);
			assertEquals(1510, GameData.SaveMoneyData);
			// The replay earns no better rank, so it pays half: 255, giving 1765.
			assertEquals("replay at no better stars: half", 255, over(1, 0, 0, 10, 25).getMoney);
			assertEquals(1765, GameData.SaveMoneyData);

			// At level 2 with 590 exp, this 2-kill win passes 600. The player reaches level 3 and
			// 300 is taken off. The next 1-kill win adds 5.
			GameData.Lvv = 2;
			GameData.SaveRoleExp = 590;
			over(0, 0, 0, 2, 40);
			assertEquals(3, GameData.Lvv);
			assertEquals("600 reached, 300 taken off", 300, GameData.SaveRoleExp);
			over(0, 0, 0, 1, 40);
			assertEquals(3, GameData.Lvv);
			assertEquals(305, GameData.SaveRoleExp);
			int money = GameData.SaveMoneyData;
			over(0, 0, 1, 10, 40);
			assertEquals("failure grants no exp", 305, GameData.SaveRoleExp);
			assertEquals("nor coins", money, GameData.SaveMoneyData);

			// Weapon 1 in slot 0 has 5 rounds loaded and 10 in reserve. The results screen returns
			// the loaded rounds, giving 15 in reserve and an empty magazine.
			FullVar.PACK_WOOFD[0] = 1;
			GameData.SaveWepDZd[1] = 10;
			RoleNode.Role_ZD[0] = 5;
			over(0, 0, 0, 0, 40);
			assertEquals("loaded rounds back to reserve", 15, GameData.SaveWepDZd[1]);
			assertEquals(0, RoleNode.Role_ZD[0]);
			scene();
		});
	}

	@Test
	public void unlockBestStarsAndZoneAdvance() throws Exception {
		exclusive(() -> {
			buildGame(1);
			// Clears the entries the wins below should set, so each unlock is observable.
			GameData.SaveLevelData[0][3] = GameData.SaveLevelData[0][4] = GameData.SaveLevelData[2][0] = 0;
			over(0, 2, 0, 0, 40);
			assertEquals(1, GameData.SaveLevelData[0][3]);
			over(0, 3, 1, 0, 40);
			assertEquals("failure unlocks nothing", 0, GameData.SaveLevelData[0][4]);
			over(1, 5, 0, 0, 40);
			assertEquals("sub-level 5 opens the next zone", 1, GameData.SaveLevelData[2][0]);
			// Ran only to see that a win at 4-5 builds without throwing.
			over(4, 5, 0, 0, 40);

			// Rank 20 gives 4 and is stored. The worse 15 keeps 4, 36 improves it to 1, and a
			// failure leaves it at 1.
			GameData.SaveScoreData[0][1] = 0; // rank 1 is the best, 0 no record
			over(0, 1, 0, 0, 20);
			assertEquals(4, GameData.SaveScoreData[0][1]);
			over(0, 1, 0, 0, 15);
			assertEquals("a worse rank keeps the best", 4, GameData.SaveScoreData[0][1]);
			over(0, 1, 0, 0, 36);
			assertEquals(1, GameData.SaveScoreData[0][1]);
			over(0, 1, 1, 0, 40);
			assertEquals("a failure keeps the best", 1, GameData.SaveScoreData[0][1]);

			// Back from a 1-5 win lands on the map with GameLevel moved on to 2.
			OverLayer o = over(1, 5, 0, 0, 40);
			scene();
			tap(o.im_re[1], o.re_x[o.B_BACK], o.re_y[o.B_BACK]);
			frames(25);
			assertEquals(FullVar.Index_LEVEL, MC.canvasIndex);
			assertEquals("zone advances after sub-level 5", 2, GameData.GameLevel);
		});
	}
}

/*
 * Drives the timed loading screen shown between the logo, menu, level-select, equipment and
 * gameplay screens. creatLoad loads this screen's bitmaps, picks a weapon to offer for sale and
 * makes the loading screen the active canvas. upData then advances the Load_t tick counter once
 * per call, and at fixed tick values it releases the previous screen's bitmaps and builds the next
 * one. For the two game-bound ids, Load_t starts at 0, so nothing advances until penUp sees the
 * Enter button released; while waiting, penDown and penUp also handle buying the offered weapon.
 * onDraw chooses its layout from Load_ID.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Loading {
	public static Loading load;
	// 掉出至MENU层
	public static final int CG_TO_MENU = 0;
	// 进入游戏
	public static final int LEVEL_TO_GAME = 1;
	// 掉出至LOVEL层
	public static final int GAME_TO_LEVEL = 2;
	// 掉出至LOVEL层
	public static final int OVER_TO_LEVEL = 3;
	// 返回游戏
	public static final int OVER_TO_GAME = 4;
	// 掉出至EQUL层
	public static final int OVER_TO_EQUL = 5;
	/**
	 * Transition id from the constants above; it selects the draw layout and which upData schedule
	 * runs.
	 */
	int Load_ID;
	/**
	 * Rotation passed to the spinning icon; it grows by 5 on every tick while loading advances.
	 */
	int Load_road;
	/**
	 * Tick counter: 0 means waiting for Enter, and any positive value grows by one per upData call
	 * and fires steps at set values.
	 */
	int Load_t;
	/**
	 * Slot 0 holds the logo and slots 3 to 6 hold the background, spinning icon, Enter button and
	 * buy button; the other slots are not set here.
	 */
	Bitmap im_load[] = new Bitmap[9];
	Random random = new Random();
	/**
	 * The *_sx fields are pressed states passed to drawButton: penDown sets them to 1 and penUp
	 * always resets them to 0.
	 */
	int B_Gun_x = 145, B_Gun_y = 250, B_Gun_sx = 0;
	int B_Enter_x = 645, B_Enter_y = 325, B_Enter_sx = 0;
	/**
	 * Higher of the two equipped weapon indices in FullVar.PACK_WOOFD.
	 */
	int ts_Gun;
	/**
	 * Index of the weapon previewed and offered for purchase; it keeps its previous value when the
	 * scan in creatLoad finds nothing.
	 */
	int SetBuyID = 12;

	/**
	 * Releases all nine slots, including those this id never loaded, then requests a garbage
	 * collection.
	 */
	public void closeBitmap() {
		for (int i = 0; i < im_load.length; i++) {
			Tools.closeimage(im_load[i]);
		}
		System.gc();
	}

	/**
	 * CG_TO_MENU loads only the logo into slot 0; every other id loads slots 3 to 6 and picks the
	 * weapon offered for purchase.
	 */
	public void creatLoad(int id) {
		if (id == CG_TO_MENU) {
			im_load[0] = Tools.createBitmapByStream("logo_0", "jpg");
			// Cleared so that MC's run loop calls upData and the tick counter can advance.
			MC.isPause = false;
		} else {
			// Music stops during the load; level-bound ids reopen it at tick 21 when the music
			// setting is on.
			Gdata.close_Music();
			im_load[3] = Tools.createBitmapByStream("load_bg", "jpg");
			im_load[4] = Tools.createBitmapByStream("load_quan");
			im_load[5] = Tools.createBitmapByStream("m_entr");
			im_load[6] = Tools.createBitmapByStream("load_js");
			// Equipped weapons sit in two slots, and the scan below starts after whichever index
			// is higher.
			if (FullVar.PACK_WOOFD[0] > FullVar.PACK_WOOFD[1]) {
				ts_Gun = FullVar.PACK_WOOFD[0];
			} else {
				ts_Gun = FullVar.PACK_WOOFD[1];
			}
			if (ts_Gun != FullVar.fullVar.levelMenu.im_wep.length - 1) {
				// Scans upward for the first weapon after ts_Gun whose SaveWepData entry is 1, the
				// state in which the buy button shows. Example: PACK_WOOFD {2, 5} gives ts_Gun 5;
				// with SaveWepData[6] == 0 and SaveWepData[7] == 1, the loop picks 7.
				for (int i = ts_Gun; i < FullVar.fullVar.levelMenu.im_wep.length - 1; i++) {
					if (GameData.SaveWepData[i + 1] == 0
							&& i == FullVar.fullVar.levelMenu.im_wep.length - 1) {
						SetBuyID = i + 1;
						break;
					} else if (GameData.SaveWepData[i + 1] == 1) {
						SetBuyID = i + 1;
						break;

					}
				}
			} else {
				// ts_Gun is already the last weapon index, so that weapon is offered itself.
				SetBuyID = ts_Gun;
			}
		}
		Load_ID = id;
		// Game-bound ids wait at 0 for the Enter button; the others start at 1 and begin advancing
		// on the next upData.
		if (Load_ID == LEVEL_TO_GAME || Load_ID == OVER_TO_GAME) {
			Load_t = 0;
		} else {
			Load_t = 1;
		}
		// Routes drawing and input to this loading screen until a later step switches the index.
		MC.canvasIndex = FullVar.Index_LOAD;
	}

	public void onDraw(Canvas canvas, Paint paint) {
		Tools.drawRectFall(canvas, 0, 0, MC.SCREEN_W, MC.SCREEN_H,
				15398911, 255, paint);
		if (Load_ID == LEVEL_TO_GAME || Load_ID == OVER_TO_GAME) {
			Tools.drawImageME(canvas, im_load[3], 0, 0, paint);
			// LOCALE_ID 0 draws the Chinese mission text; any other value draws the English text.
			if(MID.LOCALE_ID==0){
				// BOO_NONE reads waves from npcZLData, BOO_KILL reads the kill count from otherZLData
				// index 1, and BOO_TIME reads seconds from index 0.
				switch (GameData.GameMooIndex) {
				case GameData.BOO_NONE:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"此次任务目标:  抵御"
									+ GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0]
									+ "波尸潮！", 0xffffffff, 0, paint);
					break;
				case GameData.BOO_KILL:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"此次任务目标:  击杀"
									+ GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1]
									+ "个丧尸！", 0xffffffff, 0, paint);
					break;
				case GameData.BOO_TIME:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"此次任务目标:  坚守"
									+ GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0]
									+ "秒！", 0xffffffff, 0, paint);
					break;
				}
			}else{
				switch (GameData.GameMooIndex) {
				case GameData.BOO_NONE:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"Mission: Resist"
									+ GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0]
									+ "waves of zombies!", 0xffffffff, 0, paint);
					break;
				case GameData.BOO_KILL:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"Mission: Kill"
									+ GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1]
									+ "zombies!", 0xffffffff, 0, paint);
					break;
				case GameData.BOO_TIME:
					Tools.drawStringME(
							canvas,
							30,
							370,
							26,
							"Mission: Stand fast"
									+ GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0]
									+ "secs!", 0xffffffff, 0, paint);
					break;
				}
			}
			// The icon sits in the bottom-right corner and rotates by Load_road about its own
			// center, so it spins while Load_t advances.
			Tools.drawRoScImage_S(canvas, im_load[4], MC.SCREEN_W
					- im_load[4].getWidth(), MC.SCREEN_H
					- im_load[4].getHeight(), Load_road, 1, 1,
					im_load[4].getWidth() / 2, im_load[4].getHeight() / 2, paint);
			// Buttons show only while waiting for Enter, and the buy button also needs the offered
			// weapon's SaveWepData entry to be 1.
			if (Load_t == 0) {
				Tools.drawButton(canvas, im_load[5], B_Enter_x, B_Enter_y,
						B_Enter_sx, paint);
				if (GameData.SaveWepData[SetBuyID] == 1)
					Tools.drawButton(canvas, im_load[6], B_Gun_x, B_Gun_y,
							B_Gun_sx, paint);
			}
			Tools.drawRoScImage_S(canvas,
					FullVar.fullVar.levelMenu.im_wep[SetBuyID], 200, 135, 0,
					0.6f, 0.6f, 0, 0, paint);
			// This is the same string that penUp parses as the price of the offered weapon.
			Tools.drawStringME(canvas, 490, 330, 22,
					EqutLayer.equlStrings[SetBuyID][1], 0xffffffff, 0,
					paint);
		}
		// Level-bound ids draw the same screen without the mission text; their Load_t starts at 1,
		// so the button branch below is skipped.
		if (Load_ID == GAME_TO_LEVEL || Load_ID == OVER_TO_LEVEL
				|| Load_ID == OVER_TO_EQUL) {
			Tools.drawImageME(canvas, im_load[3], 0, 0, paint);
			Tools.drawRoScImage_S(canvas, im_load[4], MC.SCREEN_W
					- im_load[4].getWidth(), MC.SCREEN_H
					- im_load[4].getHeight(), Load_road, 1, 1,
					im_load[4].getWidth() / 2, im_load[4].getHeight() / 2, paint);
			if (Load_t == 0) {
				Tools.drawButton(canvas, im_load[5], B_Enter_x, B_Enter_y,
						B_Enter_sx, paint);
				if (GameData.SaveWepData[SetBuyID] == 1)
					Tools.drawButton(canvas, im_load[6], B_Gun_x, B_Gun_y,
							B_Gun_sx, paint);
			}
			Tools.drawRoScImage_S(canvas,
					FullVar.fullVar.levelMenu.im_wep[SetBuyID], 200, 135, 0,
					0.6f, 0.6f, 0, 0, paint);
			Tools.drawStringME(canvas, 490, 330, 22,
					EqutLayer.equlStrings[SetBuyID][1], 0xffffffff, 0,
					paint);
		}
		if (Load_ID == CG_TO_MENU)
			Tools.drawImageME(canvas, im_load[0], 0, 0, paint);

	}

	public void penDown() {
		// The logo screen has no buttons, and slots 3 to 6 are not loaded for it.
		if (Load_ID == CG_TO_MENU)
			return;
		// Pressed states only change how the buttons are drawn; the actions themselves happen in
		// penUp.
		if (Tools.getPenDownRect(im_load[6], B_Gun_x, B_Gun_y)
				&& (Load_ID == LEVEL_TO_GAME || Load_ID == OVER_TO_GAME))
			B_Gun_sx = 1;
		if (Load_ID == LEVEL_TO_GAME && Load_t == 0
				&& Tools.getPenDownRect(im_load[5], B_Enter_x, B_Enter_y)) {
			B_Enter_sx = 1;
		}
	}

	public void penUp() {
		if (Load_ID != CG_TO_MENU) {
			// 只有购买按钮显示时才可购买
			if (Tools.getPenDownRect(im_load[6], B_Gun_x, B_Gun_y)
					&& (Load_ID == LEVEL_TO_GAME || Load_ID == OVER_TO_GAME)
					&& Load_t == 0 && GameData.SaveWepData[SetBuyID] == 1) {
				// The price comes from equlStrings[SetBuyID][1]. When the player can afford it,
				// the price is deducted, the weapon's SaveWepData entry is set to 0 so the buy
				// button no longer shows, four times gunData[SetBuyID][3] is added to SaveWepDZd,
				// and the data is saved.
				if (Gdata.g_getAnyMoney(Tools
						.getStringToInt(EqutLayer.equlStrings[SetBuyID][1]))) {
					Gdata.g_subMoney(Tools.getStringToInt(EqutLayer.equlStrings[SetBuyID][1]));
					GameData.SaveWepData[SetBuyID] = 0;
					GameData.SaveWepDZd[SetBuyID] += RoleNode.gunData[SetBuyID][3] * 4;
					// The bought weapon replaces the slot that holds the lower index, or slot 0 on
					// a tie. Example: PACK_WOOFD {2, 5} with SetBuyID 7 becomes {7, 5}.
					if (FullVar.PACK_WOOFD[0] > FullVar.PACK_WOOFD[1]) {
						FullVar.PACK_WOOFD[1] = SetBuyID;
					} else {
						FullVar.PACK_WOOFD[0] = SetBuyID;
					}
					Gdata.SaveData();
				} else {
					Tools.ToastMoneyNull();
				}
			}
			// Releasing Enter starts the countdown; from here upData advances Load_t and the
			// buttons stop being drawn.
			if ((Load_ID == LEVEL_TO_GAME || Load_ID == OVER_TO_GAME) && Load_t == 0
					&& Tools.getPenDownRect(im_load[5], B_Enter_x, B_Enter_y)) {
				Load_t = 1;
			}
		}
		// Reset on every release so that no button stays drawn as pressed.
		B_Enter_sx = 0;
		B_Gun_sx = 0;
	}

	public void upData() {
		// Load_t is incremented before the schedules below, so after 1 the first value they see is
		// 2, and each case fires once as the counter passes it.
		if (Load_t > 0) {
			Load_road += 5;
			Load_t++;
		}
		if (Load_ID == CG_TO_MENU) {
			switch (Load_t) {
			// init must run before creatIndex(Index_MENU). The logo bitmap is released only after
			// the menu exists.
			case 98:
				FullVar.fullVar.init();
				break;
			case 100:
				FullVar.fullVar.creatIndex(FullVar.Index_MENU);

				closeBitmap();
				break;
			}
		}
		// Game-bound schedule: tick 11 frees the menu screens' bitmaps, ticks 17, 21 and 31 build
		// the game in that order, and tick 40 switches drawing to the game.
		if (Load_ID == LEVEL_TO_GAME) {
			switch (Load_t) {
			case 11:
				FullVar.fullVar.levelMenu.closeBitmap();
				FullVar.fullVar.tm.closeBitmap();
				FullVar.fullVar.equtMenu.closeBitmap();
				FullVar.fullVar.cjLayer.closeBitmap();
				FullVar.fullVar.prizeLayer.closeBitmap();
				FullVar.fullVar.gunZBLayer.closeBitmap();
				break;
			case 17:
				FullVar.fullVar.creatGAME(2);// 读取道具
				break;
			case 21:
				FullVar.fullVar.creatGAME(0);// 读取背景，怪，地图等
				FullVar.fullVar.bg.CreatTx();
				break;
			case 31:
				FullVar.fullVar.creatGAME(1);// 读取角色
				break;
			case 40:
				MC.canvasIndex = FullVar.Index_GAME;
				FullVar.fullVar.gameData.creatTore();
				break;
			}
		}
		// Same build steps as the schedule above, but tick 11 frees the previous game's and the
		// game-over screen's bitmaps.
		if (Load_ID == OVER_TO_GAME) {
			switch (Load_t) {
			case 11:
				FullVar.fullVar.bg.closeBitmap();
				FullVar.fullVar.role.closeBitmap();
				FullVar.fullVar.nm.closeBitmap();
				FullVar.fullVar.tm.closeBitmap();
				FullVar.fullVar.overMenu.closeBitmap();
				break;
			case 17:
				FullVar.fullVar.creatGAME(2);// 读取道具
				break;
			case 21:
				FullVar.fullVar.creatGAME(0);// 读取背景，怪，地图等
				FullVar.fullVar.bg.CreatTx();
				break;
			case 31:
				FullVar.fullVar.creatGAME(1);// 读取角色
				break;
			case 40:
				MC.canvasIndex = FullVar.Index_GAME;
				FullVar.fullVar.gameData.creatTore();
				break;
			}
		}
		// Tick 21 builds the level screen first and frees this screen's own bitmaps last, after
		// the music check.
		if (Load_ID == GAME_TO_LEVEL) {
			switch (Load_t) {
			case 11:
				FullVar.fullVar.bg.closeBitmap();
				FullVar.fullVar.role.closeBitmap();
				FullVar.fullVar.nm.closeBitmap();
				FullVar.fullVar.tm.closeBitmap();
				break;
			case 21:
				FullVar.fullVar.creatIndex(FullVar.Index_LEVEL);
				if (Gdata.MUSIC_MOUNT == Gdata.MUSIC_OPEN)
					Gdata.open_Music(1);
				closeBitmap();
				break;
			}
		}
		if (Load_ID == OVER_TO_LEVEL) {
			int score;
			switch (Load_t) {
			case 11:
				FullVar.fullVar.bg.closeBitmap();
				FullVar.fullVar.role.closeBitmap();
				FullVar.fullVar.nm.closeBitmap();
				FullVar.fullVar.tm.closeBitmap();
				FullVar.fullVar.overMenu.closeBitmap();
				break;
			case 21:
				FullVar.fullVar.creatIndex(FullVar.Index_LEVEL);
				// A stage with GameSmalLevel 5 or more, a GameLevel below 4 and a positive saved
				// score moves GameLevel on by one. Example: GameLevel 1, GameSmalLevel 5 and score
				// 300 give GameLevel 2; a score of 0 keeps 1.
				if (GameData.GameSmalLevel >= 5 && GameData.GameLevel < 4) {
					score = GameData.SaveScoreData[GameData.GameLevel][GameData.GameSmalLevel];
					if (score > 0) {
						GameData.GameLevel++;
					}
				}
				// Picks a new background index through Tools.math_random with bounds 0 and 3.
				GameData.GameRandBg = Tools.math_random(random, 0, 3);
				FullVar.fullVar.levelMenu.Index = FullVar.fullVar.levelMenu.LevelIndex_L;
				if (Gdata.MUSIC_MOUNT == Gdata.MUSIC_OPEN)
					Gdata.open_Music(1);
				closeBitmap();
				break;
			}
		}
		if (Load_ID == OVER_TO_EQUL) {
			switch (Load_t) {
			case 11:
				FullVar.fullVar.bg.closeBitmap();
				FullVar.fullVar.role.closeBitmap();
				FullVar.fullVar.nm.closeBitmap();
				FullVar.fullVar.tm.closeBitmap();
				FullVar.fullVar.overMenu.closeBitmap();
				break;
			case 21:
				FullVar.fullVar.creatIndex(FullVar.Index_LEVEL);
				// The level screen is built before the equipment screen, so both exist when
				// loading ends.
				FullVar.fullVar.creatIndex(FullVar.Index_EQUT);
				if (Gdata.MUSIC_MOUNT == Gdata.MUSIC_OPEN)
					Gdata.open_Music(1);
				closeBitmap();
				break;
			}
		}
	}

}

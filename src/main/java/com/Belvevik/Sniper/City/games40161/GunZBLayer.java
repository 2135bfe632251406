/*
 * Runs the gear screen shown before a level: it loads its bitmaps once, draws the two packed
 * weapons with their ammo, grenade and medkit counts, money, level number, five medal slots and a
 * pulsing plus icon, and turns taps into purchases or screen changes. Touch handling is two-phase:
 * penDown only marks the button under the finger in gun_sx, and penUp repeats the same hit tests,
 * runs the action and then clears every mark. upData must be called each frame to animate the plus
 * icon's scale, which onDraw reads. Counts and money live in GameData and are changed through
 * Gdata.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldalin.core.Adunion;

import java.util.Random;

public class GunZBLayer {
	/**
	 * Each row is {x, y, width, height} of a tap rectangle; rows 0 and 1 sit where onDraw places
	 * the two weapon icons, (270,80) and (530,80), and the touch loops test only those two rows.
	 */
	public static int zbData[][] = { { 270, 80, 230, 160 },
			{ 530, 80, 230, 160 }, { 270, 250, 230, 160 },
			{ 530, 250, 230, 160 }, };
	public final int GZBMAX = 40;
	public final int G_ZHU = 0;
	public final int G_FU = 1;
	public final int G_LEI = 2;
	public final int G_HP = 3;
	public final int G_BACK = 4;
	public final int G_PLAY = 5;
	public final int G_CJ = 6;
	public final int G_PRIZE = 7;
	public final int G_BUYMONEY = 8;
	public final int G_EVERY = 9;
	Bitmap im_gun[] = new Bitmap[GZBMAX];
	public int gun_x[] = new int[GZBMAX];
	public int gun_y[] = new int[GZBMAX];
	/**
	 * Press marks per position slot: penDown sets 1, penUp resets every entry to 0, and onDraw
	 * passes the value to Tools.drawButton.
	 */
	public int gun_sx[] = new int[GZBMAX];
	Random random = new Random();
	/**
	 * lb_sx is the plus icon's draw scale; the parity of lb_sleep picks whether upData shrinks or
	 * grows it.
	 */
	public double lb_sx;
	public int lb_sleep;

	public GunZBLayer() {
		// Slots are filled in order, so the G_ constants name slots, not pictures; onDraw and the
		// hit tests pair image slot k+1 with position slot k, for example im_gun[G_FU] drawn at
		// gun_x[G_ZHU]. Slot 0 is the full-screen background.
		im_gun[G_ZHU] = Tools.createBitmapByStream("gun_bg", "jpg");
		im_gun[G_FU] = Tools.createBitmapByStream("gun_zhu");
		im_gun[G_LEI] = Tools.createBitmapByStream("gun_fu");
		im_gun[G_HP] = Tools.createBitmapByStream("gun_lei");
		im_gun[G_BACK] = Tools.createBitmapByStream("gun_hp");
		im_gun[G_PLAY] = Tools.createBitmapByStream("equl_back");
		im_gun[G_CJ] = Tools.createBitmapByStream("equl_play");
		im_gun[G_PRIZE] = Tools.createBitmapByStream("eq_cj");
		im_gun[G_BUYMONEY] = Tools.createBitmapByStream("eq_pr");
		im_gun[G_EVERY] = Tools.createBitmapByStream("xunzhang_0_0");
		im_gun[G_EVERY + 1] = Tools.createBitmapByStream("xunzhang_1_0");
		im_gun[G_EVERY + 2] = Tools.createBitmapByStream("xunzhang_2_0");
		im_gun[G_EVERY + 3] = Tools.createBitmapByStream("xunzhang_3_0");
		im_gun[G_EVERY + 4] = Tools.createBitmapByStream("xunzhang_4_0");
		im_gun[G_EVERY + 5] = Tools.createBitmapByStream("xunzhang_0_1");
		im_gun[G_EVERY + 6] = Tools.createBitmapByStream("xunzhang_1_1");
		im_gun[G_EVERY + 7] = Tools.createBitmapByStream("xunzhang_2_1");
		im_gun[G_EVERY + 8] = Tools.createBitmapByStream("xunzhang_3_1");
		im_gun[G_EVERY + 9] = Tools.createBitmapByStream("xunzhang_4_1");
		im_gun[G_EVERY + 10] = Tools.createBitmapByStream("jiahao");
		im_gun[G_EVERY + 11] = Tools.createBitmapByStream("every_but");

		gun_x[G_ZHU] = 300;
		gun_y[G_ZHU] = 200;
		gun_x[G_FU] = 550;
		gun_y[G_FU] = 200;

		gun_x[G_LEI] = 300;
		gun_y[G_LEI] = 366;
		gun_x[G_HP] = 550;
		gun_y[G_HP] = 366;

		gun_x[G_BACK] = 375;
		gun_y[G_BACK] = 0;

		gun_x[G_CJ] = 510;
		gun_y[G_CJ] = 0;

		gun_x[G_PRIZE] = 743;
		gun_y[G_PRIZE] = 400;

		gun_x[G_BUYMONEY] = 200;
		gun_y[G_BUYMONEY] = -1;

		gun_x[G_EVERY] = 300;
		gun_y[G_EVERY] = 0;

		// im_gun[G_CJ] is the image drawn at the G_PLAY position, so subtracting its width
		// right-aligns that button; a 120-px image lands at SCREEN_W - 120.
		gun_x[G_PLAY] = MC.SCREEN_W - im_gun[G_CJ].getWidth();
		gun_y[G_PLAY] = 0;
		for (int i = 0; i < gun_sx.length; i++) {
			gun_sx[i] = 0;
		}

		lb_sx = 1;
		lb_sleep = 0;
	}
	
	/**
	 * s = 0 buys a grenade for 1000 and s = 1 a medkit for 500; money is checked before it is
	 * subtracted and the data saved, and any other s does nothing.
	 */
	public void buyEqul(int s) {
		switch (s) {
		case 0:
			if (Gdata.g_getAnyMoney(1000)) {
				Gdata.g_subMoney(1000);
				GameData.SaveLeiNumData += 1;
				Gdata.SaveData();

			} else {
				Tools.ToastMoneyNull();
			}
			break;
		case 1:
			if (Gdata.g_getAnyMoney(500)) {
				Gdata.g_subMoney(500);
				GameData.SaveHpNumData += 1;
				Gdata.SaveData();

			} else {
				Tools.ToastMoneyNull();
			}
			break;
		}
	}

	/**
	 * Passes all 40 slots, including the never-assigned ones from 21 up, to Tools.closeimage.
	 */
	public void closeBitmap() {
		for (int i = 0; i < im_gun.length; i++) {
			Tools.closeimage(im_gun[i]);
		}
	}

	/**
	 * Drawn back to front, so the background must come first; weapon icons are scaled to 0.4.
	 */
	public void onDraw(Canvas canvas, Paint paint) {
		Tools.drawImageME(canvas, im_gun[G_ZHU], 0, 0, paint);

		Tools.drawRoScImage_S(canvas,
				FullVar.fullVar.levelMenu.im_wep[FullVar.PACK_WOOFD[0]], 270,
				80, 0, 0.4f, 0.4f, 0, 0, paint);

		Tools.drawRoScImage_S(canvas,
				FullVar.fullVar.levelMenu.im_wep[FullVar.PACK_WOOFD[1]], 530,
				80, 0, 0.4f, 0.4f, 0, 0, paint);

		Tools.drawButton(canvas, im_gun[G_FU], gun_x[G_ZHU], gun_y[G_ZHU],
				gun_sx[G_ZHU], paint);

		// A SaveZDMax value of 1 shows a small infinite-ammo label instead of the ammo count from
		// SaveWepDZd.
		if (GameData.SaveZDMax[FullVar.PACK_WOOFD[0]] == 1) {
			if (MID.LOCALE_ID == 0) {
				Tools.drawStringME(canvas, gun_x[G_ZHU] + 100,
						gun_y[G_ZHU] + 28, 15, "无限", -1, 0, paint);
			} else
				Tools.drawStringME(canvas, gun_x[G_ZHU] + 100,
						gun_y[G_ZHU] + 28, 15, "Infinite", -1, 0, paint);
		} else
			Tools.drawStringME(canvas, gun_x[G_ZHU] + 95, gun_y[G_ZHU] + 28,
					28, "" + GameData.SaveWepDZd[FullVar.PACK_WOOFD[0]],
					-1, 0, paint);

		Tools.drawButton(canvas, im_gun[G_LEI], gun_x[G_FU], gun_y[G_FU],
				gun_sx[G_FU], paint);

		if (GameData.SaveZDMax[FullVar.PACK_WOOFD[1]] == 1) {
			if (MID.LOCALE_ID == 0) {
				Tools.drawStringME(canvas, gun_x[G_FU] + 100,
						gun_y[G_FU] + 28, 15, "无限", -1, 0, paint);
			} else
				Tools.drawStringME(canvas, gun_x[G_FU] + 100,
						gun_y[G_FU] + 28, 15, "Infinite", -1, 0, paint);
		} else
			Tools.drawStringME(canvas, gun_x[G_FU] + 95, gun_y[G_FU] + 28, 28,
					"" + GameData.SaveWepDZd[FullVar.PACK_WOOFD[1]],
					-1, 0, paint);

		Tools.drawButton(canvas, im_gun[G_HP], gun_x[G_LEI], gun_y[G_LEI],
				gun_sx[G_LEI], paint);
		Tools.drawStringME(canvas, gun_x[G_LEI] + 90, gun_y[G_LEI] + 28, 28, ""
				+ GameData.SaveLeiNumData, -1, 0, paint);

		Tools.drawButton(canvas, im_gun[G_BACK], gun_x[G_HP], gun_y[G_HP],
				gun_sx[G_HP], paint);
		Tools.drawStringME(canvas, gun_x[G_HP] + 100, gun_y[G_HP] + 28, 28, ""
				+ GameData.SaveHpNumData, -1, 0, paint);

		// Lvv is zero-based, so a stored 0 is shown as level 1.
		Tools.drawStringME(canvas, 237, 401, 28, "" + (GameData.Lvv + 1),
				-1, 0, paint);

		Tools.drawButton(canvas, im_gun[G_PLAY], gun_x[G_BACK], gun_y[G_BACK],
				gun_sx[G_BACK], paint);

		Tools.drawButton(canvas, im_gun[G_CJ], gun_x[G_PLAY], gun_y[G_PLAY],
				gun_sx[G_PLAY], paint);

		// Medals earned use the second image set: with SaveXunZhangNum = 3, slots 0-2 draw
		// xunzhang_i_1 and slots 3-4 xunzhang_i_0, at x = 490, 537, 584, 631, 678.
		for (int i = 0; i < 5; i++) {
			if (i < GameData.SaveXunZhangNum) {
				Tools.drawImageME(canvas, im_gun[G_EVERY + 5 + i], i * 47 + 490,
						419, paint);
			} else {
				Tools.drawImageME(canvas, im_gun[G_EVERY + i], i * 47 + 490,
						419, paint);
			}
		}

		Tools.drawButton(canvas, im_gun[G_PRIZE], gun_x[G_CJ], gun_y[G_CJ],
				gun_sx[G_CJ], paint);

		Tools.drawButton(canvas, im_gun[G_BUYMONEY], gun_x[G_PRIZE],
				gun_y[G_PRIZE], gun_sx[G_PRIZE], paint);
		Tools.drawButton(canvas, im_gun[G_EVERY + 11], gun_x[G_EVERY],
				gun_y[G_EVERY], gun_sx[G_EVERY], paint);
		Tools.drawStringME(canvas, 120, 35, 30, "" + GameData.SaveMoneyData,
				-1, 0, paint);
		// The plus icon is scaled by lb_sx around its own centre (half width, half height).
		Tools.drawRoScImage_S(canvas, im_gun[G_EVERY + 10], gun_x[G_BUYMONEY],
				gun_y[G_BUYMONEY], 0, lb_sx, lb_sx,
				im_gun[G_EVERY + 10].getWidth() / 2,
				im_gun[G_EVERY + 10].getHeight() / 2, paint);
	}

	/**
	 * Only marks buttons as pressed; actions wait for penUp so a release outside the button does
	 * nothing.
	 */
	public void penDown() {
		if (Tools.getPenDownRect(im_gun[G_EVERY + 10], gun_x[G_BUYMONEY],
				gun_y[G_BUYMONEY])) {
			gun_sx[G_BUYMONEY] = 1;
		}

		for (int i = 0; i < 2; i++) {
			if (Tools.getPenDownRect(zbData[i][0], zbData[i][1], zbData[i][2],
					zbData[i][3])) {
				switch (i) {
				case 0:
					gun_sx[G_ZHU] = 1;
					break;
				case 1:
					gun_sx[G_FU] = 1;
					break;
				case 2:
					gun_sx[G_LEI] = 1;
					break;
				case 3:
					gun_sx[G_HP] = 1;
					break;
				}
			}
		}

		if (Tools.getPenDownRect(im_gun[G_HP], gun_x[G_LEI], gun_y[G_LEI])) {
			gun_sx[G_LEI] = 1;
		}
		if (Tools
				.getPenDownRect(im_gun[G_BACK], gun_x[G_HP], gun_y[G_HP])) {
			gun_sx[G_HP] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_PLAY], gun_x[G_BACK], gun_y[G_BACK])) {
			gun_sx[G_BACK] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_CJ], gun_x[G_PLAY], gun_y[G_PLAY])) {
			gun_sx[G_PLAY] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_PRIZE], gun_x[G_CJ], gun_y[G_CJ])) {
			gun_sx[G_CJ] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_BUYMONEY], gun_x[G_PRIZE],
				gun_y[G_PRIZE])) {
			gun_sx[G_PRIZE] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_EVERY + 11], gun_x[G_EVERY],
				gun_y[G_EVERY])) {
			gun_sx[G_EVERY] = 1;
		}
	}

	/**
	 * Each hit test runs again on release, so an action fires only if the touch ends inside that
	 * button; all press marks are cleared at the end whatever was hit.
	 */
	public void penUp() {
		if (Tools.getPenDownRect(im_gun[G_EVERY + 10], gun_x[G_BUYMONEY],
				gun_y[G_BUYMONEY])) {
			gun_sx[G_BUYMONEY] = 1;
			Adunion.getInstance(MID.mid).linkTo("gaincoins");
		}
		for (int i = 0; i < 2; i++) {
			if (Tools.getPenDownRect(zbData[i][0], zbData[i][1], zbData[i][2],
					zbData[i][3])) {
				switch (i) {
				case 0:
					FullVar.fullVar.creatIndex(FullVar.Index_EQUT);
					// PACK_ID records which of the two packed weapons the equipment screen will
					// edit.
					FullVar.PACK_ID = 0;
					break;
				case 1:
					FullVar.fullVar.creatIndex(FullVar.Index_EQUT);
					FullVar.PACK_ID = 1;
					break;
				case 2:
					if (MID.LOCALE_ID == 0)
						FullVar.fullVar.setWindows(1, "是否花费1000购买手雷一颗");// 选择是否购买手雷
					else
						FullVar.fullVar.setWindows(1, "Cost1000to buy a grenade?");
					break;
				case 3:
					if (MID.LOCALE_ID == 0)
						FullVar.fullVar.setWindows(2, "是否花费500购买一个医疗包");// 选择是否购买医疗包
					else
						FullVar.fullVar.setWindows(2, "Cost500 to buy a medicine bag?");
					break;
				}
			}
		}

		if (Tools.getPenDownRect(im_gun[G_HP], gun_x[G_LEI], gun_y[G_LEI])) {
			buyEqul(0);
		}
		if (Tools
				.getPenDownRect(im_gun[G_BACK], gun_x[G_HP], gun_y[G_HP])) {
			buyEqul(1);
		}
		if (Tools.getPenDownRect(im_gun[G_PLAY], gun_x[G_BACK], gun_y[G_BACK])) {
			FullVar.fullVar.creatIndex(FullVar.Index_LEVEL);
		}
		if (Tools.getPenDownRect(im_gun[G_CJ], gun_x[G_PLAY], gun_y[G_PLAY])) {
			// Picks a random game mode index from Tools.math_random, plays a sound and starts the
			// level loading screen.
			GameData.GameMooIndex = Tools.math_random(random, 0, 2);
			Gdata.sound_creat(39);// 播放音效
			FullVar.fullVar.loading.creatLoad(Loading.LEVEL_TO_GAME);
		}
		if (Tools.getPenDownRect(im_gun[G_PRIZE], gun_x[G_CJ], gun_y[G_CJ])) {
			FullVar.fullVar.creatIndex(FullVar.Index_CJ);
			gun_sx[G_CJ] = 1;

		}

		if (Tools.getPenDownRect(im_gun[G_BUYMONEY], gun_x[G_PRIZE],
				gun_y[G_PRIZE])) {
			FullVar.fullVar.creatIndex(FullVar.Index_PRIZE);
			gun_sx[G_PRIZE] = 1;
		}
		if (Tools.getPenDownRect(im_gun[G_EVERY + 11], gun_x[G_EVERY],
				gun_y[G_EVERY])) {
			FullVar.fullVar.creatIndex(FullVar.Index_EVERY);
		}
		for (int i = 0; i < gun_sx.length; i++) {
			gun_sx[i] = 0;
		}
	}

	/**
	 * Scale oscillates: from 1 it drops 0.018 per call until it is at or below 0.9 (about 6 calls,
	 * near 0.892), then rises 0.05 per call until at or above 1.1 (about 5 calls, near 1.142), and
	 * repeats.
	 */
	public void upData() {
		if (lb_sleep % 2 == 0) {
			lb_sx -= 0.018f;

			if (lb_sx <= 0.9f) {
				lb_sleep++;
			}
		} else {
			lb_sx += 0.05f;
			if (lb_sx >= 1.1f) {
				lb_sleep++;
			}
		}
	}

}

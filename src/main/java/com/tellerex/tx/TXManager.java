/*
 * Holds a fixed pool of up to 400 effects and one bitmap cache for each effect type. create places
 * a new effect in the first free slot and loads that type's frames the first time they are needed.
 * Each tick, upData advances every live effect and frees its slot once deadState is set. The game
 * draws effects in two passes: onDraw covers effects with any ID other than TX_ID_STARTTIAO, and
 * onDrawX covers effects with that ID. Because the passes are separate, the order in which they
 * are called decides which group is drawn on top.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;


public class TXManager {
	Random random = new Random();
	public final static int TX_ID_LEI = 101;
	public final static int TX_ID_SHANGDAN = 102;
	public final static int TX_ID_STARTTIAO = 103;
	public TX[] tx = null;
	/**
	 * Pool size. When all 400 slots are full, create does nothing.
	 */
	public final static int TXMAX = 400;
	/**
	 * Number of bitmap cache rows, one per effect type. A type id maps to row id - 1.
	 */
	protected final int TXSTYSTATE = 40;
	/**
	 * Maximum frames per effect type, so the num passed to getBitmapID must not exceed 40.
	 */
	protected final int TX_ONENUM = 40;
	protected Bitmap im_tx[][] = null;
	protected int[] txGmaxSprImg = null;

	public TXManager() {
		tx = new TX[TXMAX];
		txGmaxSprImg = new int[TXSTYSTATE];
		im_tx = new Bitmap[TXSTYSTATE][TX_ONENUM];
	}

	/**
	 * Creates one effect of each type 1 to 17 off-screen so that create loads every type's
	 * bitmaps, then empties every pool slot. Only the bitmap cache keeps anything from this call.
	 */
	public void TX_NULL() {
		for (int i = 1; i < 18; i++) {
			create(i, -1000, -1000, 1);
		}
		for (int i = 0; i < tx.length; i++) {
			if (tx[i] != null)
				tx[i] = null;

		}
	}

	public void closeBitmap() {
		for (int i = 0; i < im_tx.length; i++) {
			for (int j = 0; j < im_tx[0].length; j++) {
				Tools.closeimage(im_tx[i][j]);
			}
			// Resetting the flag makes the next create of this type reload its bitmaps.
			txGmaxSprImg[i] = 0;
		}
		for (int i = 0; i < tx.length; i++) {
			tx[i] = null;
		}
	}

	public void create(int id, int x, int y, float value) {
		// Takes the first empty slot only. An id outside 1 to 17 ends the loop at that slot
		// without creating anything.
		for (int i = 0; i < tx.length; i++) {
			if (tx[i] != null)
				continue;
			switch (id) {
			case 1:
				// Type id 1 uses cache row 0, which holds frames "tx_xue_1_0" through
				// "tx_xue_1_7". Every case follows the same id - 1 mapping.
				getBitmapID(id - 1, "tx_xue_1_", 8);
				tx[i] = new TX_XUE(im_tx[id - 1], x, y, value);
				break;
			case 2:
				getBitmapID(id - 1, "end_up_", 7);
				tx[i] = new TX_ShangDan(im_tx[id - 1], x, y, (int) value);
				break;
			case 3:
				getBitmapID(id - 1, "tx_ball_0_", 12);
				tx[i] = new TX_LEI_BALL(im_tx[id - 1], x, y, value);
				break;
			case 4:
				getBitmapID(id - 1, "tx_dk_", 1);
				// Passes a ground level of 680 in place of value.
				tx[i] = new TX_DK(im_tx[id - 1], x, y, 680);
				break;
			case 5:
				getBitmapID(id - 1, "tx_xue_0_", 8);
				tx[i] = new TX_XUE2(im_tx[id - 1], x, y, value);
				break;
			case 6:
				// Types 6 and 7 use the same image name but different cache rows, so the image is
				// loaded once for each row.
				getBitmapID(id - 1, "time_", 1);
				tx[i] = new TX_Sleep(im_tx[id - 1], x, y, 0);
				break;
			case 7:
				getBitmapID(id - 1, "time_", 1);
				tx[i] = new TX_JMONEY(im_tx[id - 1], x, y, value);
				break;
			case 8:
				getBitmapID(id - 1, "tx_role_onhit_", 2);
				tx[i] = new TX_RoleOnHit(im_tx[id - 1], x, y, value);
				break;
			case 9:
				getBitmapID(id - 1, "kong_", 1);
				tx[i] = new TX_DanKong(im_tx[id - 1], x, y, value);
				break;
			case 10:
				getBitmapID(id - 1, "love_ts_", 5);
				tx[i] = new TX_GameTS(im_tx[id - 1], x, y, 0);
				break;
			case 11:
				getBitmapID(id - 1, "lei", 5);
				tx[i] = new TX_LEI(im_tx[id - 1], x, y, 0);
				break;
			case 12:
				getBitmapID(id - 1, "add_hp_", 7);
				tx[i] = new TX_addHP(im_tx[id - 1], x, y, (int)value);
				break;
			case 13:
				getBitmapID(id - 1, "bg_yan_", 2);
				tx[i] = new TX_BgYun(im_tx[id - 1], x, y, (int)value);
				break;
			case 14:
				getBitmapID(id - 1, "zhadan_", 7);
				tx[i] = new TX_ZhaDan(im_tx[id - 1], x, y, 0);
				break;
			case 15:
				getBitmapID(id - 1, "tx_t_", 7);
				tx[i] = new TX_TU(im_tx[id - 1], x, y, value);
				break;
			case 16:
				getBitmapID(id - 1, "game_dj_", 1);
				tx[i] = new TX_DJ(im_tx[id - 1], x, y, (int)value);
				break;
			case 17:
				getBitmapID(id - 1, "top_dj_", 4);
				tx[i] = new TX_DJ_Top(im_tx[id - 1], x, y, (int)value);
				break;
			}
			break;
		}
	}

	/**
	 * Loads frames path + 0 through path + (num - 1) into row arrID. It does this only the first
	 * time, because the counter at that index is no longer 0 afterwards.
	 */
	public void getBitmapID(int arrID, String path, int num) {
		if (txGmaxSprImg[arrID] == 0) {
			txGmaxSprImg[arrID]++;
			for (int i = 0; i < num; i++) {
				im_tx[arrID][i] = Tools.createBitmapByStream(path + i);
			}
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		for (int i = 0; i < tx.length; i++) {
			if (tx[i] == null)
				continue;
			if (tx[i].ID != TX_ID_STARTTIAO) {
				tx[i].onDraw(canvas, paint);
			}
		}
	}

	public void onDrawX(Canvas canvas, Paint paint) {
		for (int i = 0; i < tx.length; i++) {
			if (tx[i] == null)
				continue;
			if (tx[i].ID == TX_ID_STARTTIAO) {
				tx[i].onDrawX(canvas, paint);
			}
		}
	}

	public void upData() {
		for (int i = 0; i < tx.length; i++) {
			if (tx[i] == null)
				continue;
			tx[i].upData();
			// An effect created during its own upData goes into the first free slot. If that slot
			// comes after i, the new effect is also updated in this same pass.
			if (tx[i].deadState)
				tx[i] = null;
		}
	}
}

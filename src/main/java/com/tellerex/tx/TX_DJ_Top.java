/*
 * A reward icon drawn in onDrawX. It fades in, waits, then grants one reward chosen by its tag and
 * removes itself.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.GameData;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.RoleNode;

import java.util.Random;

public class TX_DJ_Top extends TX {
	static int[][] fsData = { { 0 }, { 1 }, { 2 }, { 3 }, { 0 }
	};
	public Random random = new Random();
	protected int dead_t;
	protected int vy;
	public TX_DJ_Top(Bitmap[] image, int x, int y, int tag) {
		super(x, y, image, fsData);
		center_id = 1;
		// The tag is used both as the frame row and as the reward selector.
		actionID = tag;
		alph = 255;
		sx = 1;
		ID = TXManager.TX_ID_STARTTIAO;
	}

	@Override
	public void upData() {
		// Starting at 255 and dropping by 20 per tick, alph reaches 0 after 13 ticks. Since
		// onDrawX draws at alpha 255 - alph, the icon fades in from transparent.
		alph -= 20;
		if (alph <= 0) {
			alph = 0;
			dead_t++;
			// After 21 more ticks it grants the reward. deadState is set in the same call, so the
			// manager removes the effect before it could grant the reward a second time.
			if (dead_t > 20) {
				switch (actionID) {
				case 0:
					Gdata.g_addMoney(100);
					break;
				case 1:
					GameData.SaveLeiNumData++;
					break;
				case 2:
					GameData.SaveHpNumData++;
					break;
				case 3:
					// Adds 50 to the SaveWepDZd entry found through PACK_WOOFD for the current
					// gunId.
					GameData.SaveWepDZd[FullVar.PACK_WOOFD[RoleNode.gunId]] += 50;
					break;
				}
				deadState = true;
			}
		}
	}

	@Override
	public boolean isHit(int hit_x, int hit_y) {
		return false;
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		paint.setAlpha(255 - alph);
		paint(canvas, paint, 0, 0);
	}

}

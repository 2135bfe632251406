/*
 * A tip image chosen at random from five rows. It fades in, stays visible, then fades out and is
 * removed after about 62 ticks.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;

public class TX_GameTS extends TX {
	static int[][] fsData = { {0}, { 1 }, { 2 }, { 3 }, { 4 }};
	Random random = new Random();
	int v_t;
	int sizeStr;
	int str_x;
	public TX_GameTS(Bitmap[] image, int x, int y, int type) {
		super(x, y, image, fsData);
		center_id = 1;
		v_t = 80;
		alph = 255;
		actionID = Tools.math_random(random, 0, 4);
		ID = TXManager.TX_ID_STARTTIAO;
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

	@Override
	public void upData() {
		v_t--;
		// While v_t counts down from 79 to 31, alph drops by 15 down to 0 (fade in over 17 ticks).
		// After that it rises by 20 until it reaches 255 (fade out).
		if (v_t > 30) {
			alph -= 15;
			if (alph <= 0) {
				alph = 0;
			}
		} 
		else {
			alph += 20;
			if (alph >= 255) {
				alph = 255;
				deadState = true;
			}
		}
	}

}

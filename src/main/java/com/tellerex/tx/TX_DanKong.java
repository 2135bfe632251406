/*
 * A marker that shrinks into place, holds at full opacity, then fades out and is removed.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.MC;

import java.util.Random;

public class TX_DanKong extends TX {
	static int[][] fsData = { { 0 }, { 1 } };
	Random random = new Random();
	public int sleep;

	public TX_DanKong(Bitmap[] image, int x, int y, float b) {
		super(x, y, image, fsData);
		center_id = 1;
		// Shrinks 15, 12, 9, 6, 3, then is clamped to 1 on the fifth tick.
		sx = 15;
		actionID = 0;
		// While the marker shrinks, alph falls 200, 150, 100, 50, 0, so the drawn alpha (255 -
		// alph) rises toward opaque.
		alph = 200;
		sleep = 0;
		ID = TXManager.TX_ID_STARTTIAO;
		// No sound while canvasIndex is FullVar.Index_LOAD.
		if (MC.canvasIndex != FullVar.Index_LOAD) {
			Gdata.sound_creat(51);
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

	@Override
	public void upData() {
		Update();
		sx -= 3;
		if (sx <= 1) {
			sx = 1;
			sleep++;
			// Holds fully opaque for 40 ticks. After that, alph rises by 30 per tick, and the
			// marker dies after 9 ticks once alph is 255 or more.
			if (sleep > 40) {
				alph += 30;
				if (alph >= 255) {
					deadState = true;
				}
			} else {
				alph = 0;
			}
		} else {
			alph -= 50;
		}
	}

}

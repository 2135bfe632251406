/*
 * Floating "-amount" text that rises 5 pixels per tick and fades until it is removed.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.Tools;

public class TX_JMONEY extends TX {
	static int[][] fsData = { { 0 }
	};
	int num;

	public TX_JMONEY(Bitmap[] image, int x, int y, float amount) {
		super(x, y, image, fsData);
		ID = TXManager.TX_ID_STARTTIAO;
		// The amount is truncated to an integer before it is shown.
		num = (int) amount;
		Gdata.sound_creat(20);
	}

	@Override
	public boolean isHit(int hit_x, int hit_y) {
		return false;
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		paint.setAlpha(255 - alph);
		Tools.drawStringME(canvas, (int) x, (int) y, 30, "-" + num, 0xffffffff,
				0, paint);
		// Restores full alpha so that later drawing with this shared paint is not faded.
		paint.setAlpha(255);
	}

	@Override
	public void upData() {
		Update();
		y -= 5;
		alph += 20;
		// The effect dies once alph exceeds 200.
		if (alph > 200) {
			deadState = true;
		}
	}

}

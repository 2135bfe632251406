/*
 * An item that arcs up and to the right, lands at y = 430, waits there, then spawns a TX_DJ_Top
 * with a random tag and removes itself.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;

public class TX_DJ extends TX {
	static int[][] fsData = { { 0 }
	};
	public Random random = new Random();
	protected int dead_t;
	/**
	 * Rises while vy is negative. Gravity of 4 per tick brings vy to 0 after about 11 ticks.
	 */
	protected int vy = -45;

	public TX_DJ(Bitmap[] image, int x, int y,int tag) {
		super(x, y, image, fsData);
		center_id = 1;
		actionID = 0;
		sx = 0;
	}

	public void upData() {
		// Grows by 0.05 each tick up to a limit of 0.8, which it reaches after 16 ticks.
		sx += 0.05f;
		if(sx >= 0.8f){
			sx = 0.8f;
		}
		this.y += vy;
		vy += 4;
		if(y >= 430){
			y = 430;
			dead_t++;
			// Stays on the ground for 21 ticks, then spawns type 17 at (400, 125) with tag 0 to 3.
			if(dead_t > 20){
				FullVar.fullVar.tm.create(17, 400, 125, Tools.math_random(random, 0, 3));
				deadState = true;
				dead_t = 0;
			}
		}else{
			this.x += 6;
		}
	}

	public boolean isHit(int hit_x, int hit_y) {
		return false;
	}

	public void onDrawX(Canvas canvas, Paint paint) {
	}

}

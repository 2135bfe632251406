/*
 * A hit flash that uses one of two random frames at the given scale. alph goes up by 10 each tick
 * from 0, and the flash is removed at 255, after 26 ticks.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;

/**
 * ID stays 0, so TXManager draws this effect in its onDraw pass rather than onDrawX.
 */
public class TX_RoleOnHit extends TX{
	static int[][] fsData = 
	{ 
		{0},
		{1}
	};
	Random random = new Random();
	public TX_RoleOnHit(Bitmap[] image, int x, int y,float sx) {
		super(x, y, image,fsData);
		center_id = 1;
		this.sx = sx;
		actionID = Tools.math_random(random, 0, 1);
		alph = 0;
	}

	public void upData() {
		Update();
		alph += 10;
		if(alph >= 255){
			deadState = true;
		}
	} 

	public boolean isHit(int hit_x, int hit_y) {
		return false;
	}
	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
	}

}

/*
 * A drifting background effect that moves left at a random speed and removes itself once it is
 * fully off-screen.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;

public class TX_BgYun extends TX{
	Random random = new Random();
	static int[][] fsData = 
	{
		{0},
		{1}
	};
	int moveSpeed ;
	public TX_BgYun(Bitmap[] image, int x, int y,float value) {
		super(x, y, image,fsData);
		center_id =  1;
		this.sx = value;
		// Horizontal speed in pixels per tick, drawn between the bounds 7 and 20.
		moveSpeed = Tools.math_random(random,7, 20);
		actionID = Tools.math_random(random, 0, 1);
	}
	public void upData() {
		this.x -= moveSpeed;
		// The effect dies once it is 200 pixels past the left edge of the current frame's width.
		if(x <= - im[actionID].getWidth() - 200){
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

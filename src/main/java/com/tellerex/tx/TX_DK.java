/*
 * A piece that bounces with spin: it travels right, bounces with a smaller rebound on each ground
 * contact, comes to rest after its fifth contact, and is removed 61 ticks later.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.Tools;

import java.util.Random;

public class TX_DK extends TX{
	static int[][] fsData = 
	{
		{0},
		{1},
		{2},
		{3},
		{4}
	};
	public Random random = new Random();
	protected int vy = -21;
	/**
	 * Random value between 20 and 40 that sets both the horizontal speed (r/4, which is 5 to 10
	 * pixels per tick) and the spin per tick.
	 */
	protected int r = Tools.math_random(random, 20, 40);
	protected int dead_t;
	
	public TX_DK(Bitmap[] image, int x, int y,int groundY) {
		super(x, y, image, fsData);
		mirro = -1;
		// mirro is -1, so the starting roat is 30.
		this.roat = -30*mirro;
		// Ground level is groundY shifted by a random amount between -10 and 5.
		mapY = Tools.math_random(random, -10, 5) + groundY;
	}

	public void upData() {
		if(vy_t > 4){
			dead_t++;
			if(dead_t > 60){
				deadState = true;
			}
		}else{
			// With mirro = -1, this moves the piece right by r/4 each tick.
			this.x -= (r/4)*mirro;
			if(vy > 0){
				// The piece spins only while falling.
				roat -= r*mirro;
			}
			this.y += vy;
			vy += 3;
			if(y >= mapY){
				vy_t++;
				// The rebound shrinks with integer division: -22, -11, -7, -5 across the first
				// four contacts.
				vy = -22/vy_t;
				// The sound plays only on the first contact, and only when gunFireData is false.
				if(vy_t <= 1){
					if((!FullVar.fullVar.role.gunFireData)){
						Gdata.sound_creat(5);
					}
				}
			}
		}
	} 
	public boolean isHit(int hit_x, int hit_y) {
		return false;

	}
	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
	}

}

/*
 * A thrown object that spins, shrinks and arcs upward. Once it falls back below y = 260, it spawns
 * a type 3 effect with value 2 at its position and removes itself.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;

import java.util.Random;

public class TX_LEI extends TX{
	static int[][] fsData = 
	{ 
		{0,1,2,3,4}
	};
	public Random random = new Random();
	/**
	 * Gravity of 3 per tick makes vy equal -50 + 3n after tick n, so it first exceeds 1 on tick
	 * 18.
	 */
	protected int vy = -50;
	protected int r;
	protected int dead_t;
	
	public TX_LEI(Bitmap[] image, int x, int y,int type) {
		super(x, y, image,fsData);
		center_id = 1;
		actionID = 0;
		sx = 3;
		setFrame(0, true);
	}

	public void upData() {
		Update();
		SetDelay(60);
		sx -= 0.07f;
		roat += 30;
		this.y += vy;
		vy += 3;
		// The vy > 1 check keeps it from spawning while it is still rising through y > 260.
		if(vy > 1 && y > 260){
			// Value 2 sets the spawned TX_LEI_BALL's scale to 2. Per that class's constructor,
			// this makes it take 15 HP from every NPC during play.
			FullVar.fullVar.tm.create(3, (int)x, (int)y, 2);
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

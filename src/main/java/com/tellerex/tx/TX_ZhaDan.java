/*
 * Animates a thrown object that rises and then falls. On each upData, sx grows by 0.08, roat turns
 * by 15 and y moves by vy, which starts at -30 and grows by 3 a tick. The rise totals 165 over the
 * first ten ticks.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;

import java.util.Random;

public class TX_ZhaDan extends TX {

	static int[][] fsData = {
		new int[]{0,1,2,3,4,5,6}
	};
	public Random random = new Random();

	protected int vy, r, dead_t;
	public TX_ZhaDan(Bitmap[] bmgList, int x, int y,int type) {
		super(x, y, bmgList, fsData);
		center_id = 1;
		actionID = 0;

        vy = -30;
		sx = 0.3f;
		setFrame(actionID, true);
	}

	@Override
	public boolean isHit(int x, int y) {
		return false;
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {

	}

	@Override
	public void upData() {
		Update();
		SetDelay(60);
	    sx+=0.08f;
	    roat+=15;
	    y+=vy;
	    vy+=3;  //下落速度
        // Only once it is falling (vy > 1) and past y 480 does it call tm.create(3, ...) 50 above
        // its position with 2.5 and die.
        if(vy > 1 && y > 480.0f) {
        	FullVar.fullVar.tm.create(3,(int)x,(int)y - 50,2.5f);
        	deadState = true;
        }

	}

}

/*
 * Steps an eight-frame sequence scaled on x by s, with center_id 1 and SetDelay(30), and marks
 * itself dead once actOver is set; onDrawX draws nothing itself.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_XUE extends TX {

	static int[][] fsData = {
		new int[]{0,1,2,3,4,5,6,7}
	};

	public TX_XUE(Bitmap[] bmgList, int x, int y,float s) {
		super(x, y, bmgList, fsData);
		center_id = 1;
		sx = s;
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
		SetDelay(30);
		if(actOver){
			deadState = true;
		}

	}

}

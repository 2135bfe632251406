/*
 * Steps a seven-frame sequence scaled on x by s, with center_id 2 and SetDelay(40), and marks
 * itself dead once actOver is set; onDrawX draws nothing itself.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_TU extends TX {

	static int[][] fsData = {
		new int[]{0,1,2,3,4,5,6}
	};
	
	public TX_TU(Bitmap[] bmgList, int x, int y,float s) {
		super(x, y, bmgList, fsData);
		center_id = 2;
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
		SetDelay(40);
		if(actOver){
			deadState = true;
		}

	}

}

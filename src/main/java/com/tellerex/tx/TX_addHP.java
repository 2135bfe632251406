/*
 * Plays a seven-frame effect at (x, y), drawn with paint(canvas, paint, 0, 0), under SetDelay(60),
 * and marks itself dead once actOver is set after an Update; isHit always returns false.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TX_addHP extends TX {

	static int[][] fsData = {
		new int[]{0,1,2,3,4,5,6}
	};
	
	int endId;
	
	public TX_addHP(Bitmap[] bmgList, int x, int y,int endId) {
		super(x, y, bmgList, fsData);
		center_id = 1;
		// Shares ID TXManager.TX_ID_STARTTIAO with TX_ShangDan and TX_Sleep.
		ID = TXManager.TX_ID_STARTTIAO;
	}

	@Override
	public boolean isHit(int x, int y) {
		return false;
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		paint(canvas, paint, 0, 0);

	}

	@Override
	public void upData() {
		Update();
		SetDelay(60);
		if(actOver){
			deadState = true;
		}

	}

}

/*
 * Plays a seven-frame effect at (x, y), drawn with paint(canvas, paint, 0, 0), and, once actOver
 * is set after an Update, marks itself dead, passes endId to FullVar.fullVar.role.getLoaded and
 * clears RoleNode.onShangDan.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.MC;
import com.Belvevik.Sniper.City.games40161.RoleNode;

public class TX_ShangDan extends TX {

	static int[][] fsData = {
		new int[]{0,1,2,3,4,5,6}
	};
	
	/**
	 * Kept only so that getLoaded can receive it when the frames finish.
	 */
	int endId;
	
	public TX_ShangDan(Bitmap[] bmgList, int x, int y,int endId) {
		super(x, y, bmgList, fsData);
		center_id = 1;
		this.endId = endId;
		ID = TXManager.TX_ID_STARTTIAO;
		// Sound and the onShangDan flag happen only when MC.canvasIndex is FullVar.Index_GAME.
		if(MC.canvasIndex == FullVar.Index_GAME){
			Gdata.sound_creat(1);
			RoleNode.onShangDan= true;
		}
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
		SetDelay(80);
		if(actOver){
			deadState = true;
			FullVar.fullVar.role.getLoaded(endId);
			// Cleared here even when the constructor did not set the flag because the canvas was
			// not in game state.
			RoleNode.onShangDan= false;
		}

	}

}

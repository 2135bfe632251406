/*
 * Shows one fixed frame at x 0 and draws str_sleep centred on screen, offset by str_x and 60 below
 * y. Each upData counts v_t down from 70. While v_t is above 30, the font size drops 25 a tick
 * from 240 to a floor of 50, reached on the eighth tick. After that, the text moves 80 left a tick
 * until it passes -SCREEN_W, and the effect is then marked dead.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.MC;
import com.Belvevik.Sniper.City.games40161.Tools;

public class TX_Sleep extends TX {

	static int[][] fsData = {
		new int[]{0},
	};
	int str_x,v_t,sizeStr;
	public TX_Sleep(Bitmap[] bmgList, int x, int y,int z) {
		// The x argument becomes the text offset str_x, while the frame itself is placed at 0.
		super(0, y, bmgList, fsData);
		center_id = 0;
		v_t = 70;
		str_x = x;
		ID = TXManager.TX_ID_STARTTIAO;
		if(MC.canvasIndex == FullVar.Index_GAME){
			Gdata.sound_creat(47);
		}
		sizeStr = 240;
	}

	@Override
	public boolean isHit(int x, int y) {
		return false;
	}

	public static String str_sleep;
	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		paint(canvas, paint, 0, 0);
		Tools.drawStringME(canvas,  (MC.SCREEN_W - Tools.getStrWidth(str_sleep, sizeStr, paint))/2 +str_x, (int)y + 60, sizeStr, str_sleep, -1, 0, paint);
	}

	@Override
	public void upData() {
		--v_t;
		// shrink the text first, then slide it off to the left
		if(v_t > 30){
			sizeStr -= 25;
			if(sizeStr <= 50){
				sizeStr = 50;
			}
			str_x = 0;
		}else{
			str_x -= 80;
			if(str_x <= -MC.SCREEN_W){
				deadState = true;
			}
		}
	}

}

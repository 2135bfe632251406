package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.FullVar;
import com.Belvevik.Sniper.City.games40161.Gdata;
import com.Belvevik.Sniper.City.games40161.MC;

public class TX_LEI_BALL extends TX{
	static int[][] fsData = 
	{
		{0,1,2,3,4,5,6,7,8,9,10,11}
	};
	/**
	 * sx is both the draw scale and an effect selector. Exactly 2 takes 15 HP from every non-null
	 * NPC, and exactly 2.5 hurts the role. Both apply only when canvasIndex is FullVar.Index_GAME.
	 */
	public TX_LEI_BALL(Bitmap[] image, int x, int y,float sx) {
		super(x, y, image,fsData);
		this.sx = sx;
		center_id = 1;
		ID = TXManager.TX_ID_LEI;
		if(MC.canvasIndex == FullVar.Index_GAME){
			Gdata.sound_creat(45);
			if(this.sx == 2){
				for(int i = 0;i < FullVar.fullVar.nm.npc.length;i++){
					if(FullVar.fullVar.nm.npc[i] == null)continue;
					FullVar.fullVar.nm.npc[i].NPC_HP -= 15;
				}
			}
			if(this.sx == 2.5f){
				FullVar.fullVar.role.RoleOnHit(0.05f);
			}
		}
	}

	public void upData() {
		Update();
		// Removed as soon as the animation finishes.
		if(actOver){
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

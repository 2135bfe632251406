/*
 * Base for enemies, anchoring them bottom-centre (center 2) and giving them shared states, hit
 * points, a timer and a per-update scale step. Subclasses supply the update, the drawing and the
 * touch test.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class NPC extends MySprite {
	public int ID;
	public int NPC_State;
	public static final int NPC_State_Hit = 0;
	public static final int NPC_State_Dead = 1;
	public static final int NPC_State_Move = 2;
	public static final int NPC_State_Stop = 3;
	public int npc_t;
	public int NPC_HP;
	public static final int NPC_SPEED = 4;
	public boolean deadState;
	public float asX;

	public NPC(Bitmap[] images, int x, int y, int[][] frameSeq) {
		super(x, y, images, frameSeq, 2);
	}

	public abstract void upData();

	public abstract void onDrawX(Canvas canvas, Paint paint);

	public abstract boolean isHit(int touchX, int touchY);
}

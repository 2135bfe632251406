/*
 * Base class for short-lived visual effects held in the TXManager pool: each subclass moves itself
 * in upData, sets deadState when finished for the manager to remove it, and sets ID to
 * TX_ID_STARTTIAO if it draws through onDrawX.
 */
package com.tellerex.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.Belvevik.Sniper.City.games40161.MySprite;

public abstract class TX extends MySprite{
	boolean tx_sm_close;
	/**
	 * Left at 0 by default; TXManager compares it with its TX_ID constants to choose which draw
	 * pass handles the effect.
	 */
	public int ID = 0;
	public int TX_HIT = 0;
	public TX(int x, int y, Bitmap[] image,int[][] frameData) {
		super(x, y, image,frameData,1);
	}
	public abstract void upData();
	public abstract void onDrawX(Canvas canvas, Paint paint);
	public abstract boolean isHit(int hit_x,int hit_y);
	/**
	 * TX_DK uses this as its count of ground contacts.
	 */
	public int vy_t;
	public boolean deadState;
	/**
	 * TX_DK uses this as its ground y level.
	 */
	int mapY;
 
}

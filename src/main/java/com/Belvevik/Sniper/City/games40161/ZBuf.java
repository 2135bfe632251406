/*
 * Pairs NPC slot numbers with their y position and sorts them by y on each upData, so onDraw
 * paints NPCs higher on screen first and lower ones over them.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ZBuf {
	int drawOrder[][] = new int[NPCManager.NPCMAX][2];

	public ZBuf() {
		for(int i=0;i<drawOrder.length;i++)
			drawOrder[i][0] = i;
	}
	public void onDraw(Canvas canvas, FullVar fullVar, Paint paint){
		for(int i=0;i<drawOrder.length;i++)
			if(drawOrder[i][0] <= 50)
				fullVar.nm.onDraw(canvas, drawOrder[i][0], paint);
	}
	public void upData(FullVar fullVar){
		// The else belongs to the null test: an empty slot gets key -100 and sorts first, while
		// slots above 50 keep their old key.
		for(int i=0;i<drawOrder.length;i++)
			if(drawOrder[i][0] <= 50)
				if(fullVar.nm.npc[drawOrder[i][0]] != null)
					drawOrder[i][1] = (int) fullVar.nm.npc[drawOrder[i][0]].y;
			else drawOrder[i][1] = -100;
		for(int i=0;i<drawOrder.length-1;i++)
			for(int j=i+1;j<drawOrder.length;j++)
				if(drawOrder[i][1] > drawOrder[j][1]){
					int tm = drawOrder[i][1];
					drawOrder[i][1] = drawOrder[j][1];
					drawOrder[j][1] = tm;
					tm = drawOrder[i][0];
					drawOrder[i][0] = drawOrder[j][0];
					drawOrder[j][0] = tm;
				}
		fullVar.nm.upData();
	}
}

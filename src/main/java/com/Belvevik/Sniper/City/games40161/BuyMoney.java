/*
 * Shows a centred panel over a black overlay with alpha 160 and a close button on its top-right
 * corner. PenDown highlights the close button and plays sound 50. penUp sends a release inside one
 * of four panel rectangles to FullVar.creatSIM, and the close button hides the panel by clearing
 * FullVar.Index_BUYMONEY.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BuyMoney {
	Bitmap[] im_buy=new Bitmap[10];
	public final int B_EXIT=1;//各自索引ID按钮
	public int[] buy_x=new int[20],buy_y = new int[20],buy_sx=new int[20];
	/**
	 * Each row is {x, y, width, height} relative to the panel's top-left corner; row i maps to
	 * creatSIM codes 8, 3, 2 and 1. Row 1, for example, spans x from buy_x[0]+240 to buy_x[0]+475.
	 */
	public int[][] penData={{29,29,195,266},{240,29,235,124},{240,167,114,126},{363,167,111,126}};
	public BuyMoney() {
		im_buy[0]=Tools.createBitmapByStream("buy_money_2");//背景
		im_buy[1]=Tools.createBitmapByStream("buy_money_1");
		im_buy[2]=Tools.createBitmapByStream("shop_ym");
		buy_x[0]=(MC.SCREEN_W-im_buy[0].getWidth())/2;buy_y[0]=(MC.SCREEN_H-im_buy[0].getHeight())/2;
		// The close button overlaps the panel's top-right corner: it starts half its width plus 10
		// px left of the right edge and half its height above the top.
		buy_x[B_EXIT]=buy_x[0]+im_buy[0].getWidth()-im_buy[1].getWidth()/2-10;buy_y[B_EXIT]=buy_y[0]-im_buy[1].getHeight()/2;
		for (int i = 0; i < buy_sx.length; i++) {
			buy_sx[i]=0;
		}
	}
	public void PenDown(){
		// The hit area is twice the button's size and starts half a width and half a height
		// up-left of it, covering from x−w/2 to x+1.5w.
		if(Tools.getPenDownRect(buy_x[B_EXIT]-im_buy[1].getWidth()/2,buy_y[B_EXIT]-im_buy[1].getHeight()/2, im_buy[1].getWidth()*2,im_buy[1].getHeight()*2)){
			Gdata.sound_creat(50);buy_sx[B_EXIT] = 1;
		}
	}
	public void onDraw(Canvas canvas,Paint paint){
		Tools.drawRectFall(canvas, 0, 0, MC.SCREEN_W, MC.SCREEN_H, Color.BLACK, 160, paint);
		Tools.drawImageME(canvas, im_buy[0],buy_x[0],buy_y[0], paint);
		Tools.drawButton(canvas, im_buy[1], buy_x[B_EXIT], buy_y[B_EXIT], buy_sx[B_EXIT], paint);//退出
	}
	public void penUp(){
		//======购买区域判断=====
		for (int i=0;i<4;i++)
		if(Tools.getPenDownRect(buy_x[0]+penData[i][0],buy_y[0]+penData[i][1],penData[i][2],penData[i][3])){
			switch (i) {
			case 0:
				FullVar.fullVar.creatSIM(8);
				break;
			case 1:
				FullVar.fullVar.creatSIM(3);
				break;
			case 2:
				FullVar.fullVar.creatSIM(2);
				break;
			case 3:
				FullVar.fullVar.creatSIM(1);
				break;
			default:break;
			}
		// The panel stays open after a purchase tap only when canvasIndex is Index_GAME.
		if(MC.canvasIndex!=FullVar.Index_GAME)
		FullVar.Index_BUYMONEY=false;
		}
		// The close test uses the same enlarged area as PenDown and runs after the purchase tests,
		// so one release can do both.
		if(Tools.getPenDownRect(buy_x[B_EXIT]-im_buy[1].getWidth()/2,buy_y[B_EXIT]-im_buy[1].getHeight()/2, im_buy[1].getWidth()*2,im_buy[1].getHeight()*2)){
			FullVar.Index_BUYMONEY=false;
			buy_sx[B_EXIT] = 0;
		}
		for (int i = 0; i < buy_sx.length; i++)
			buy_sx[i]=0;
	}
	public void upData(){
	}
}

/*
 * Shows five daily goals with their progress and claim state, lets the player drag the list and
 * tap a finished goal to collect its coin reward, and returns to the screen that was active when
 * it was built. Each GameData.SaveEveryDay row is {state, progress}, where state 0 is unfinished,
 * 1 is claimable and 2 is claimed. The constructor promotes finished goals once through
 * getEveryDay, and penUp moves claimed rows to 2 and saves.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

public class EveryDay {

	/*
	 * 成就类型
	 */
	public static final int EVERY_ENTER = 0,EVERY_MONEY_1=1,EVERY_MONEY_10=2,EVERY_KILLNPC_500=3,EVERY_PRIZE_5=4;

	//*--|登录次数|首次充值|充值10元|怪物500|抽奖次数
	public int[][]EveryList={{1,800},{1,5000},{10,10000},{500,5000},{5,3000}};
	
	String[][]cjData={{"每日领取","当日登录1次，当前登陆次数"},{"首次充值","当日充值1次，当前充值次数"},
			{"再次充值","当日充值10元，当前充值金额"},{"每日杀敌","当日杀敌数500，当前杀敌数"},{"每日抽奖","当日抽奖5次，当前抽奖次数"}
	};
	
	Bitmap[]im_sm=new Bitmap[5];
	public int[] wep_x; public int[] wep_y;

	public static final int CJMAX = 5;
	Bitmap[]im_equt=new Bitmap[30];
	
	public int[]equt_x;public int[]equt_y;public int[]equt_sx;
	public int saveCanvas=0;
	public final int C_BACK=1;
	
	public EveryDay(){
		wep_x = new int[CJMAX];
		wep_y = new int[CJMAX];
		equt_x = new int[30]; equt_y = new int[30]; equt_sx = new int[30];
		
		im_equt[0]=Tools.createBitmapByStream("cj_0");
		im_equt[1]=Tools.createBitmapByStream("cj_back");
		im_equt[2]=Tools.createBitmapByStream("cj_bg", "jpg");
		im_equt[3]=Tools.createBitmapByStream("cj_luck");
		im_equt[4]=Tools.createBitmapByStream("cj_unluck");
		
		for(int i=0;i<CJMAX;i++){
			wep_x[i]=0; wep_y[i]=i*im_equt[0].getHeight();
		}
	
		getEveryDay();
		equt_x[C_BACK]=MC.SCREEN_W-190; equt_y[C_BACK]=400;
		saveCanvas=MC.canvasIndex;
	}
	
	
	/*
	 * 判断每日成就的完成程序，如果达到则随即显示完成
	 */
	void getEveryDay(){
		// A goal whose progress reaches its target moves from state 0 to 1, and rows at 1 or 2 are
		// left alone; for example, 520 kills against a target of 500 makes row 3 claimable.
		for(int i=0;i<GameData.SaveEveryDay.length;i++){
			if(GameData.SaveEveryDay[i][1]>=EveryList[i][0]
					&&GameData.SaveEveryDay[i][0]==0){
				GameData.SaveEveryDay[i][0]=1;
			}
		}
	}
	

	public void onDraw(Canvas c,Paint p){
		Tools.drawImageME(c, im_equt[2], 0, 0, p);
		for(int i=0;i<CJMAX;i++){
			Tools.drawImageME(c, im_equt[0], wep_x[i], wep_y[i]+vy, p);
Tools.drawStringME(c, wep_x[i]+80, wep_y[i]+vy+30, 25, cjData[i][0], Color.YELLOW, Color.TRANSPARENT, p);
Tools.drawStringME(c, wep_x[i]+80, wep_y[i]+vy+60, 15, cjData[i][1]+GameData.SaveEveryDay[i][1], Color.WHITE, Color.TRANSPARENT, p);
			// A claimed row (state 2) draws no status icon.
			if(GameData.SaveEveryDay[i][0]==1){
				Tools.drawButton(c, im_equt[3], wep_x[i]+370, wep_y[i]+vy+10, 0, p);
			}else if(GameData.SaveEveryDay[i][0]==0){
				Tools.drawButton(c, im_equt[4], wep_x[i]+370, wep_y[i]+vy+10, 0, p);
			}
Tools.drawStringME(c, wep_x[i]+270, wep_y[i]+vy+38, 30, EveryList[i][1]+"", Color.WHITE, Color.TRANSPARENT, p);
		}
Tools.drawStringME(c, 680, 215, 28, "Lv "+(GameData.Lvv+1), Color.WHITE, Color.TRANSPARENT, p);
Tools.drawStringME(c, 600, 261, 28, GameData.SaveMoneyData+"", Color.WHITE, Color.TRANSPARENT, p);
Tools.drawStringME(c, 600, 316, 28, GameData.SaveDeadNpcSum+"", Color.WHITE, Color.TRANSPARENT, p);
Tools.drawStringME(c, 600, 366, 28, GameData.SaveDeadBossSum+"", Color.WHITE, Color.TRANSPARENT, p);
		Tools.drawButton(c, im_equt[1], equt_x[C_BACK], equt_y[C_BACK], equt_sx[C_BACK], p);
	}

	public int vy; public boolean dentData;
	public int dentY; 
	public void penDown() {
		// Unlike the weapon shop list, any touch here starts a drag.
		dentData=true; dentY=MC.ty[0];
		if(Tools.getPenDownRect(im_equt[1], equt_x[C_BACK], equt_y[C_BACK])){
			equt_sx[C_BACK]=1;
		}
	}
	

	public void penMove() {
		vy=MC.ty[0]-dentY;
	}


	public void penUp() {
		if(Tools.getPenDownRect(im_equt[1], equt_x[C_BACK], equt_y[C_BACK])){
			equt_sx[C_BACK]=1;
			// The screen index saved at construction is restored directly through canvasIndex.
			MC.canvasIndex=saveCanvas;
		}
		if(Math.abs(vy)<5){
		for(int i=0;i<CJMAX;i++){
			if(Tools.getPenDownRect(wep_x[i], wep_y[i], im_equt[0].getWidth(), im_equt[0].getHeight())){
				// Only state 1 pays out, and moving it to 2 before saving stops the same reward
				// from being claimed again.
				if(GameData.SaveEveryDay[i][0]==1){ //完成领取
					GameData.SaveEveryDay[i][0]=2;
					Gdata.g_addMoney(EveryList[i][1]);
Toast.makeText(MID.mid, "成功领取"+EveryList[i][1]+"金币", 500).show();
					Gdata.SaveData();
					Gdata.sound_creat(42);
				}
				}
			}
		}
		
		// The offset is committed on every release, taps included, and then clamped to the list
		// bounds.
		for(int i=0;i<wep_y.length;i++){
			wep_y[i]+=vy;
		}
		vy=0;dentData=false;
		if(wep_y[0]>0){
			for(int i=0;i<wep_y.length;i++){
				wep_y[i]=i*im_equt[0].getHeight();
			}
		}
		// The bottom clamp lifts the list by five row heights minus 493. With 100 px rows, row 0
		// lands at -7 and the last row at 393.
		if(wep_y[4]<480){
			for(int i=0;i<wep_y.length;i++){
				wep_y[i]=i*im_equt[0].getHeight()-((im_equt[0].getHeight()*5)-480-13);
			}
		}
		
		for (int i = 0; i < equt_sx.length; i++) {
			equt_sx[i] = 0;
		}
	}
	
}

/*
 * Builds and runs the end-of-level screen chosen by the static Index. Index 0 is the result page;
 * Index 1 is the page with back, restart and equipment buttons. For Index 0, the constructor rates
 * the run with JS, adds experience and money, and unlocks the next stage. For Index 1, it takes 80
 * from GameHihgtAbcds and shows an interstitial ad. In both cases it resets the role, plays a
 * sound, may record the rating and then saves. upData eases the title images in, onDraw paints the
 * page for Index, and penUp starts a loading transition for the button released on.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldalin.core.Adunion;

import java.util.Random;

public class OverLayer {
	
	public final int B_BACK         = 0;
	public final int B_FC           = 1;
	public final int B_OBACK        = 2;
	public final int B_WEPQH        = 3;
	
	/**
	 * Static, so it must be set before the constructor runs; it picks the page, its images and the
	 * rewards.
	 */
	public static int Index=0;
	public Bitmap[] im_re = new Bitmap[20];
	public int[]    re_x  = new int[20];
	public int[]    re_y  = new int[20];
	public int[]    re_sx = new int[20];	
	Random random = new Random();
	
	public int overRoat;
	
	public float overRex;
	/**经验条变量*/
	public static int roleExp;
	/**评星*/
	public int HightScore;
	public int getMoney;
	
	public float strIm_sx;
	
	public OverLayer(){
		im_re[1] = Tools.createBitmapByStream("re_goon");
		im_re[2] = Tools.createBitmapByStream("over_next");
		
	
		HightScore = 0;
		if(Index==1){
			GameData.GameHihgtAbcds -= 80;
			im_re[0]= Tools.createBitmapByStream("over_bg", "jpg");
		}else{
			im_re[0]= Tools.createBitmapByStream("re_bg", "jpg");
			// JS must run before the reward code below, which reads HightScore.
			JS();
		}
		
		im_re[4] = Tools.createBitmapByStream("re_success");
		im_re[5] = Tools.createBitmapByStream("over_str");
		im_re[6] = Tools.createBitmapByStream("exp_bg");
		
		im_re[7] = Tools.createBitmapByStream("over_fc");
		
		re_x[B_BACK]  = 600;
    	re_y[B_BACK]  =400;
    	re_x[B_OBACK]  = 100;
    	re_y[B_OBACK]  =350;
    	
    	re_x[B_FC]  = 350;
    	re_y[B_FC]  =350;
    	
    	re_x[B_WEPQH]  = 550;
    	re_y[B_WEPQH]  =350;
    	for(int i=0;i<re_sx.length;i++){
    		re_sx[i]= 0;
    	}
    	//人物重置
    	FullVar.fullVar.role.backZD();
    	strIm_sx = 3;
    	Gdata.sound_creat(49);
    	
    	
    	if(Index==0){
    		// roleExp also sets the width of the experience bar drawn in onDraw.
    		roleExp = RoleNode.killNPC*5;
   			GameData.SaveRoleExp += roleExp;
   			
   			// Gains at most one level per call, because the threshold is Lvv*150+300 but only
   			// Lvv*150 is removed; for example, Lvv 2 with 650 saved leaves 350 and makes Lvv 3.
   			if(GameData.SaveRoleExp>=GameData.Lvv * 150+300){
   				GameData.SaveRoleExp -= (GameData.Lvv * 150);
   				GameData.Lvv ++;
   			}
   			
   			// Compares with the record before it is updated below. For example, 10 kills at level
   			// 2 with rating 3 give 10*32+2*100 = 520, halved to 260 when the saved rating is 3 or
   			// more, and paid in full when it is 0.
   			if(GameData.SaveScoreData[GameData.GameLevel][GameData.GameSmalLevel]>=HightScore){
				getMoney = (RoleNode.killNPC*(GameData.GameLevel+30)+(5-HightScore)*100)/2;
			}else{
				getMoney = (RoleNode.killNPC*(GameData.GameLevel+30)+(5-HightScore)*100);
			}
			Gdata.g_addMoney(getMoney);
   			
			// Level 4 stage 5 unlocks nothing; any other stage 5 unlocks stage 0 of the next
			// level.
			if(GameData.GameLevel== 4&&GameData.GameSmalLevel== 5 ){
				
			}else{
				//开启下一关的状态
				if(GameData.GameSmalLevel<5){
					GameData.SaveLevelData[GameData.GameLevel][GameData.GameSmalLevel+1] = 1;
				}else{
					GameData.SaveLevelData[GameData.GameLevel+1][0] = 1;
				}
			}
    		
    	}else{
    		Adunion.getInstance(MID.mid).showInterstitialAd("gamegift");
    	}
    	
    	overRoat = 360;
    	overRex = 3;
    	// A saved 0 counts as no record, so any rated result replaces it; a failure (0) keeps it.
    	if(HightScore>0&&(HightScore<GameData.SaveScoreData[GameData.GameLevel][GameData.GameSmalLevel]||GameData.SaveScoreData[GameData.GameLevel][GameData.GameSmalLevel] == 0)){
			GameData.SaveScoreData[GameData.GameLevel][GameData.GameSmalLevel]=HightScore;
		}
    	// Saving comes after the record update, so the new rating is written.
    	Gdata.SaveData();
	}
	
	public void JS(){
		// Lower GameHihgtAbcds gives a higher number; for example, 25 passes the >20 test and
		// gives reat_2 and rating 3.
		if(GameData.GameHihgtAbcds>35){
			im_re[3] = Tools.createBitmapByStream("reat_0");
			HightScore = 1;
		}else if(GameData.GameHihgtAbcds>30){
			im_re[3] = Tools.createBitmapByStream("reat_1");
			HightScore = 2;
		}else if(GameData.GameHihgtAbcds>20){
			im_re[3] = Tools.createBitmapByStream("reat_2");
			HightScore = 3;
		}else if(GameData.GameHihgtAbcds>15){
			im_re[3] = Tools.createBitmapByStream("reat_3");
			HightScore = 4;
		}else{
			im_re[3] = Tools.createBitmapByStream("reat_4");
			HightScore = 5;
		}
	}
	
	public void closeBitmap() {
        for(int i =0;i<im_re.length;i++){
        	Tools.closeimage(im_re[i]);
        }
	}
	
	public void onDraw(Canvas canvas, Paint paint){
		Tools.drawImageME(canvas, im_re[0], 0, 0, paint);
		
		if(Index==1){
			Tools.drawButton(canvas, im_re[1], re_x[B_OBACK], re_y[B_OBACK], re_sx[B_OBACK], paint);
			Tools.drawButton(canvas, im_re[7], re_x[B_FC], re_y[B_FC], re_sx[B_FC], paint);
			Tools.drawButton(canvas, im_re[2], re_x[B_WEPQH], re_y[B_WEPQH], re_sx[B_WEPQH], paint);
			Tools.drawRoScImage_S(canvas, im_re[5], (MC.SCREEN_W-im_re[5].getWidth())/2, 90 , overRoat,overRex, overRex,
	        		im_re[5].getWidth()/2, im_re[5].getHeight()/2, paint);
		}else{
		
			// With Index 0 this draws im_re[4], the success title.
			Tools.drawImageME(canvas, im_re[4+Index], (MC.SCREEN_W-im_re[4+Index].getWidth())/2, 25, paint);
			Tools.drawRoScImage_S(canvas, im_re[3], 210, 80 , 0,strIm_sx, strIm_sx,
	        		im_re[3].getWidth()/2, im_re[3].getHeight()/2, paint);
			
			Tools.drawStringME(canvas, 230,180,28,""+getMoney, 0xffffffff, 0,paint);
			Tools.drawStringME(canvas, 230,250,28,""+RoleNode.killNPC, 0xffffffff, 0,paint);
			
			Tools.drawImageME(canvas, im_re[6], 190, 295, paint);
			// The bar is drawn over exp_bg, roleExp pixels wide and as tall as the image.
			Tools.drawRectFall(canvas, 190, 295, roleExp, im_re[6].getHeight(), 0xff10C7E6,255, paint);
			
			Tools.drawButton(canvas, im_re[1], re_x[B_BACK], re_y[B_BACK], re_sx[B_BACK], paint);
		}
	}
	
	public  void penDown(){
		switch(Index){
		case 0:
			if(Tools.getPenDownRect(im_re[1], re_x[B_BACK], re_y[B_BACK])){
				re_sx[B_BACK] =1;
			}
			break;
		case 1:
			if(Tools.getPenDownRect(im_re[1], re_x[B_OBACK], re_y[B_OBACK])){
				re_sx[B_OBACK] =1;
			}
			
			if(Tools.getPenDownRect(im_re[7], re_x[B_FC], re_y[B_FC])){
				re_sx[B_FC] =1;
			}
			if(Tools.getPenDownRect(im_re[2], re_x[B_WEPQH], re_y[B_WEPQH])){
				re_sx[B_WEPQH] =1;
			}
			break;
		}
		
	}
	
	public  void penUp(){
		switch(Index){
		case 0:
			// A button acts on release inside its rectangle; the press flag set in penDown is not
			// required.
			if(Tools.getPenDownRect(im_re[1], re_x[B_BACK], re_y[B_BACK])){
				FullVar.fullVar.loading.creatLoad(Loading.OVER_TO_LEVEL);
				re_sx[B_BACK] =1;
			}
			break;
		case 1:
			if(Tools.getPenDownRect(im_re[1], re_x[B_OBACK], re_y[B_OBACK])){
				FullVar.fullVar.loading.creatLoad(Loading.OVER_TO_LEVEL);
				re_sx[B_OBACK] =1;
			}
			if(Tools.getPenDownRect(im_re[7], re_x[B_FC], re_y[B_FC])){
				FullVar.fullVar.loading.creatLoad(Loading.OVER_TO_GAME);
				re_sx[B_FC] =1;
			}
			if(Tools.getPenDownRect(im_re[2], re_x[B_WEPQH], re_y[B_WEPQH])){
				FullVar.fullVar.loading.creatLoad(Loading.OVER_TO_EQUL);
				re_sx[B_WEPQH] =1;
			}
			break;
		}
		//状态重置
		for(int i=0;i<re_sx.length;i++){
    		re_sx[i]= 0;
    	}
	}
	
	public void upData(){
		// Title scale falls 3, 2.5, 2, 1.5 and then holds at 1.
		strIm_sx -= 0.5f;
		if(strIm_sx<=1){
			strIm_sx = 1;
		}
		
		if(Index==1){
			// overRex reaches 1 after 7 ticks; overRoat goes 360, 310 … 10 and is clamped to 0 on
			// the 8th tick.
			overRex -= 0.3f;
			if(overRex<=1){
				overRex = 1;
			}
			
			overRoat -= 50;
			if(overRoat<=0){
				overRoat = 0;
			}
		}
		
	}
	

	
}

/*
 * Runs a prize wheel screen: a tap on the spin button picks a prize index and a stop angle, upData
 * turns the wheel 36 degrees per tick until it reaches that angle, and getPrize then pays out,
 * shows a toast and saves. Draws come from one free draw per day, tracked in GameData.SaveTimeData
 * by month and date, or from a stock of extra draws in SavePrizeNumData. SavePrizeNum counts
 * prizes won and moves the random range toward richer prizes as it grows. The back button restores
 * the screen index saved at construction.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;
import java.util.Random;

public class PrizeLayer {

	public static String[] prizeStr={
		"恭喜获得500金币","恭喜获得1200金币","恭喜获得5个医疗包","恭喜获得2个手雷",
		"恭喜获得2500金币","恭喜获得3500金币","恭喜获得5000金币","恭喜开启MP5弹药无限",
		"恭喜获得武器Dester-Eagle","恭喜获得武器AK47"
	};
	public static String[] prizeStr_en={
		"Congratulations, obtain 500 coins","Congratulations, obtain 1200 coins","Congratulations, obtain 5 medicine bags","Congratulations, obtain 2 grenades",
		"Congratulations, obtain 2500 coins","Congratulations, obtain 3500 coins","Congratulations, obtain 5000 coins","Congratulations, unlock MP5 infinite ammo",
		"Congratulations, obtain Desert-Eagle","Congratulations, obtain AK47"
	};

	public final int IMMAX=15;
	public final int P_ROAT=0;
	public final int P_BACK=1;
	Calendar c;
	public Bitmap[] im_prize=new Bitmap[IMMAX];
	public int saveCanvas;
	public int[] prize_x=new int[IMMAX];
	public int[] prize_y=new int[IMMAX];
	public int[] prize_sx=new int[IMMAX];
	Random random=new Random();
	
	public boolean p_start;//抽奖转动
	public int roat_target;
	public int p_SumVar,p_roat;
	
	public PrizeLayer(){
		
		im_prize[0]=Tools.createBitmapByStream("p_role");
		im_prize[1]=Tools.createBitmapByStream("cj_button");
		im_prize[2]=Tools.createBitmapByStream("cj_back");	
		im_prize[3]=Tools.createBitmapByStream("cj_bg","jpg");
		im_prize[4]=Tools.createBitmapByStream("p_role_1");
		
		p_roat=0;
		prize_x[P_ROAT]=320;
		prize_y[P_ROAT]=10;
		prize_x[P_BACK]=610;
		prize_y[P_BACK]=400;
		p_SumVar=0;
		p_start=false;
		saveCanvas=MC.canvasIndex;
		// The date is read once here, so a screen left open past midnight keeps counting against
		// the day it was opened.
		c = Calendar.getInstance();
	}
	
	public void closeBitmap(){
		for(int i=0;i<im_prize.length;i++){
			Tools.closeimage(im_prize[i]);
		}
	}

	/**
	 * Pays the prize at p_SumVar. Cases 5 and 6 step SavePrizeNum back, and cases 8 and 9 reset it
	 * to 0, so after the final increment a weapon prize leaves it at 1 and the next draw returns
	 * to the lowest range.
	 */
	public void getPrize() {
		
		switch(p_SumVar){
		case 0:
			Gdata.g_addMoney(500);
			break;
		case 1:
			Gdata.g_addMoney(1200);
			break;
		case 2:
			GameData.SaveHpNumData+=5;
			break;
		case 3:
			GameData.SaveLeiNumData+=2;
			break;
		case 4:
			Gdata.g_addMoney(2500);
			break;
		case 5:
			Gdata.g_addMoney(3500);
			GameData.SavePrizeNum--;
			break;
		case 6:
			Gdata.g_addMoney(5000);
			GameData.SavePrizeNum--;
			break;
		case 7:
			GameData.SaveZDMax[2]=1;
			break;
			
		case 8:
			GameData.SaveWepData[1]=0;
			GameData.SavePrizeNum=0;
			break;
		case 9:
			GameData.SaveWepData[6]=0;
			GameData.SavePrizeNum=0;
			break;
		}
		if(MID.LOCALE_ID==0){
			Tools.creatToast(prizeStr[p_SumVar]);
		}else{
			Tools.creatToast(prizeStr_en[p_SumVar]);
		}
		if(c.get(Calendar.MONTH)<=12 && c.get(Calendar.DATE)<=31){
			// With no extra draws left, the draw is charged to today's free count; otherwise the
			// next lines take it from the extra stock instead.
			if(GameData.SavePrizeNumData<=0){
				GameData.SaveTimeData[c.get(Calendar.MONTH)][c.get(Calendar.DATE)]++;
			}
		}
		if(GameData.SavePrizeNumData>0)
			GameData.SavePrizeNumData--;
		GameData.SaveEveryDay[EveryDay.EVERY_PRIZE_5][1]++;
		GameData.SavePrizeNum++;
		Gdata.SaveData();
	}

	public void onDraw(Canvas canvas, Paint paint) {
		Tools.drawImageME(canvas,im_prize[3], 0, 0, paint);

		// The wheel rotates by p_roat around its own centre; im_prize[4] is drawn unrotated over
		// it at the same spot.
		Tools.drawRoScImage_S(canvas,im_prize[0], 50.0F, (MC.SCREEN_H-im_prize[0].getHeight())/2-20, p_roat, 1.0, 1.0, 
				im_prize[0].getWidth()/2, im_prize[0].getHeight()/2, paint);
		Tools.drawImageME(canvas,im_prize[4], 50, (MC.SCREEN_H-im_prize[0].getHeight())/2-20, paint);
	
		
		if(MID.LOCALE_ID==0){
		// The remaining-draws figure is today's unused free draw plus the extra stock; one draw
		// used today and 2 extra shows 1-1+2 = 2.
		Tools.drawStringME(canvas, 60, 35, 25, "抽奖次数:"+(1-GameData.SaveTimeData[c.get(Calendar.MONTH)][c.get(Calendar.DATE)]+GameData.SavePrizeNumData), 
				-1, 0, paint);
		}else{
			Tools.drawStringME(canvas, 60, 35, 25, "Lucky draw times:"+(1-GameData.SaveTimeData[c.get(Calendar.MONTH)][c.get(Calendar.DATE)]+GameData.SavePrizeNumData), 
					-1, 0, paint);
		}
		
		//等级
		Tools.drawStringME(canvas, 680, 215, 28, "Lv "+(GameData.Lvv+1), 
				-1, 0, paint);
		Tools.drawStringME(canvas, 600, 261, 28, GameData.SaveMoneyData+"", 
				-1, 0, paint);
		Tools.drawStringME(canvas, 600, 316, 28, GameData.SaveDeadNpcSum+"", 
				-1, 0, paint);
		Tools.drawStringME(canvas, 600, 366, 28, GameData.SaveDeadBossSum+"", 
				-1, 0, paint);
		
		Tools.drawButton(canvas,im_prize[1], prize_x[P_ROAT], prize_y[P_ROAT], prize_sx[P_ROAT], paint);
		Tools.drawButton(canvas,im_prize[2], prize_x[P_BACK], prize_y[P_BACK], prize_sx[P_BACK], paint);

	}

	public void penDown() {
		if(Tools.getPenDownRect(im_prize[1], prize_x[P_ROAT], prize_y[P_ROAT])){
			prize_sx[P_ROAT]=1;
			Gdata.sound_creat(52);
		}
		if(Tools.getPenDownRect(im_prize[2], prize_x[P_BACK], prize_y[P_BACK])){
			prize_sx[P_BACK]=1;
		}
	}

	public void penUp() {
		if(Tools.getPenDownRect(im_prize[1], prize_x[P_ROAT], prize_y[P_ROAT])){
			prize_sx[P_ROAT]=1;
			// A press while spinning is ignored. Nothing is charged until the wheel stops in
			// getPrize.
			if(!p_start){
				// The free draw is offered while today's count is below 1; otherwise an extra draw
				// is needed.
				if(GameData.SaveTimeData[c.get(Calendar.MONTH)][c.get(Calendar.DATE)]<1){
					p_roat=0;
					
					// Fewer won prizes keep the pick between bounds 0 and 3, then 2 and 7, then 5
					// and 9; the extra-draw branch below moves up sooner, at 3 and 13.
					if(GameData.SavePrizeNum < 4)
						p_SumVar=Tools.math_random(random, 0, 3);
					else if(GameData.SavePrizeNum < 16)
						p_SumVar=Tools.math_random(random, 2, 7);
					else
						p_SumVar=Tools.math_random(random, 5, 9);
					p_start=true;
					// The target is ten full turns plus 36 degrees per prize slot plus 15; prize 3
					// gives 3*36+3600+15 = 3723.
					roat_target=p_SumVar*36+3600+15;
				}else if(GameData.SavePrizeNumData>0){
					p_roat=0;
					
					if(GameData.SavePrizeNum < 3)
						p_SumVar=Tools.math_random(random, 0, 3);
					else if(GameData.SavePrizeNum < 13)
						p_SumVar=Tools.math_random(random, 2, 7);
					else
						p_SumVar=Tools.math_random(random, 5, 9);
					p_start=true;
					roat_target=p_SumVar*36+3600+15;
				}
			}
		}
		
		if(Tools.getPenDownRect(im_prize[2], prize_x[P_BACK], prize_y[P_BACK])){
			MC.canvasIndex=saveCanvas;
			prize_sx[P_BACK]=1;
		}
		// All press flags are cleared on every release, whatever was hit.
		for(int i=0;i<prize_sx.length;i++){
			prize_sx[i]=0;
		}
	}

	public void upData() {
		if(p_start){
			p_roat+=36;
			// The last step is clamped to the target; for target 3723 the 104th tick would reach
			// 3744 and is set to 3723, then the prize is paid once and spinning stops.
			if(p_roat>=roat_target){
				p_roat=roat_target;
				getPrize();
				p_start=false;
				
			}
		}
	}
}

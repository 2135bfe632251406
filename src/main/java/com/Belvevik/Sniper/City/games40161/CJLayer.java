/*
 * Shows a scrollable list of achievements over a background, with each row's medal, text, reward
 * and status badge, plus level, money and kill totals and a back button. The constructor loads
 * images, stacks the rows, runs addCJ to mark newly met goals in GameData, and remembers the
 * current screen index. Touch input arrives as penDown, penMove and penUp. A drag shifts every row
 * by vy, and penUp then commits the offset, clamps the list, handles the back button and pays out
 * tapped rewards. All achievement progress lives in the shared GameData.SaveCjSum array.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

public class CJLayer {
	/**
	 * Number of achievement rows. It sizes the row arrays and drives the draw and tap loops, and
	 * it matches the 13 entries in each text table and the SaveCjSum indices 0 to 12 that addCJ
	 * writes.
	 */
	public static final int CJMAX=13;
	
	/**
	 * Index of the back button in the im_equt, equt_x, equt_y and equt_sx arrays; the constructor
	 * loads im_equt[1] with the back image.
	 */
	public final int C_BACK=1;

	
	/**
	 * Medal icons. Only slots 0 to 4 are loaded, and onDraw draws them only for rows below 5.
	 */
	Bitmap im_sm[]=new Bitmap[CJMAX];

	/**
	 * Committed row positions without the live drag offset. Rows are stacked by the height of the
	 * row image im_equt[0], and the positions change only when a drag ends.
	 */
	public int wep_x[]=new int[CJMAX];
	public int wep_y[]=new int[CJMAX];
	
	Bitmap im_equt[]=new Bitmap[30];
	public int equt_x[]=new int[30];
	public int equt_y[]=new int[30];
	/**
	 * Pressed flag for each button, passed to drawButton. penDown sets it to 1 and penUp clears it
	 * at the end.
	 */
	public int equt_sx[]=new int[30];

	
	/**
	 * Screen index that was active when this layer was built; penUp restores it to leave the
	 * screen.
	 */
	public int saveCanvas=0;
	

	/**
	 * Live drag offset added to every row while the finger moves. penUp folds it into wep_y and
	 * then resets it to 0.
	 */
	public int vy=0;
	
	/**
	 * Each row holds a title, a requirement and a coin reward. The reward column is parsed to an
	 * int when the reward is claimed.
	 */
	String cjData[][]={
			{"新兵","需要杀死30个僵尸","1000"},
			{"列兵","需要杀死500个僵尸","6000"},
			{"上士","需要杀死3000个僵尸","12000"},
			{"上尉","需要杀死6000个僵尸","30000"},
			{"上校","需要杀死15个boss","5000"},
			{"初次杀戮","需要杀死20个boss","10000"},
			{"超神杀戮","需要杀死60个boss","30000"},
			{"武器换装","解锁P90","8000"},
			{"战备升级","解锁QBZ95","10000"},
			{"终极武器","解锁FNM249","15000"},
			{"战争之王","等级达到10级别","10000"},
			{"三勋战功","集齐3个勋章","20000"},
			{"完美收集","集齐5个勋章","40000"},
			};
	String cjData_en[][]={
			{"Recruit","Need to kill 30 zombies","1000"},
			{"Private","Need to kill 500 zombies","6000"},
			{"Sergeant First Class","Need to kill 3000 zombies","12000"},
			{"Captain","Need to kill 6000 zombies","30000"},
			{"Colonel","Need to kill 15 Bosses","5000"},
			{"First Killing","Need to kill 20 Bosses","10000"},
			{"Super killing","Need to kill 60 Bosses","30000"},
			{"Change Weapons","Unlock P90","8000"},
			{"Upgrade Equipments","Unlock QBZ95","10000"},
			{"Ultimate Weapon","Unlock FNM249","15000"},
			{"King of War","Reach Level 10","10000"},
			{"Three Medals Exploits","Collect 3 medals","20000"},
			{"Perfect Collection","Collect 5 medals","40000"},
			};
	
	
	public CJLayer() {
		im_equt[0]=Tools.createBitmapByStream("cj_0");
		im_equt[1]=Tools.createBitmapByStream("cj_back");
		im_equt[2]=Tools.createBitmapByStream("cj_bg", "jpg");
		im_equt[3]=Tools.createBitmapByStream("cj_luck");
		im_equt[4]=Tools.createBitmapByStream("cj_unluck");

		im_sm[0]=Tools.createBitmapByStream("xunzhang_0_1");
		im_sm[1]=Tools.createBitmapByStream("xunzhang_1_1");
		im_sm[2]=Tools.createBitmapByStream("xunzhang_2_1");
		im_sm[3]=Tools.createBitmapByStream("xunzhang_3_1");
		im_sm[4]=Tools.createBitmapByStream("xunzhang_4_1");
		
		
		
		for(int i=0;i<CJMAX;i++)
		{
			wep_x[i]=0;
			// Row i starts at i times the row height; with a height of 100, row 3 sits at 300.
			wep_y[i]=im_equt[0].getHeight()*i;
		}
		
		
		vy=0;
		
		
		equt_x[C_BACK]=610;
		equt_y[C_BACK]=400;
		
		
		// Run before the first draw so that goals met since the last visit already show as
		// claimable.
		addCJ();
		
		saveCanvas=MC.canvasIndex;
	}
	/**
	 * SaveCjSum states are 0 for not earned, 1 for earned but unclaimed, and 2 for claimed (set in
	 * penUp). This method only moves 0 to 1, so a claimed row is never reset. Each of the first
	 * five also adds one medal to SaveXunZhangNum, once only.
	 */
	public void addCJ()
	{
		if(GameData.SaveDeadNpcSum>=30 && GameData.SaveCjSum[0]==0)
		{
			GameData.SaveCjSum[0]=1;
			GameData.SaveXunZhangNum++;
		}
		if(GameData.SaveDeadNpcSum>=500 && GameData.SaveCjSum[1]==0)
		{
			GameData.SaveCjSum[1]=1;
			GameData.SaveXunZhangNum++;
		}
		if(GameData.SaveDeadNpcSum>=3000 && GameData.SaveCjSum[2]==0)
		{
			GameData.SaveCjSum[2]=1;
			GameData.SaveXunZhangNum++;
		}
		if(GameData.SaveDeadNpcSum>=6000 && GameData.SaveCjSum[3]==0)
		{
			GameData.SaveCjSum[3]=1;
			GameData.SaveXunZhangNum++;
		}
		if(GameData.SaveDeadBossSum>=15 && GameData.SaveCjSum[4]==0)
		{
			GameData.SaveCjSum[4]=1;
			GameData.SaveXunZhangNum++;
		}
		if(GameData.SaveDeadBossSum>=20 && GameData.SaveCjSum[5]==0)
		{
			GameData.SaveCjSum[5]=1;
		}
		if(GameData.SaveDeadBossSum>=60 && GameData.SaveCjSum[6]==0)
		{
			GameData.SaveCjSum[6]=1;
		}
		// These three fire when the listed SaveWepData entry is 0.
		if(GameData.SaveWepData[4]==0 && GameData.SaveCjSum[7]==0)
		{
			GameData.SaveCjSum[7]=1;
		}
		if(GameData.SaveWepData[9]==0 && GameData.SaveCjSum[8]==0)
		{
			GameData.SaveCjSum[8]=1;
		}
		if(GameData.SaveWepData[12]==0 && GameData.SaveCjSum[9]==0)
		{
			GameData.SaveCjSum[9]=1;
		}
		if(GameData.Lvv>=10 && GameData.SaveCjSum[10]==0)
		{
			GameData.SaveCjSum[10]=1;
		}
		// The medal checks come after the increments above, so a medal earned in this same pass
		// counts: a medal that lifts the count from 2 to 3 also marks row 11.
		if(GameData.SaveXunZhangNum>=3 && GameData.SaveCjSum[11]==0)
		{
			GameData.SaveCjSum[11]=1;
		}
		if(GameData.SaveXunZhangNum>=5 && GameData.SaveCjSum[12]==0)
		{
			GameData.SaveCjSum[12]=1;
		}
		
	}

	public void closeBitmap()
	{
		for(int i=0;i<im_equt.length;i++)
		Tools.closeimage(im_equt[i]);
		for(int i=0;i<im_sm.length;i++)
		Tools.closeimage(im_sm[i]);
	}
	
	
	
	public void onDraw(Canvas canvas,Paint paint)
	{
		// The background is drawn first so the rows paint over it.
		Tools.drawImageME(canvas, im_equt[2], 0, 0, paint);
		for(int i=0;i<CJMAX;i++)
		{
			
			Tools.drawImageME(canvas, im_equt[0], wep_x[i], wep_y[i]+vy, paint);
			if(i<5)
			Tools.drawImageME(canvas, im_sm[i], wep_x[i]+20, wep_y[i]+vy, paint);
			
			if(MID.LOCALE_ID == 0){
				Tools.drawStringME(canvas, wep_x[i]+80, wep_y[i]+vy+30, 25, cjData[i][0], 0xffffff00, 0, paint);
				Tools.drawStringME(canvas, wep_x[i]+80, wep_y[i]+vy+70, 15, cjData[i][1], 0xffffffff, 0, paint);
			}else{
				Tools.drawStringME(canvas, wep_x[i]+80, wep_y[i]+vy+30, 16, cjData_en[i][0], 0xffffff00, 0, paint);
				Tools.drawStringME(canvas, wep_x[i]+80, wep_y[i]+vy+60, 15, cjData_en[i][1], 0xffffffff, 0, paint);
			}
			// A claimed row (state 2) draws neither badge.
			if(GameData.SaveCjSum[i]==1)
				Tools.drawButton(canvas, im_equt[3], wep_x[i]+370, wep_y[i]+vy+10, 0, paint);
			else if(GameData.SaveCjSum[i]==0)
				Tools.drawButton(canvas, im_equt[4], wep_x[i]+370, wep_y[i]+vy+10, 0, paint);
				
			// The reward is read from the Chinese table for both locales, since the number column
			// is the same in both.
			Tools.drawStringME(canvas, wep_x[i]+270, wep_y[i]+vy+45, 30, cjData[i][2], 0xffffffff, 0, paint);
		}
		// The stored level is shown plus one, so a stored 0 displays as Lv 1.
		Tools.drawStringME(canvas, 680, 215, 28, "Lv "+(GameData.Lvv+1), 0xffffffff, 0, paint);
		Tools.drawStringME(canvas, 600, 261, 28, ""+GameData.SaveMoneyData, 0xffffffff, 0, paint);
		Tools.drawStringME(canvas, 600, 316, 28, ""+GameData.SaveDeadNpcSum, 0xffffffff, 0, paint);
		Tools.drawStringME(canvas, 600, 366, 28, ""+GameData.SaveDeadBossSum, 0xffffffff, 0, paint);

		
		Tools.drawButton(canvas, im_equt[C_BACK], equt_x[C_BACK], equt_y[C_BACK], equt_sx[C_BACK], paint);
	}
	
	
	public boolean dentData=false;
	public int dentY=0;
	/**
	 * Records that a touch began and its y position, which penMove uses as the anchor for the drag
	 * distance.
	 */
	public void penDown()
	{
		dentData=true;
		dentY=MC.ty[0];
		
		
		
		if(Tools.getPenDownRect(im_equt[C_BACK], equt_x[C_BACK], equt_y[C_BACK]))
		equt_sx[C_BACK]=1;
	}
	
	
	public void penMove()
	{
		// The drag distance from the press point: starting at 300 and moving to 260 gives vy =
		// -40, which lifts the list 40 pixels.
		vy=(MC.ty[0]-dentY);
	}
	
	public void penUp()
	{
		
		
			if(Tools.getPenDownRect(im_equt[C_BACK], equt_x[C_BACK], equt_y[C_BACK]))
			{
				equt_sx[C_BACK]=1;

				
				MC.canvasIndex=saveCanvas;
			}
		
			// A movement under 5 pixels counts as a tap rather than a scroll.
			if(Math.abs(vy)<5)
			{

				for(int i=0;i<wep_y.length;i++)
				{
					// The hit test uses the committed positions because vy is added only below;
					// with vy under 5 the gap is negligible.
					if(Tools.getPenDownRect(wep_x[i], wep_y[i], im_equt[0].getWidth(),im_equt[0].getHeight()))
					{
						if(GameData.SaveCjSum[i]==1)
						{
							// Setting the state to 2 before paying makes a second tap on the same
							// row do nothing.
							GameData.SaveCjSum[i]=2;
							if(MID.LOCALE_ID == 0)
							Toast.makeText(MID.mid, "成功领取"+cjData[i][2]+"金币",500).show();
							else
							Toast.makeText(MID.mid, "Receive"+cjData_en[i][2]+"coins successfully",500).show();
							Gdata.g_addMoney(Tools.getStringToInt(cjData[i][2]));//金币加入
							Gdata.SaveData();//保存
							Gdata.sound_creat(42);//领奖音效
						}
					}
				}
			}
			
										
			// Commits the drag so the rows keep their new place after release.
			for(int i=0;i<wep_y.length;i++)//滚动条
			{
				wep_y[i]+=vy;
			}
			vy=0;

			dentData=false;
			//滚动越界时复位
			if(wep_y[0]>0)
			{
				for(int i=0;i<wep_y.length;i++)
				{
					wep_y[i]=im_equt[0].getHeight()*i;
				}
			}
			// Clamps the bottom of the list. With a row height of 100, row 12 lands at 480 - 200 =
			// 280 and row 0 at -920.
			if(wep_y[12]<480)
			{
				for(int i=0;i<wep_y.length;i++)
				{
					wep_y[i]=im_equt[0].getHeight()*i-(im_equt[0].getHeight()*14-480);
				}
			}
							
		
		// Clears every pressed flag so that no button stays drawn as pressed.
		for(int i=0;i<equt_sx.length;i++)
		equt_sx[i]=0;
	}
	
	public void upData()
	{
		
	}
	
}

/*
 * Loads the level backdrop and heads-up bitmaps and seeds the per-mode counters in GameData. Each
 * frame it draws a scrolling background and a HUD with health, ammo, grenade and medkit counts, a
 * combo box and mode readouts. penDown marks the touched button by setting its ui_sx entry to 1.
 * penUp runs the action for the button under the release point, then clears every ui_sx entry.
 * upData advances the per-tick timers: combo shake, hint countdowns, smoke bursts, the red fade
 * into the over screen and the timed-mode clock. State is shared through static fields of
 * GameData, RoleNode, FullVar and Pent.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import java.util.Random;

public class BG {
	/**
	 * These constants index ui_x, ui_y and ui_sx, not im_ui: the medkit button sits at slot B_HP=3
	 * but draws im_ui[1], and the gun button sits at slot 4 but draws im_ui[5].
	 */
	public final int B_BS=0,B_HP=3,B_BUTTON_PAUSE=2,B_BUTTON_GUN=4;
	Bitmap[] im_bg = new Bitmap[20];
	Bitmap[] im_ui = new Bitmap[20];
	/**
	 * ui_sx is the pressed flag handed to Tools.drawButton; penDown sets it to 1 and penUp resets
	 * it to 0.
	 */
	public int[] ui_x = new int[20],ui_y=new int[20],ui_sx=new int[20];
	public int sleep_time,com_bg_t,com_bg_sleep;
	/**
	 * upData lowers both by one per tick, stopping at zero, and onDrawUI shows the matching hint
	 * image while either is positive.
	 */
	public static int help_sleep,lei_help_sleep;
	Random random=new Random();
	/**
	 * upData spawns the burst when this is 0, then counts up to 151 and wraps to 0, so a burst
	 * comes every 151 ticks.
	 */
	public int creat_yanwu;//烟雾连续创建控制，每个周期创建三个
	public BG() {
		im_bg[0]=Tools.createBitmapByStream("bg_"+GameData.GameRandBg,"jpg");
		im_ui[0]=Tools.createBitmapByStream("ui_bs");
		im_ui[1]=Tools.createBitmapByStream("ui_hp");
		// A slot's icon goes in im_ui[2+slot], the index onDrawUI builds from RoleNode.gunId; a
		// slot whose PACK_WOOFD entry is -1 gets no icon.
		if(FullVar.PACK_WOOFD[0]!=-1)
		im_ui[2]=Tools.createBitmapByStream("ui_wep_"+FullVar.PACK_WOOFD[0]);
		if(FullVar.PACK_WOOFD[1]!=-1)
		im_ui[3]=Tools.createBitmapByStream("ui_wep_"+FullVar.PACK_WOOFD[1]);
		im_ui[4]=Tools.createBitmapByStream("button_pause");
		im_ui[5]=Tools.createBitmapByStream("ui_gun_bg");
		im_ui[6]=Tools.createBitmapByStream("ui_hp_bg");
		if(GameData.SaveFirstHelp==0)
		im_ui[7]=Tools.createBitmapByStream("firsthelp");
		im_ui[8]=Tools.createBitmapByStream("uid_num");
		im_ui[9]=Tools.createBitmapByStream("lei_help_ts");
		im_ui[10]=Tools.createBitmapByStream("maohao");
		im_ui[11]=Tools.createBitmapByStream("kulou");//怪物图标
		im_ui[12]=Tools.createBitmapByStream("gekai");
		im_ui[13]=Tools.createBitmapByStream("u_max");	
		im_ui[14]=Tools.createBitmapByStream("ui_ts");	
		im_ui[15]=Tools.createBitmapByStream("combo_bg");	
		im_ui[16]=Tools.createBitmapByStream("combo_num");	
		ui_x[B_BS]=510;ui_y[B_BS]=5;
		ui_x[B_HP]=375;ui_y[B_HP]=5;
		// The gun panel is right-aligned using the width of ui_gun_bg (im_ui[5]).
		ui_x[B_BUTTON_GUN]=MC.SCREEN_W-im_ui[5].getWidth();ui_y[B_BUTTON_GUN]=5;
		ui_x[B_BUTTON_PAUSE]=0;ui_y[B_BUTTON_PAUSE]=0;
		// The chained assignment zeroes the local timers and the GameData combo counters each time
		// a BG is built.
		sleep_time=com_bg_t=com_bg_sleep=GameData.combo_sum=GameData.combo_sleep=0;
		help_sleep=lei_help_sleep=0;
		GameData.GameHihgtAbcds=40;
		// Kill mode starts GameMooKill at column 1 of otherZLData for the current level and
		// sub-level; timed mode seeds GameMooTime from column 0.
		if(GameData.GameMooIndex==GameData.BOO_KILL)//通关模式
			GameData.GameMooKill=GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1];
		if(GameData.GameMooIndex==GameData.BOO_TIME)//限时模式
			GameData.GameMooTime=GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0];
	}
	/**
	 * 清空怪物与特效
	 */
	public void CreatTx(){
		FullVar.fullVar.nm.npcNull();
		FullVar.fullVar.tm.TX_NULL();
	}
	
	public void closeBitmap(){
		for (int i = 0; i < im_bg.length; i++) {
			Tools.closeimage(im_bg[i]);
		}
		for (int i = 0; i < im_ui.length; i++) {
			Tools.closeimage(im_ui[i]);
		}
	}
	public void onDraw(Canvas canvas,Paint paint) {
		// The image is centred on screen, offset by MC.CX/CY and moved opposite to Pent.vx/vy, so
		// when Pent.vx grows by 10 the background shifts 10 px left.
		Tools.drawImageME(canvas, im_bg[0], (MC.SCREEN_W-im_bg[0].getWidth())/2+MC.CX-Pent.vx, 
				(MC.SCREEN_H-im_bg[0].getHeight())/2+MC.CY-Pent.vy, paint);
	}
	public void onDrawUI(Canvas canvas,Paint paint){
		// Overlay alpha is GameCreatOvedr*4; upData steps that counter through 1..30, giving alpha
		// 4 to 120.
		if(GameData.GameCreatOvedr>0)
		Tools.drawRectFall(canvas, 0, 0, MC.SCREEN_W, MC.SCREEN_H, Color.RED, GameData.GameCreatOvedr*4, paint);
		Tools.drawImageME(canvas, im_ui[6], 130, 5, paint);
		// A 110 px black track is filled in white by 110*roleHp, so roleHp 0.5 fills 55 px; a
		// negative roleHp skips the fill.
		Tools.drawRectFall(canvas, 190, 25, 110, 15, Color.BLACK, 110, paint);	
		if(RoleNode.roleHp>=0)
		Tools.drawRectFall(canvas, 190, 25, (int)(110*RoleNode.roleHp), 15, Color.WHITE, 255, paint);
		Tools.drawButton(canvas, im_ui[5], ui_x[B_BUTTON_GUN], ui_y[B_BUTTON_GUN], ui_sx[B_BUTTON_GUN], paint);
		Tools.drawImageME(canvas, im_ui[2+RoleNode.gunId], ui_x[B_BUTTON_GUN]+50, ui_y[B_BUTTON_GUN]+12, paint);
		// A negative loaded count for the current gun is shown as "0". When SaveZDMax for the
		// equipped weapon is 1, the u_max image replaces the reserve figure; otherwise SaveWepDZd
		// is printed after five spaces.
		if(RoleNode.Role_ZD[RoleNode.gunId]>=0){//弹药数量
		if(GameData.SaveZDMax[FullVar.PACK_WOOFD[RoleNode.gunId]]==1){//无限弹药
			Tools.drawStringME(canvas, ui_x[B_BUTTON_GUN]+20, ui_y[B_BUTTON_GUN]+72, 25, ""+RoleNode.Role_ZD[RoleNode.gunId], Color.WHITE, 0, paint);
			Tools.drawImageME(canvas, im_ui[13], ui_x[B_BUTTON_GUN]+76, ui_y[B_BUTTON_GUN]+55, paint);
		}else{
			Tools.drawStringME(canvas, ui_x[B_BUTTON_GUN]+20, ui_y[B_BUTTON_GUN]+72, 25, ""+RoleNode.Role_ZD[RoleNode.gunId]+"     "+GameData.SaveWepDZd[FullVar.PACK_WOOFD[RoleNode.gunId]], Color.WHITE, 0, paint);
		}
		}else{//完全没有该无枪
		if(GameData.SaveZDMax[FullVar.PACK_WOOFD[RoleNode.gunId]]==1){//无限弹药
			Tools.drawStringME(canvas, ui_x[B_BUTTON_GUN]+20, ui_y[B_BUTTON_GUN]+72, 25, "0     ", Color.WHITE, 0, paint);
			Tools.drawImageME(canvas, im_ui[13], ui_x[B_BUTTON_GUN]+76, ui_y[B_BUTTON_GUN]+55, paint);
		}else{
			Tools.drawStringME(canvas, ui_x[B_BUTTON_GUN]+20, ui_y[B_BUTTON_GUN]+72, 25, "0     "+GameData.SaveWepDZd[FullVar.PACK_WOOFD[RoleNode.gunId]], Color.WHITE, 0, paint);
		}
		}
		// Grenade and medkit stock figures are printed 70 px right of and 35 px below their
		// buttons.
		Tools.drawButton(canvas, im_ui[0], ui_x[B_BS], ui_y[B_BS], ui_sx[B_BS], paint);
		Tools.drawStringME(canvas, ui_x[B_BS]+70, ui_y[B_BS]+35, 28, GameData.SaveLeiNumData+"", Color.WHITE, 0, paint);
		Tools.drawButton(canvas, im_ui[1], ui_x[B_HP], ui_y[B_HP], ui_sx[B_HP], paint);
		Tools.drawStringME(canvas, ui_x[B_HP]+70, ui_y[B_HP]+35, 28, GameData.SaveHpNumData+"", Color.WHITE, 0, paint);
		Tools.drawButton(canvas, im_ui[4], ui_x[B_BUTTON_PAUSE], ui_y[B_BUTTON_PAUSE], ui_sx[B_BUTTON_PAUSE], paint);
		//===============连击框===================
		if(GameData.combo_sum>0){
		Tools.drawImageME(canvas, im_ui[15], 550, 80+com_bg_t, paint);
		Tools.paintNumImage(canvas, im_ui[16], (GameData.combo_sum+1), 700, 110, GameData.combo_sx, paint);
		}
		if(GameData.SaveFirstHelp==0)
			Tools.drawImageME(canvas, im_ui[7], 0, 0, paint);
		// GameMooTime is split into a /60 part and a %60 part around the colon image, so 125 shows
		// 2 and 5.
		if(GameData.GameMooIndex==GameData.BOO_TIME){//限制时间计算
			Tools.renderNUM(canvas, im_ui[8], GameData.GameMooTime/60, 2, 50, 75, 0, paint);
			Tools.drawImageME(canvas, im_ui[10], 100, 77, paint);
			Tools.renderNUM(canvas, im_ui[8], GameData.GameMooTime%60, 2, 120, 75, 0, paint);
		}
		// Draws the target minus GameMooKill, a divider, then the target taken from column 1 of
		// otherZLData.
		if(GameData.GameMooIndex==GameData.BOO_KILL){
			Tools.drawImageME(canvas, im_ui[11], 10, 85, paint);
			Tools.paintNumImage(canvas, im_ui[8], GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1]-GameData.GameMooKill, 80, 95, 1.0, paint);
			Tools.drawImageME(canvas, im_ui[12], 140, 95, paint);
			Tools.paintNumImage(canvas, im_ui[8], GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1], 175, 95, 1, paint);
		}
		if(help_sleep>0){//提示图标
			Tools.drawImageME(canvas, im_ui[14], 585, 88, paint);
		}
		if(lei_help_sleep>0){
			Tools.drawImageME(canvas, im_ui[9], 470, 68, paint);
		}
	}
	/**
	 * 按钮按下
	 */
	public void penDown(){
		// Any touch dismisses the first-help overlay and stores the flag through Gdata.SaveData.
		if(GameData.SaveFirstHelp==0){
			GameData.SaveFirstHelp=1;FullVar.fullVar.gameData.creatTore();Gdata.SaveData();
		}
		if(Tools.getPenDownRect(im_ui[0], ui_x[B_BS], ui_y[B_BS], 0))//手雷购买
			ui_sx[B_BS]=1;
		if(Tools.getPenDownRect(im_ui[5], ui_x[B_BUTTON_GUN], ui_y[B_BUTTON_GUN], 0))//弹药购买
			ui_sx[B_BUTTON_GUN]=1;
		if(Tools.getPenDownRect(im_ui[1], ui_x[B_HP], ui_y[B_HP], 0))//医疗包
			ui_sx[B_HP]=1;
		if(Tools.getPenDownRect(im_ui[4], ui_x[B_BUTTON_PAUSE], ui_y[B_BUTTON_PAUSE]))
			ui_sx[B_BUTTON_PAUSE]=1;
	}
	/**
	 * 购买 暂停点击抬起
	 */
	public void penUp(){
		// penUp re-tests the release point, so an action fires only if the release lands on the
		// button. A grenade in stock is spent and effect 11 is spawned at screen point 400,480
		// converted to world coordinates through CX/CY and Pent. Using the last one sets
		// lei_help_sleep to 20 ticks; with none in stock, purchase dialog 1 opens.
		if(Tools.getPenDownRect(im_ui[0], ui_x[B_BS], ui_y[B_BS]))//手雷购买
		{
			if(GameData.SaveLeiNumData>0){
							GameData.SaveLeiNumData-=1;
					FullVar.fullVar.tm.create(11, 400-MC.CX+Pent.vx, 480-MC.CY+Pent.vy,3);
					if(GameData.SaveLeiNumData<=0)
							lei_help_sleep=20;
			}else{
				if(MID.LOCALE_ID==0)
				FullVar.fullVar.setWindows(1, "是否花费1000购买手雷一颗");
				else
				FullVar.fullVar.setWindows(1, "Cost1000 to buy a grenade?");
			}	
		}
		// Weapons with infinite ammo only show a toast. Otherwise the price, column 2 of
		// equlStrings parsed to int, is checked and deducted, gunData[...][3] rounds are added to
		// the reserve and saved, and effect 7 shows the price. If money is short, sound 41 plays
		// with a toast.
		if(Tools.getPenDownRect(im_ui[5], ui_x[B_BUTTON_GUN], ui_y[B_BUTTON_GUN]))//弹药购买
		{
			if(GameData.SaveZDMax[FullVar.PACK_WOOFD[RoleNode.gunId]]==1){
				if(MID.LOCALE_ID==0)
				Toast.makeText(MID.mid, "当前武器弹药无限", 500).show();
				else
				Toast.makeText(MID.mid, "Current ammo infinite", 500).show();	
			}
			else if(Gdata.g_getAnyMoney(Tools.getStringToInt(EqutLayer.equlStrings[FullVar.PACK_WOOFD[RoleNode.gunId]][2])))
			{
				Gdata.g_subMoney(Tools.getStringToInt(EqutLayer.equlStrings[FullVar.PACK_WOOFD[RoleNode.gunId]][2]));
				GameData.SaveWepDZd[FullVar.PACK_WOOFD[RoleNode.gunId]]+=RoleNode.gunData[FullVar.PACK_WOOFD[RoleNode.gunId]][3];
				Gdata.SaveData();
				FullVar.fullVar.tm.create(7, 720, 160, Tools.getStringToInt(EqutLayer.equlStrings[FullVar.PACK_WOOFD[RoleNode.gunId]][2]));//购买成功
			}
			else{
				Gdata.sound_creat(41);
				Tools.ToastMoneyNull();
			}
			ui_sx[B_BUTTON_GUN]=1;
		}
		if(Tools.getPenDownRect(im_ui[1], ui_x[B_HP], ui_y[B_HP]))//血包购买
		{
			// The unbraced outer if covers the whole if/else chain, so medkits do nothing while
			// GameCreatOvedr is nonzero. With no kits, dialog 2 opens; with kits and HP below 1,
			// one kit adds 0.5 clamped to 1.0, e.g. 0.7 becomes 1.0.
			if(GameData.GameCreatOvedr==0)
			if(GameData.SaveHpNumData<=0)
			{
				if(MID.LOCALE_ID==0)
				FullVar.fullVar.setWindows(2, "是否花费500购买一个医疗包");
				else
				FullVar.fullVar.setWindows(2, "Cost 500to buy a medicine bag?");
			}else if(GameData.SaveHpNumData>0&&RoleNode.roleHp<1){
				GameData.SaveHpNumData-=1;Gdata.sound_creat(44);
				RoleNode.roleHp+=0.5f;if(RoleNode.roleHp>=1.0f)RoleNode.roleHp=1.0f;
				FullVar.fullVar.tm.create(12, 400, 240, 1);
			}
		}
		if(Tools.getPenDownRect(im_ui[4], ui_x[B_BUTTON_PAUSE], ui_y[B_BUTTON_PAUSE])){
			FullVar.fullVar.creatIndex(FullVar.Index_PAUSE);
		}
		// Every pressed flag is cleared on each release, whether or not an action ran.
		for (int i = 0; i < ui_sx.length; i++)ui_sx[i]=0;
	}
	public void upData(){
		// combo_sx shrinks 0.5 per tick down to 1.0; while it is above 1.0, com_bg_t alternates
		// +3/-3 to shake the box, and at the floor it resets to 0.
		GameData.combo_sx-=0.5;
		if(GameData.combo_sx<=1.0){
			GameData.combo_sx=1.0;com_bg_t=0;
		}else{
			com_bg_sleep++;
			if(com_bg_sleep%2==0){com_bg_t=3;}
			else com_bg_t=-3;
		}
		// When combo_sleep runs out, combo_sum is cleared, which hides the combo box.
		GameData.combo_sleep--;if(GameData.combo_sleep<=0){GameData.combo_sleep=0;GameData.combo_sum=0;}
		help_sleep--;if(help_sleep<=0){help_sleep=0;}
		lei_help_sleep--;if(lei_help_sleep<=0){lei_help_sleep=0;}
		GameData.GameRoleonHitTop-=3;if(GameData.GameRoleonHitTop<=0)GameData.GameRoleonHitTop=0;
		// Smoke is spawned off to the right, at x 1000–1200 and y 0–300.
		if(creat_yanwu==0)
		for(int i=0;i<3;i++)
			FullVar.fullVar.tm.create(13, Tools.math_random(random, 1000, 1200), Tools.math_random(random, 0, 300), 1);
		creat_yanwu++;
		if(creat_yanwu>150)creat_yanwu=0;
		// Once GameCreatOvedr is positive it counts up each tick; after 30 it opens the over
		// screen with OverLayer.Index 1 and resets to 0. The timed-mode clock does not run during
		// this fade.
		if(GameData.GameCreatOvedr>0){
			GameData.GameCreatOvedr++;if(GameData.GameCreatOvedr>30){OverLayer.Index=1;FullVar.fullVar.creatIndex(FullVar.Index_OVER);GameData.GameCreatOvedr=0;}}
		else{
		if(GameData.GameMooIndex==GameData.BOO_TIME){//计算时间制度
			// GameMooTime drops by one every 20 ticks; reaching 0 opens the over screen with
			// OverLayer.Index 0.
			sleep_time++;if(sleep_time>=20){
				GameData.GameMooTime--;if(GameData.GameMooTime<=0){OverLayer.Index=0;FullVar.fullVar.creatIndex(FullVar.Index_OVER);GameData.GameMooTime=0;}
				sleep_time=0;}
		}
		}
	}
}

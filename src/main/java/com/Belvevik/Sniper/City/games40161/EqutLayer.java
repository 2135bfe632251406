/*
 * Runs the weapon shop screen, which has a draggable list of thirteen weapon rows on the right and
 * a detail panel for the selected weapon (wepID) with unlock, reload and equip buttons. Names and
 * prices come from equlStrings. Unlock state, ammo counts and the two pack slots live in GameData
 * and FullVar, and each change is written back through Gdata.SaveData. Each frame the host calls
 * upData and onDraw, and it calls penDown, penMove and penUp in touch order. penDown marks pressed
 * buttons and any drag start, and penUp acts on them and then clears the press flags.
 */
package com.Belvevik.Sniper.City.games40161;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Toast;

import com.raldalin.core.Adunion;

public class EqutLayer {

	/**
	 * Each row is {name, unlock price, ammo price}, indexed by weapon id, with the prices parsed
	 * by Tools.getStringToInt; for example MP5 (id 2) costs 1000 to unlock and 100 per reload.
	 */
	public static String equlStrings[][] = { { "UPS", "200", "0" },
			{ "Dester-Eagle", "70000", "200" }, { "MP5", "1000", "100" },{ "UMP", "20000", "300" }, { "P90", "40000", "200" },

			{ "STD", "70000", "180" }, { "AK47", "90000", "300" }, { "M4A1", "110000", "500" },
			
			{ "SCAR", "140000", "400" }, { "QBZ95", "160000", "450" },{ "AUGA2", "150000", "900" },
			{ "XM8", "200000", "800" }, { "FNM249", "250000", "1800" },
			 };

	/**
	 * Top-left of each list row, with x fixed at 588 and y starting at 120*i, then shifted when
	 * penUp commits a drag.
	 */
	public int[] wep_x; public int[] wep_y;
	public final float WEPSX = 0.3f;
	public final int W_BACK = 0, W_TAPWEP = 1, W_TAPZD = 2, W_TAPLUCK = 3,
			G_BUYMONEY = 12, G_BUYSIM = 13;
	Bitmap[] im_equt = new Bitmap[30], im_sm;
	/**
	 * Button positions, plus press flags in equt_sx that are 1 while a button is held and are
	 * passed to drawButton.
	 */
	public int[] equt_x; public int[] equt_y; public int[] equt_sx;

	public static final int WEPMAX = 13;
	/**
	 * The back button returns to this screen index, and penUp's equip flow compares it with
	 * Index_GUNZB.
	 */
	public int backSaveIndex = 0;

	/**
	 * Every detail-panel button acts on this weapon, and only a tap on a list row changes it.
	 */
	public int wepID = 0;

	public EqutLayer() {
		im_sm = new Bitmap[WEPMAX];
		wep_x = new int[WEPMAX]; wep_y = new int[WEPMAX];
		equt_x = new int[30]; equt_y = new int[30]; equt_sx = new int[30];
		for (int i = 0; i < WEPMAX; i++) {
			im_sm[i] = Tools.createBitmapByStream("gun_sm_" + i);
			wep_x[i] = 588; wep_y[i] = 120 * i;
		}
		im_equt[0] = Tools.createBitmapByStream("equl_bg","jpg"); //地板
		im_equt[1] = Tools.createBitmapByStream("equl_sim"); //框
		im_equt[2] = Tools.createBitmapByStream("equl_back"); //返回
		im_equt[3] = Tools.createBitmapByStream("equt_p_zb"); //装备按钮
		im_equt[4] = Tools.createBitmapByStream("equt_p_zb_1"); //装备按钮
		im_equt[5] = Tools.createBitmapByStream("equt_p_zd"); // 装弹按纽
		im_equt[7] = Tools.createBitmapByStream("equt_p_js"); // 解锁按纽
		im_equt[9] = Tools.createBitmapByStream("luck"); // 解锁锁
		im_equt[10] = Tools.createBitmapByStream("equt_p_zb_no");
		im_equt[11] = Tools.createBitmapByStream("eq_yzb");
		im_equt[12] = Tools.createBitmapByStream("jiahao"); //加号按钮
		im_equt[13] = Tools.createBitmapByStream("wuxian_danjia"); //单价
		im_equt[14] = Tools.createBitmapByStream("gun_hot"); //热门
		equt_x[W_BACK] = -5;
		equt_y[W_BACK] = 0;
		equt_x[1] = 0;
		equt_y[1] = 260;
		equt_x[W_TAPZD] = 0;
		equt_y[W_TAPZD] = 353;
		equt_x[W_TAPLUCK] = 0;
		equt_y[W_TAPLUCK] = 290;
		equt_x[G_BUYMONEY] = 530;
		equt_y[G_BUYMONEY] = 5;
		equt_x[13] = 450;
		equt_y[13] = 330;

		// **显示位置用
		wepID = 0;
		for (int i = 0; i < equt_sx.length; i++) {
			equt_sx[i] = 0;
		}
		dentData = false;
		// **特效数据
		lb_sx = 1.0;
		lb_sleep = 0;
		// **store last canvas
		backSaveIndex = MC.canvasIndex;
	}

	/**
	 * Unlocks the selected weapon if the player can afford it: it deducts the price, sets
	 * SaveWepData to 0 (the unlocked state that onDraw tests for), adds four clips
	 * (gunData[wepID][3]*4) of ammo and saves; otherwise only a no-money toast appears.
	 */
	public void BuySuccess() {
		if (Gdata.g_getAnyMoney(Tools.getStringToInt(equlStrings[wepID][1]))) {
			Gdata.g_subMoney(Tools.getStringToInt(equlStrings[wepID][1]));
			GameData.SaveWepData[wepID] = 0;
			GameData.SaveWepDZd[wepID] += RoleNode.gunData[wepID][3] * 4;
			Gdata.SaveData();
		} else {
			Tools.ToastMoneyNull();
		}
	}

	public void closeBitmap() {
		for (int i = 0; i < im_equt.length; i++) {
			Tools.closeimage(im_equt[i]);
		}
		for (int i = 0; i < im_sm.length; i++) {
			Tools.closeimage(im_sm[i]);
		}
	}

	public int vy;
	/**
	 * Rows are drawn at their stored y plus the live drag offset vy, so the list follows the
	 * finger before penUp commits the move.
	 */
	public void onDraw(Canvas c,Paint p){
		Tools.drawImageME(c, im_equt[0], 0, 0, p);
		// **绘制默认大小武器
		for(int i=0;i<WEPMAX;i++){
			Tools.drawImageME(c, im_equt[1], wep_x[i], wep_y[i]+vy, p);
			Tools.drawRoScImage_S(c, FullVar.fullVar.levelMenu.im_wep[i], wep_x[i]+15,
					wep_y[i]+vy+24, 0, WEPSX, WEPSX, 0, 0, p);
			Tools.drawStringME(c, wep_x[i]+50, wep_y[i]+vy+110, 16, equlStrings[i][0],
					Color.YELLOW, Color.TRANSPARENT, p);
			
			if(GameData.SaveWepData[i]==1){
				Tools.drawImageME(c, im_equt[9], wep_x[i]+30, wep_y[i]+vy+40, p);
			}			
			// PACK_WOOFD holds the weapon ids in the two pack slots, so a weapon in either slot
			// gets the equipped badge.
			if(FullVar.PACK_WOOFD[0]==i||FullVar.PACK_WOOFD[1]==i){
				Tools.drawImageME(c, im_equt[11], MC.SCREEN_W-im_equt[11].getWidth()-25, wep_y[i]+vy+10, p);
			}
		}
		Tools.drawStringME(c, 280, 40, 30, GameData.SaveMoneyData+"", Color.WHITE, Color.TRANSPARENT, p);

		Tools.drawRoScImage_S(c, FullVar.fullVar.levelMenu.im_wep[wepID], 0,
				110, 0, 1.0, 1.0, 0, 0, p);
		// *显示弹夹
		if(GameData.SaveZDMax[wepID]==1){
			if(MID.LOCALE_ID==0){
				Tools.drawStringME(c, 490, 375, 25, "无限", Color.WHITE, Color.TRANSPARENT, p);
			}else{
				Tools.drawStringME(c, 490, 375, 25, "Infinite", Color.WHITE, Color.TRANSPARENT, p);
			}
		}else{
			Tools.drawStringME(c, 490, 375, 28, GameData.SaveWepDZd[wepID]+"", Color.WHITE, Color.TRANSPARENT, p);
		}
Tools.drawImageME(c, im_sm[wepID], 310, 65, p);

		Tools.drawButton(c, im_equt[2], equt_x[W_BACK], equt_y[W_BACK], equt_sx[W_BACK], p);
		Tools.drawButton(c, im_equt[5], equt_x[W_TAPZD], equt_y[W_TAPZD], equt_sx[W_TAPZD], p);
// The button is scaled about its centre by lb_sx, which upData oscillates, so it pulses.
Tools.drawRoScImage_S(c, im_equt[12], equt_x[G_BUYMONEY], equt_y[G_BUYMONEY], 0, lb_sx, lb_sx, im_equt[12].getWidth()/2, 
				im_equt[12].getHeight()/2, p);
Tools.drawStringME(c, equt_x[W_TAPZD]+100, equt_y[W_TAPZD]+28, 24, equlStrings[wepID][2], Color.WHITE, Color.TRANSPARENT, p);
		// A locked weapon shows the unlock button with its price, and an unlocked one shows the
		// equip button, using its alternate image when already equipped.
		if(GameData.SaveWepData[wepID]==1){
			Tools.drawButton(c, im_equt[7], equt_x[W_TAPLUCK], equt_y[W_TAPLUCK], equt_sx[W_TAPLUCK], p);
Tools.drawStringME(c, equt_x[W_TAPLUCK]+65, equt_y[W_TAPLUCK]+28, 24, equlStrings[wepID][1], Color.WHITE, Color.TRANSPARENT, p);
		}else{
			if(FullVar.PACK_WOOFD[0]==wepID||FullVar.PACK_WOOFD[1]==wepID){
				Tools.drawButton(c, im_equt[4], equt_x[W_TAPLUCK], equt_y[W_TAPLUCK], equt_sx[W_TAPLUCK], p);
			}else{
				Tools.drawButton(c, im_equt[3], equt_x[W_TAPLUCK], equt_y[W_TAPLUCK], equt_sx[W_TAPLUCK], p);
			}
		}
	}
	
	public double lb_sx; public int lb_sleep;
	/**
	 * While lb_sleep is even, lb_sx shrinks by 0.018 per call until it is at most 0.9; while odd,
	 * it grows by 0.05 until it is at least 1.1, and lb_sleep steps at each switch. From 1.0 it
	 * takes 6 calls to reach 0.892, then 5 calls to reach 1.142.
	 */
	public void upData() {
		if (lb_sleep % 2 == 0) {
			lb_sx -= 0.018f;
			if (lb_sx <= 0.9f) {
				lb_sleep++;
			}
		} else {
			lb_sx += 0.05f;
			if (lb_sx >= 1.1f) {
				lb_sleep++;
			}
		}
	}

	
	public boolean dentData; public int dentY;
	public void penDown() {
		if(Tools.getPenDownRect(im_equt[12], equt_x[G_BUYMONEY], equt_y[G_BUYMONEY])){
			equt_sx[G_BUYMONEY]=1;
		}
		// A drag starts only right of x 580, over the list column at 588, so touches on the detail
		// panel never scroll the list.
		if (MC.tx[0] > 580) {
			dentData = true;
			dentY = MC.ty[0];
		}
		
		if(Tools.getPenDownRect(im_equt[2], equt_x[W_BACK], equt_y[W_BACK])){
			equt_sx[W_BACK]=1;
		}
		if(Tools.getPenDownRect(im_equt[5], equt_x[W_TAPZD], equt_y[W_TAPZD])){
			equt_sx[W_TAPZD]=1;
		}
		if(Tools.getPenDownRect(im_equt[7], equt_x[W_TAPLUCK], equt_y[W_TAPLUCK])){
			equt_sx[W_TAPLUCK]=1;
		}
		
	}
	
	public void penMove() {
		if (dentData) {
			// vy is the total offset from the touch-down point rather than a per-move delta.
			vy = MC.ty[0] - dentY;
		}
	}

	/**
	 * Works in order: a tap in the list selects a weapon, then each button is tested at the
	 * release point, then any drag is committed and clamped, and last all press flags are reset.
	 */
	public void penUp() {
		// Vertical movement under 6 px counts as a tap, and vy stays 0 when no drag started.
		if (Math.abs(vy) < 6) {
			for (int i = 0; i < wep_y.length; i++) {
				// The hit box is the WEPSX-scaled weapon image at the row's stored position; if
				// several rows match, the last one wins.
				if (Tools.getPenDownRect(wep_x[i], wep_y[i],
						(int) (FullVar.fullVar.levelMenu.im_wep[i].getWidth() * WEPSX),
						(int) (FullVar.fullVar.levelMenu.im_wep[i]
								.getHeight() * WEPSX))) {
					wepID = i;
					Gdata.sound_creat(48);
				}
			}
		}
	
		if (Tools.getPenDownRect(im_equt[12], equt_x[G_BUYMONEY], equt_y[G_BUYMONEY])) {
			equt_sx[G_BUYMONEY] = 1;
			Adunion.getInstance(MID.mid).linkTo("gaincoins");
		}
		

		// Reloading needs an unlocked weapon. With an infinite magazine it only shows a toast;
		// otherwise it charges the ammo price and adds one clip (gunData[wepID][3]), or plays
		// sound 41 and shows a no-money toast if funds are short.
		if (Tools.getPenDownRect(im_equt[5], equt_x[W_TAPZD], equt_y[W_TAPZD])) {
			if(GameData.SaveWepData[wepID]==0){
				if(GameData.SaveZDMax[wepID]==1){
					if(MID.LOCALE_ID==0){
						Toast.makeText(MID.mid, "当前武器弹药无限", 500).show();
					}else{
						Toast.makeText(MID.mid, "Current ammo infinite", 500).show();
					}
				}else{
					if (Gdata.g_getAnyMoney(Tools.getStringToInt(equlStrings[wepID][2]))) {
						Gdata.g_subMoney(Tools.getStringToInt(equlStrings[wepID][2]));
						GameData.SaveWepDZd[wepID]+=RoleNode.gunData[wepID][3]*1;
						Gdata.SaveData();
					}else{
						Gdata.sound_creat(41);
						Tools.ToastMoneyNull();
					}
				}
			}else{
				if(MID.LOCALE_ID==0){
					Toast.makeText(MID.mid, "当前武器未解锁", 500).show();
				}else{
					Toast.makeText(MID.mid, "Current weapon locked", 500).show();
				}
			}
		}
		
		// A locked weapon opens window 0 with the cost prompt, and an unlocked weapon not already
		// in a slot enters the equip flow.
		if (Tools.getPenDownRect(im_equt[7], equt_x[W_TAPLUCK], equt_y[W_TAPLUCK])) {
			if(GameData.SaveWepData[wepID]==1){
				if(MID.LOCALE_ID==0){
					FullVar.fullVar.setWindows(0, "是否花费" + equlStrings[wepID][1] + "购买" + equlStrings[wepID][0]);
				}else{
					FullVar.fullVar.setWindows(0, "Cost"+equlStrings[wepID][1]+" to buy" + equlStrings[wepID][0]);
				}
			}else{
				if(FullVar.PACK_WOOFD[0]==wepID||FullVar.PACK_WOOFD[1]==wepID){
					// already equipped: nothing to do
				}else{
					// When this screen was opened from Index_GUNZB, equipping goes straight to the
					// active slot via setPack. Weapons 3, 7 and 10 first offer an infinite
					// magazine while SaveZDMax is 0, using window IDs 8, 9 and 10 here and 5, 6
					// and 7 otherwise.
					if(backSaveIndex==FullVar.Index_GUNZB){
						if(wepID==3||wepID==7||wepID==10){ //弹夹未打开的武器
							if(GameData.SaveZDMax[wepID]==0){
								switch(wepID){
								case 7:
FullVar.fullVar.setWindows(9, "是否开启无限弹夹");
									break;
								case 3:
FullVar.fullVar.setWindows(8, "是否开启无限弹夹");
									break;
		
								case 10:
FullVar.fullVar.setWindows(10, "是否开启无限弹夹");
									break;
								}
								}else{
								setPack();
							}
							}else{
							setPack();//其它武器
						}
					}else{	
						if(wepID==3||wepID==7||wepID==10){ //弹夹未打开的武器
							if(GameData.SaveZDMax[wepID]==0){
								switch(wepID){
								case 7:
FullVar.fullVar.setWindows(6, "是否开启无限弹夹");
									break;

								case 3:
FullVar.fullVar.setWindows(5, "是否开启无限弹夹");
									break;

								case 10:
FullVar.fullVar.setWindows(7, "是否开启无限弹夹");
									break;
								}}else{
								if(MID.LOCALE_ID==0){
									setEqul("请选择要装备的背包");
								}else{
									setEqul("Please select backpack to equip");
								}
							}
							}else{
							if(MID.LOCALE_ID==0){
								setEqul("请选择要装备的背包");
							}else{
								setEqul("Please select backpack to equip");
							}
						}
					}
				}
			}
		}

		if (Tools.getPenDownRect(im_equt[2], equt_x[W_BACK], equt_y[W_BACK])) {
			FullVar.fullVar.creatIndex(backSaveIndex);
		}
		// The drag is added into wep_y before vy is cleared, so the list stays where it was
		// released.
		if (dentData) {
			for (int i = 0; i < wep_y.length; i++) {
				wep_y[i] += vy;
			}
			vy=0;
			dentData = false;
			// === top insit
			if (wep_y[0] > 0) {
				for (int i = 0; i < wep_y.length; i++) {
					wep_y[i] = 120 * i;
				}
			}
			// If the last row's top is above 480, the list is pinned by subtracting 120*13-480 =
			// 1080, which puts row 0 at -1080 and row 12 at 360.
			if (wep_y[WEPMAX-1] < 480) {
				for (int i = 0; i < wep_y.length; i++) {
					wep_y[i] = 120 * i - (120*WEPMAX-480);
				}
			}
			
			
		}
		for (int i = 0; i < equt_sx.length; i++) {
			equt_sx[i] = 0;
		}
	}

	
	/**
	 * The positive button fills slot 1 and the negative button fills slot 0. If the weapon already
	 * sits in the other slot, that slot first takes the displaced weapon, so ids swap instead of
	 * duplicating; for example, slots {3,5} with wepID 3 sent to slot 1 become {5,3}.
	 */
	public void setEqul(String wepName) {
		if(MID.LOCALE_ID==0){
			new AlertDialog.Builder(MID.mid).setTitle(wepName)
					.setPositiveButton("副背包", new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									if(wepID==FullVar.PACK_WOOFD[0]){
									FullVar.PACK_WOOFD[0]=FullVar.PACK_WOOFD[1];
									}
FullVar.PACK_WOOFD[1] = wepID; // 设置副背包
Gdata.SaveData();
								}
							})
					.setNegativeButton("主背包", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									if(wepID==FullVar.PACK_WOOFD[1]){
									FullVar.PACK_WOOFD[1]=FullVar.PACK_WOOFD[0];
									}
FullVar.PACK_WOOFD[0] = wepID; // 设置主背包
Gdata.SaveData();
								}
							}).show();
		}else{
			new AlertDialog.Builder(MID.mid).setTitle(wepName)
			.setPositiveButton("Assistant Backpack", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							if(wepID==FullVar.PACK_WOOFD[0]){
							FullVar.PACK_WOOFD[0]=FullVar.PACK_WOOFD[1];
							}
FullVar.PACK_WOOFD[1] = wepID; // 设置副背包
Gdata.SaveData();
						}
					})
			.setNegativeButton("Main Backpack", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if(wepID==FullVar.PACK_WOOFD[1]){
							FullVar.PACK_WOOFD[1]=FullVar.PACK_WOOFD[0];
							}
FullVar.PACK_WOOFD[0] = wepID; // 设置主背包
Gdata.SaveData();
						}
					}).show();
		}
	}
	
	/*
	 * 设置背包
	 */
	public void setPack(){
		// PACK_ID selects the active slot and abs(PACK_ID-1) gives the other one (1 gives 0), and
		// the same swap rule as setEqul keeps the two slots distinct.
		if(wepID==FullVar.PACK_WOOFD[Math.abs(FullVar.PACK_ID-1)]){
			FullVar.PACK_WOOFD[Math.abs(FullVar.PACK_ID-1)]=FullVar.PACK_WOOFD[FullVar.PACK_ID];
		}
    FullVar.PACK_WOOFD[FullVar.PACK_ID] = wepID;
Gdata.SaveData();
    // Saves before returning to Index_GUNZB.
    MC.canvasIndex=FullVar.Index_GUNZB;
	}
}

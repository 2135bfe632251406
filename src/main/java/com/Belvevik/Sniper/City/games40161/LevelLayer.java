/*
 * Runs the level map screen: it loads the map, marker, button and weapon bitmaps, lays them out,
 * and draws either the bare map (Index = LevelIndex_B) or the stage-selection frame over it (Index
 * = LevelIndex_L). penDown only sets pressed flags in level_sx that drawButton uses, while penUp
 * performs the action under the pointer and then clears every flag, so each press is meant to be
 * followed by one penUp. upData advances the ring rotation, the top bar's slide, the lb_sx pulse
 * and the periodic creation calls to the shared FullVar layer. While first_enter is true, a
 * first-entry panel covers the map and takes all touches.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class LevelLayer {
	/**
	 * Sizes im_level, im_map and every coordinate and flag array, so any slot or position index
	 * used here must stay below 60.
	 */
	public final int LEVELMAX = 60;
	public final int LevelIndex_B = 0;//主菜单背景
	public final int LevelIndex_L = 2;//关卡选择画面
	//画面索引
	public final int LEVEL_BG = 30;//边框
    /**
     * These constants index level_x, level_y and level_sx, not always im_level: LEVEL_CLOSE (22)
     * holds the close button's position, but its image is im_level[27], and im_level[22] is the
     * back button's image.
     */
    public final int LEVEL_EQUL =20;//装备按钮
    public final int LEVEL_BACK =21;//返回按钮
    public final int LEVEL_CLOSE=22;//关闭按钮
	//1-11 关卡图片
	public final int LEVEL_FIRST =43;//第一次进入游戏
	public final int LEVEL_LBBG  =44;//排行榜背景
	public final int G_PRIZE     =46;//抽奖
	public final int G_BUYBUT    =47;//点券
	public final int G_BUYEXIT   =48;//点券
	public final int LEVEL_LB    =51;
	/**
	 * Holds LevelIndex_B for the bare map or LevelIndex_L for the stage frame; onDraw, penDown and
	 * penUp all branch on it.
	 */
	public int Index;//确定动画
	public Bitmap[] im_level;//游戏关卡
    public int[] level_x;
    public int[] level_y;
    public int[] level_sx;
    Bitmap[] im_wep;
    public String[] mapName;
    public String[] mapName_en;
    Random random;
    /**
     * Nothing in this class sets it back to true, so once the first-entry button is released the
     * panel stays gone.
     */
    boolean first_enter;//第一次进入游戏
    public LevelLayer() {
    	im_wep   = new Bitmap[13];
    	im_level = new Bitmap[LEVELMAX];
        level_x  = new int[LEVELMAX];
        level_y  = new int[LEVELMAX];
        level_sx = new int[LEVELMAX];
        im_map   = new Bitmap[LEVELMAX];
        map_x     = new int[LEVELMAX];
        map_y     = new int[LEVELMAX];
        map_sx    = new int[LEVELMAX];
        random   = new Random();
        levData  = new int[][]{
        		{69,180},{299,120},{190,300},{599,162},{590,350},{632,380}
        };
        mapName = new String[]{
         "坚守阵地","前线防空","逃出险境","突围竞技场","黎明地带",""
        };
        mapName_en = new String[]{
         "Hold Position","Frontline Air Defense","Escape Danger","Breakout Arena","Dawn Zone",""
        };
    	// SaveWepData[0] == 1 marks the first entry; penUp clears it to 0 when the first-entry
    	// reward is taken.
    	if (GameData.SaveWepData[0] == 1) {
			first_enter = true;
		}else{
			first_enter = false;
		}
		im_level[0] = Tools.createBitmapByStream("lev_0","jpg");
        im_level[1] = Tools.createBitmapByStream("lev_1");
        im_level[2] = Tools.createBitmapByStream("lev_2");
        im_level[3] = Tools.createBitmapByStream("lev_3");
        im_level[4] = Tools.createBitmapByStream("lev_4");
        im_level[5] = Tools.createBitmapByStream("lev_5");
        im_level[6] = Tools.createBitmapByStream("smal_bg");
        
        im_level[7]  = Tools.createBitmapByStream("smal_0","jpg");
        im_level[8]  = Tools.createBitmapByStream("smal_1","jpg");
        im_level[9]  = Tools.createBitmapByStream("smal_2","jpg");
        im_level[10] = Tools.createBitmapByStream("smal_3","jpg");
        im_level[11] = Tools.createBitmapByStream("smal_4","jpg");
        im_level[31] = Tools.createBitmapByStream("js_0");//场景技术
        im_level[32] = Tools.createBitmapByStream("js_1");//场景技术
        im_level[33] = Tools.createBitmapByStream("js_2");//场景技术
        im_level[34] = Tools.createBitmapByStream("js_3");//场景技术
        im_level[35] = Tools.createBitmapByStream("js_4");//场景技术
        //模式选择按钮
        im_level[16] = Tools.createBitmapByStream("level_0");
        im_level[17] = Tools.createBitmapByStream("level_1");
        im_level[18] = Tools.createBitmapByStream("level_2");
        im_level[19] = Tools.createBitmapByStream("level_3");
        im_level[20] = Tools.createBitmapByStream("level_4");
        im_level[21] = Tools.createBitmapByStream("level_5");
        im_level[22] = Tools.createBitmapByStream("equl_back");//返回
        im_level[27] = Tools.createBitmapByStream("sm_close");//关闭按钮
        im_level[30] = Tools.createBitmapByStream("luck");
        im_level[40] = Tools.createBitmapByStream("kill_num");//杀敌数目
        im_level[41] = Tools.createBitmapByStream("map_top");
    	// The first-entry bitmaps and LEVEL_FIRST's position exist only when this is true, and
    	// they are read only while first_enter is still true.
    	if (first_enter) {
    		im_level[42] = Tools.createBitmapByStream("first_bg");//第一次进入游戏
    		im_level[43] = Tools.createBitmapByStream("first_lq_0");//第一次进入游戏
    		im_level[44] = Tools.createBitmapByStream("first_lq_0");//第一次进入游戏
    	}
    	im_level[45] = Tools.createBitmapByStream("game_open");
    	im_level[28] = Tools.createBitmapByStream("level_equl");//装备界面
    	im_level[46] = Tools.createBitmapByStream("eq_pr");//抽奖按钮
    	im_level[47] = Tools.createBitmapByStream("game_open_1");//礼包按钮一
 	    im_level[48] = Tools.createBitmapByStream("game_open_2");//礼包按钮二
 	    im_level[49] = Tools.createBitmapByStream("lev_lb");//排行榜
    	//主菜单的地图图片
    	im_map[23] = Tools.createBitmapByStream("quan_n");//主菜单地图圈圈标记
        im_map[24] = Tools.createBitmapByStream("quan_x");//主菜单地图圈圈标记
        im_map[25] = Tools.createBitmapByStream("quan_w");//主菜单地图圈圈标记
        //地图坐标
        for (int i = 0; i < GameData.LEVEL_MAX; i++) {
			map_x[i] = levData[i][0];
			map_y[i] = levData[i][1];
		}
        //武器图片加载
        for (int i = 0; i < im_wep.length; i++) {
			im_wep[i] = Tools.createBitmapByStream("wep_"+i);
		}
        //关卡选择框居中
        level_x[LEVEL_BG]  = (MC.SCREEN_W-im_level[6].getWidth())/2;
        level_y[LEVEL_BG]  = (MC.SCREEN_H-im_level[6].getHeight())/2;
        //关卡图标选择
        for (int i = 5; i < 11; i++) {
        	level_x[i] = level_x[LEVEL_BG]+220;
        	level_y[i] = level_y[LEVEL_BG]+140+(i-6)*(im_level[17].getHeight()+6);
		}
		roat_r    = 0;//条子旋转角度
		qi_fi     = 0;//齿轮粗细
		top_y     = 0;//进入动画
		//专属烟雾
		creat_yanwu = 0;//创建烟雾
        //按钮坐标
		level_x[LEVEL_EQUL]   = MC.SCREEN_W-im_level[28].getWidth();
		level_y[LEVEL_EQUL]   = 0;
		level_x[LEVEL_BACK]   = -5;
		level_y[LEVEL_BACK]   = 0;
		level_x[LEVEL_CLOSE]  = level_x[LEVEL_BG]+im_level[6].getWidth()-40;
		level_y[LEVEL_CLOSE]  = level_y[LEVEL_BG];
		level_x[G_PRIZE]      = 743;
		level_y[G_PRIZE]      = 400;
		level_x[G_BUYBUT]     = 200;
		level_y[G_BUYBUT]     = 340;
		level_x[G_BUYEXIT]    = 600;
		level_y[G_BUYEXIT]    = 120;
		
		level_x[LEVEL_LB]     = 2;
		level_y[LEVEL_LB]     = MC.SCREEN_H-90;
        // The LEVEL_LBBG position is centred using the size of im_level[45] ("game_open").
        level_x[LEVEL_LBBG]   = (MC.SCREEN_W-im_level[45].getWidth())/2;
        level_y[LEVEL_LBBG]   = (MC.SCREEN_H-im_level[45].getHeight())/2;
        if (first_enter) {
		level_x[LEVEL_FIRST]  = (MC.SCREEN_W-im_level[LEVEL_FIRST].getWidth())/2;
		level_y[LEVEL_FIRST]  = 328;
		}
		
		lb_sx = 1f;
		lb_sleep =0;
		m_reatLB = 0;
	}
    
    /**
     * Passes every slot of im_map and im_level to Tools.closeimage, including slots that were
     * never loaded.
     */
    public void closeBitmap() {
		for (int i = 0; i < im_map.length; i++) {
			Tools.closeimage(im_map[i]);
		}
		for (int i = 0; i < im_level.length; i++) {
			Tools.closeimage(im_level[i]);
		}
	}
    int[][] levData;
	public void onDraw(Canvas canvas,Paint paint) {
		Tools.drawImageME(canvas, im_level[0], 0, 0, paint);
		// The top bar is drawn at top_y - 100. It starts 100 px above the top edge and moves 16 px
		// per upData call until top_y stops at 800.
		Tools.drawImageME(canvas,im_level[41],0,top_y-100,paint);
		for (int i = 0; i < GameData.LEVEL_MAX; i++) {
			Tools.drawRoScImage_S(canvas, im_map[23], map_x[i], map_y[i], 0, 
					1f, 1f,im_map[23].getWidth()/2
					, im_map[23].getHeight()/2, paint);
			// Three rings share each marker's centre. The first ring stays still, the middle one
			// turns at roat_r/2, and the outer one turns at roat_r, so the two moving rings spin
			// at different speeds.
			Tools.drawRoScImage_S(canvas, im_map[24], map_x[i], map_y[i], 
					roat_r/2, 
					1f, 1f,im_map[24].getWidth()/2
					, im_map[24].getHeight()/2, paint);
			Tools.drawRoScImage_S(canvas, im_map[25], map_x[i], map_y[i], 
					roat_r, 
					1f, 1f,im_map[25].getWidth()/2
					, im_map[25].getHeight()/2, paint);
			// Level i uses icon im_level[i+1] (lev_1 for level 0), because slot 0 holds the map
			// background.
			Tools.drawRoScImage_S(canvas, im_level[i+1], map_x[i]-20, map_y[i]-20, 0, 
					1f,1f, im_level[i+1].getWidth()/2, im_level[i+1].getHeight()/2, paint);
			//杀敌数目
			Tools.paintNumImage(canvas, im_level[40],i+1, map_x[i]+35, map_y[i]+22, 1f, paint);
		}
		switch (Index) {
		case LevelIndex_B:
			
			break;
		case LevelIndex_L:
			Tools.drawImageME(canvas, im_level[6], level_x[LEVEL_BG], level_y[LEVEL_BG], paint);
			// GameRandBg picks one of the small backgrounds in slots 7 to 11. For example, a value
			// of 0 draws smal_0 from slot 7.
			int m_bg = GameData.GameRandBg+7;
			Tools.drawImageME(canvas, im_level[m_bg], level_x[LEVEL_BG]+33, level_y[LEVEL_BG]+66, paint);
			for (int i = 5; i < 11; i++) {
				//模式选择
				Tools.drawButton(canvas,im_level[i+11] , level_x[i], level_y[i], level_sx[i], paint);
				//关卡是否完成
				if (GameData.SaveLevelData[GameData.GameLevel][i-5] == 0) {
					Tools.drawImageME(canvas, im_level[30], level_x[i]+250, level_y[i]+5, paint);	
				}
				// A non-zero score s draws im_level[s+30]. For example, a score of 3 draws slot 33
				// (js_2), so the scores shown here run from 1 to 5.
				if (GameData.SaveScoreData[GameData.GameLevel][i-5] != 0) {
					Tools.drawImageME(canvas, im_level[GameData.SaveScoreData[GameData.GameLevel][i-5]+30],level_x[i]+190 , level_y[i]+5, paint);
				}
			}
			Tools.drawButton(canvas,im_level[27] , level_x[LEVEL_CLOSE], level_y[LEVEL_CLOSE], level_sx[LEVEL_CLOSE], paint);
			// LOCALE_ID 0 selects the Chinese map names; any other value uses mapName_en. Both
			// arrays are indexed by GameLevel.
			if (MID.LOCALE_ID == 0) {
				Tools.drawStringME(canvas,level_x[LEVEL_BG]+230, level_y[LEVEL_BG]+30, 30, mapName[GameData.GameLevel], -1, 0, paint);
			}else{
				Tools.drawStringME(canvas,level_x[LEVEL_BG]+230, level_y[LEVEL_BG]+30, 30, mapName_en[GameData.GameLevel], -1, 0, paint);
			}
			break;
		default:
			break;
		}
		Tools.drawButton(canvas,im_level[28] , level_x[LEVEL_EQUL], level_y[LEVEL_EQUL], level_sx[LEVEL_EQUL], paint);
		Tools.drawButton(canvas,im_level[22] , level_x[LEVEL_BACK], level_y[LEVEL_BACK], level_sx[LEVEL_BACK], paint);
		Tools.drawButton(canvas,im_level[G_PRIZE] , level_x[G_PRIZE], level_y[G_PRIZE], level_sx[G_PRIZE], paint);
		//第一次游戏
		if (first_enter) {
			// Alpha 150 dims the map behind the first-entry panel.
			Tools.drawRectFall(canvas, 0, 0, MC.SCREEN_W, MC.SCREEN_H, Color.BLACK, 150, paint);
			Tools.drawImageME(canvas, im_level[42], (MC.SCREEN_W-im_level[42].getWidth())/2, (MC.SCREEN_H-im_level[42].getHeight())/2, paint);
			Tools.drawButton(canvas,im_level[LEVEL_FIRST] , level_x[LEVEL_FIRST], level_y[LEVEL_FIRST], level_sx[LEVEL_FIRST], paint);
		}
	}
	
	public void penDown() {

		// While the first-entry panel is shown, only its button can be pressed, and every other
		// control is ignored.
		if (first_enter) {
			if (Tools.getPenDownRect(im_level[LEVEL_FIRST], level_x[LEVEL_FIRST], level_y[LEVEL_FIRST])) {
				level_sx[LEVEL_FIRST] = 1;
			}
		}else{
		switch (Index) {
		case LevelIndex_B:
			
			break;
		case LevelIndex_L:
			for (int i = 5; i < 11; i++) {
				if (Tools.getPenDownRect(im_level[i+11], level_x[i], level_y[i])) {
					level_sx[i] = 1;
				}
			}
			if (Tools.getPenDownRect(im_level[27], level_x[LEVEL_CLOSE], level_y[LEVEL_CLOSE])) {
				level_sx[LEVEL_CLOSE] = 1;
			}
			break;

		default:
			break;
		}
		//装备
		if (Tools.getPenDownRect(im_level[28], level_x[LEVEL_EQUL], level_y[LEVEL_EQUL])) {
			
			level_sx[LEVEL_EQUL] = 1;
		}
		if (Tools.getPenDownRect(im_level[22], level_x[LEVEL_BACK], level_y[LEVEL_BACK])) {
			level_sx[LEVEL_BACK] = 1;
		}
		// Unlike the other buttons, the prize button opens its screen on press instead of on
		// release.
		if (Tools.getPenDownRect(im_level[G_PRIZE], level_x[G_PRIZE], level_y[G_PRIZE])) {
			level_sx[G_PRIZE] = 1;
			//抽奖功能
			FullVar.fullVar.creatIndex(FullVar.Index_PRIZE);
		}
		}
	}
	
	public void penUp() {

		// The reward is granted on release only if the pointer is still over the button. After
		// that, first_enter turns false and the normal controls take over on the next touch.
		if (first_enter) {
			if (Tools.getPenDownRect(im_level[LEVEL_FIRST], level_x[LEVEL_FIRST], level_y[LEVEL_FIRST])) {
				
				GameData.SaveWepData[0] = 0;
				GameData.SaveWepData[2] = 0;
				FullVar.PACK_WOOFD[0] = 2;
				FullVar.PACK_WOOFD[1] = 0;
			
				// Adds 7 units of gunData[0][3] to weapon 0 and 5 units of gunData[2][3] to weapon
				// 2. For example, a gunData[0][3] of 30 would add 210.
				GameData.SaveWepDZd[0] = GameData.SaveWepDZd[0]+RoleNode.gunData[0][3]*7;
				GameData.SaveWepDZd[2] = GameData.SaveWepDZd[2]+RoleNode.gunData[2][3]*5;
				first_enter = false;
			}
		}else{

		switch (Index) {
		case LevelIndex_B:
			// A hit on a marker records it as GameLevel, rolls a random small background and opens
			// the stage frame. If more than one marker is hit, the last one in the loop wins.
			for (int i = 0; i < GameData.LEVEL_MAX; i++) {
				if (Tools.getPenDownRect(im_map[23], map_x[i], map_y[i])) {
					GameData.GameRandBg = Tools.math_random(random, 0, 3);
					GameData.GameLevel = i;
					Index = LevelIndex_L;
					Gdata.sound_creat(43);
				}
			}
			break;
		case LevelIndex_L:
			// Stage rows and the close button respond only when the release also falls inside the
			// frame image. Only stages marked 1 in SaveLevelData proceed to the gun screen; any
			// other value shows a locked toast.
			if (Tools.getPenDownRect(im_level[6], level_x[LEVEL_BG], level_y[LEVEL_BG])) {
				for (int i = 5; i < 11; i++) {
					if (Tools.getPenDownRect(im_level[i+11], level_x[i], level_y[i])) {
						if (GameData.SaveLevelData[GameData.GameLevel][i-5] == 1) {
							GameData.GameSmalLevel = i-5;
							FullVar.fullVar.creatIndex(FullVar.Index_GUNZB);
						}else{
							if (MID.LOCALE_ID == 0) {
								Tools.creatToast("当前关卡未解锁");
								}else{
								Tools.creatToast("Current Level Locked");
							}
						}
					}
				}
				if (Tools.getPenDownRect(im_level[27], level_x[LEVEL_CLOSE], level_y[LEVEL_CLOSE])) {
					Index = LevelIndex_B;
					level_sx[LEVEL_CLOSE] = 1;
				}
			}
			break;
		default:
			break;
		}
		
		if (Tools.getPenDownRect(im_level[28], level_x[LEVEL_EQUL], level_y[LEVEL_EQUL])) {
			FullVar.fullVar.creatIndex(FullVar.Index_EQUT);
		}
		if (Tools.getPenDownRect(im_level[22], level_x[LEVEL_BACK], level_y[LEVEL_BACK])) {
			FullVar.fullVar.creatIndex(FullVar.Index_MENU);
			level_sx[LEVEL_BACK] = 1;
		}
		}
		
		// Every pressed flag is cleared after each release, whichever branch ran, so no button
		// stays drawn as pressed.
		for (int i = 0; i < level_sx.length; i++) {
			level_sx[i] = 0;
		}
	}
    public Bitmap[] im_map;
    public int[] map_x;
    public int[] map_y;
    public int[] map_sx;
    int roat_r;//条子旋转角度
    public int qi_fi;//齿轮粗细
	int top_y;//进入动画
	int creat_yanwu;//创建烟雾
	public double lb_sx ;
	public int lb_sleep;
	public int m_reatLB ;//创建更新积分榜默认次数
public void upData() {
	
	// lb_sx pulses between about 0.9 and 1.1. An even lb_sleep shrinks it by 0.018 per call, and
	// an odd lb_sleep grows it by 0.05, so starting from 1.0 it falls for 6 calls (to 0.892) and
	// then rises for 5 (to 1.142).
	if (lb_sleep%2==0) {
		lb_sx -=0.018f;
		if (lb_sx<=0.9f) {
			lb_sleep++;
		}
	}else{
		lb_sx +=0.05f;
		if (lb_sx>=1.1f) {
			lb_sleep++;
		}
	}
	// Capping top_y at 800 stops the top bar's slide.
	top_y +=16;
	if (top_y>=800) {
		top_y =800;
	}
		// Three objects of kind 13 are created at x 1000 to 1200 and y 0 to 480 whenever the
		// counter is 0. The counter resets after passing 140, so a new batch comes every 141
		// calls.
		if (creat_yanwu==0) {
			for (int i = 0; i < 3; i++) {
				FullVar.fullVar.tm.create(13,Tools.math_random(random, 1000,1200)
						,Tools.math_random(random, 0, 480),1f);
				}
		}
		creat_yanwu++;
		if (creat_yanwu>140) {
			creat_yanwu =0;
		}
		// qi_fi cycles through 0, 1, 2 and 3.
		qi_fi++;
		if (qi_fi>3) {
			qi_fi =0;
		}
		// roat_r wraps at 720, so the half-speed middle ring (roat_r/2) stays below 360.
		roat_r +=3;
		if (roat_r >= 720) {
			roat_r = 0;
		}
	}
}

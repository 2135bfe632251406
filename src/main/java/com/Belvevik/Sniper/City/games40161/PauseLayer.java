/*
 * Draws the pause overlay and handles its touches on two pages selected by Index. Page 0 holds
 * resume, back to level select, a settings button and a volume slider; page 1 holds music and
 * sound toggles and a back button. penDown marks the control under the finger, penMove drags the
 * slider knob, and penUp performs the action and then clears every press flag. The knob's x maps
 * to GameData.Mount_Hua as x = 400 + Mount_Hua*180, and the reverse on release. Creating the layer
 * also shows an interstitial ad.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.raldalin.core.Adunion;

public class PauseLayer {
	
	public final int PAUSEMAX       = 20;
	public final int P_PLAY         = 0;
	public final int P_BACK         = 1;
	public final int P_HUA_BT       = 2;
	public final int P_MOUNT        = 3;
	
	
	/**
	 * Menu image slots: 7 is the panel, 8 and 9 are music on and off, 10 is the back button, and
	 * 13 and 14 are the sound images; 11 holds only a position.
	 */
	public final int B_MOUNT_BG     = 7;
	public final int B_MOUNT_MUSIC  = 8;
	public final int B_MOUNT_SOUND	= 9;
	public final int B_MOUNT_BACK   = 11;
	
	
	/**
	 * Slots 0 and 1 are resume and back, 2 is the panel background, 3 the slider knob and 4 the
	 * settings button, so the P_ names do not match the images they index.
	 */
	public Bitmap[] im_pause = new Bitmap[PAUSEMAX];
	public int[]    pause_x  = new int[PAUSEMAX];
	public int[]    pause_y  = new int[PAUSEMAX];
	public int[]    pause_sx = new int[PAUSEMAX];
	
	public Bitmap[] im_menu = new Bitmap[PAUSEMAX];
	public int[]    menu_x  = new int[PAUSEMAX];
	public int[]    menu_y  = new int[PAUSEMAX];
	public int[]    menu_sx = new int[PAUSEMAX];
	public int Index; 
	
	public PauseLayer(){
		im_pause[P_PLAY] = Tools.createBitmapByStream("puse_play");
		im_pause[P_BACK] = Tools.createBitmapByStream("puse_back");
		im_pause[P_HUA_BT] = Tools.createBitmapByStream("pause_bg");
		im_pause[P_MOUNT] = Tools.createBitmapByStream("hua_bt");
		im_pause[4] = Tools.createBitmapByStream("puse_mount");
		
		im_menu[B_MOUNT_BG] = Tools.createBitmapByStream("mount_bg");
		im_menu[B_MOUNT_MUSIC] = Tools.createBitmapByStream("mm_open");
		im_menu[B_MOUNT_SOUND] = Tools.createBitmapByStream("mm_close");

		im_menu[10] = Tools.createBitmapByStream("sm_close");
		im_menu[13] = Tools.createBitmapByStream("ms_open");
		im_menu[14] = Tools.createBitmapByStream("ms_close");
		
		pause_x[P_PLAY] = (MC.SCREEN_W-im_pause[P_PLAY].getWidth())/2;
		pause_y[P_PLAY] = 141;
		
		pause_x[P_BACK] = (MC.SCREEN_W-im_pause[P_BACK].getWidth())/2;
		pause_y[P_BACK] = 282;
		
		// Knob position comes from the saved volume; for example, Mount_Hua 0.5 gives 490.
		pause_x[P_HUA_BT] = 400+(int)(GameData.Mount_Hua*180);
		pause_y[P_HUA_BT] = 354;
		
		// The settings button is centered using the back image's width.
		pause_x[P_MOUNT] = (MC.SCREEN_W-im_pause[P_BACK].getWidth())/2;
		pause_y[P_MOUNT] = 213;
		
		menu_x[B_MOUNT_BG] = (MC.SCREEN_W-im_menu[B_MOUNT_BG].getWidth())/2;
		menu_y[B_MOUNT_BG] = (MC.SCREEN_H-im_menu[B_MOUNT_BG].getHeight())/2;
		
		
		menu_x[B_MOUNT_MUSIC] = menu_x[B_MOUNT_BG]+85;
		menu_y[B_MOUNT_MUSIC] = menu_y[B_MOUNT_BG]+50;
		
		menu_x[B_MOUNT_SOUND] = menu_x[B_MOUNT_BG]+85;
		menu_y[B_MOUNT_SOUND] = menu_y[B_MOUNT_BG]+125;
		
		menu_x[B_MOUNT_BACK] = menu_x[B_MOUNT_BG]+268;
		menu_y[B_MOUNT_BACK] = menu_y[B_MOUNT_BG]+2;
		
		for(int i=0;i<pause_sx.length;i++){
    		pause_sx[i]= 0;
    	}
		Index = 0;
		
		Adunion.getInstance(MID.mid).showInterstitialAd("gamepause");
	}
	
	public void closeBitmap() {
        for(int i =0;i<im_menu.length;i++){
        	Tools.closeimage(im_menu[i]);
        }
		for(int i =0;i<im_pause.length;i++){
        	Tools.closeimage(im_pause[i]);
        }
	}
	public void onDraw(Canvas canvas, Paint paint){
		// Dims the whole screen behind the page.
		Tools.drawRectFall(canvas, 0, 0,MC.SCREEN_W,MC.SCREEN_H, Color.BLACK,120, paint);
		switch(Index){
		case 0:
			Tools.drawImageME(canvas, im_pause[P_HUA_BT], (MC.SCREEN_W-im_pause[P_HUA_BT].getWidth())/2,(MC.SCREEN_H-im_pause[P_HUA_BT].getHeight())/2+30, paint);
			Tools.drawButton(canvas, im_pause[P_PLAY], pause_x[P_PLAY],pause_y[P_PLAY], pause_sx[P_PLAY], paint);
			Tools.drawButton(canvas, im_pause[P_BACK], pause_x[P_BACK],pause_y[P_BACK], pause_sx[P_BACK], paint);
			Tools.drawButton(canvas, im_pause[4], pause_x[P_MOUNT],pause_y[P_MOUNT], pause_sx[P_MOUNT], paint);
			
			// The knob is drawn centered on its x, shifted left by half its width.
			Tools.drawButton(canvas, im_pause[P_MOUNT],pause_x[P_HUA_BT]-(im_pause[P_MOUNT].getWidth()/2), pause_y[P_HUA_BT], pause_sx[P_HUA_BT], paint);
			break;
		case 1:
			// A second dim layer makes page 1 darker than page 0.
			Tools.drawRectFall(canvas, 0, 0,MC.SCREEN_W,MC.SCREEN_H, Color.BLACK,100, paint);
			Tools.drawImageME(canvas, im_menu[B_MOUNT_BG], menu_x[B_MOUNT_BG], menu_y[B_MOUNT_BG], paint);
			
			if(Gdata.MUSIC_MOUNT ==Gdata.MUSIC_OPEN){
				Tools.drawButton(canvas, im_menu[B_MOUNT_MUSIC], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC], menu_sx[B_MOUNT_MUSIC], paint);
			}
			else{
				// Index 9 holds the music-off image.
				Tools.drawButton(canvas, im_menu[B_MOUNT_MUSIC+1], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC], menu_sx[B_MOUNT_MUSIC], paint);
			}
			
			// Sound draws image 13 when MOUNT_SOUND is false and 14 when it is true.
			if(!GameData.MOUNT_SOUND){
				Tools.drawButton(canvas, im_menu[B_MOUNT_SOUND+4], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND], menu_sx[B_MOUNT_SOUND], paint);
				
			}else{
				Tools.drawButton(canvas, im_menu[B_MOUNT_SOUND+5], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND], menu_sx[B_MOUNT_SOUND], paint);
	        	
			}
			
			// The back button image sits at index 10, one below its position slot 11.
			Tools.drawButton(canvas, im_menu[B_MOUNT_BACK-1], menu_x[B_MOUNT_BACK], menu_y[B_MOUNT_BACK], menu_sx[B_MOUNT_BACK], paint);
			break;
		}
		
	}
	public  void penDown(){
		switch(Index){
		case 0:
			if(Tools.getPenDownRect(im_pause[P_PLAY], pause_x[P_PLAY],pause_y[P_PLAY])){
				pause_sx[P_PLAY] =1;
			}
			if(Tools.getPenDownRect(im_pause[P_BACK], pause_x[P_BACK],pause_y[P_BACK])){
				pause_sx[P_BACK] =1;
			}
			
			if(Tools.getPenDownRect(im_pause[4], pause_x[P_MOUNT],pause_y[P_MOUNT])){
				pause_sx[P_MOUNT] =1;
			}
			
			// The knob press is tested from pause_x rightwards, using the knob image's size.
			if(Tools.isHit(MC.tx[0],MC.ty[0], pause_x[P_HUA_BT], pause_y[P_HUA_BT], im_pause[P_MOUNT].getWidth(), im_pause[P_MOUNT].getHeight())){
				pause_sx[P_HUA_BT] =1;
			}
			break;
		case 1:
			if(Tools.getPenDownRect(im_menu[B_MOUNT_MUSIC], menu_x[B_MOUNT_MUSIC],menu_y[B_MOUNT_MUSIC])){
				menu_sx[B_MOUNT_MUSIC] =1;
			}
			// Both toggles are hit-tested with the music image's size.
			if(Tools.getPenDownRect(im_menu[B_MOUNT_MUSIC], menu_x[B_MOUNT_SOUND],menu_y[B_MOUNT_SOUND])){
				menu_sx[B_MOUNT_SOUND] =1;
			}
			
			if(Tools.getPenDownRect(im_menu[B_MOUNT_BACK-1], menu_x[B_MOUNT_BACK],menu_y[B_MOUNT_BACK])){
				menu_sx[B_MOUNT_BACK] =1;
			}
			break;
		}
		
	}
	public void penMove(){
		
		switch(Index){
		case 0:
			if(pause_sx[P_HUA_BT] ==1){
				// The knob follows the finger, clamped to 230..570.
				pause_x[P_HUA_BT] = MC.tx[0];
				if(pause_x[P_HUA_BT]>=570){
					pause_x[P_HUA_BT] = 570;
				}
				if(pause_x[P_HUA_BT]<=230){
					pause_x[P_HUA_BT] = 230;
				}
			}
			
			break;
		}
	}
	
	public  void penUp(){
		switch(Index){
		case 0:
			if(Tools.getPenDownRect(im_pause[P_PLAY], pause_x[P_PLAY],pause_y[P_PLAY])){
				// canvasIndex Index_GAME resumes play; NPCManager allows drops only in that state.
				MC.canvasIndex = FullVar.Index_GAME;
			}
			if(Tools.getPenDownRect(im_pause[P_BACK], pause_x[P_BACK],pause_y[P_BACK])){
				FullVar.fullVar.loading.creatLoad(Loading.GAME_TO_LEVEL);
			}
			
			if(Tools.getPenDownRect(im_pause[4], pause_x[P_MOUNT],pause_y[P_MOUNT])){
				pause_sx[P_MOUNT] =1;
				// Switches to the settings page; the flag set here is cleared at the end of penUp.
				Index = 1;
			}
			
			if(pause_sx[P_HUA_BT] ==1){
				// Commits the volume only if the knob was pressed, and before the flags are
				// cleared below; 230..570 maps to about -0.94..0.94, and 490 gives 0.5.
				GameData.Mount_Hua = (pause_x[P_HUA_BT]-400)/180f;
			}
			
			break;
		case 1:
			if(Tools.getPenDownRect(im_menu[B_MOUNT_MUSIC], menu_x[B_MOUNT_MUSIC],menu_y[B_MOUNT_MUSIC])){
				Gdata.MusicMount();
				menu_sx[B_MOUNT_MUSIC] =1;
			}
			if(Tools.getPenDownRect(im_menu[B_MOUNT_MUSIC], menu_x[B_MOUNT_SOUND],menu_y[B_MOUNT_SOUND])){
				// Sound is a plain boolean flip, and onDraw picks its image from it.
				GameData.MOUNT_SOUND = !GameData.MOUNT_SOUND;
				menu_sx[B_MOUNT_SOUND] =1;
			}
			
			if(Tools.getPenDownRect(im_menu[B_MOUNT_BACK-1], menu_x[B_MOUNT_BACK],menu_y[B_MOUNT_BACK])){
				Index = 0;
				menu_sx[B_MOUNT_BACK] =1;
			}
			
			break;
		}
		// Every release clears the flags on both pages, so a press never carries over to the next
		// touch.
		for(int i=0;i<menu_sx.length;i++){
    		menu_sx[i]= 0;
    	}
		
		for(int i=0;i<pause_sx.length;i++){
    		pause_sx[i]= 0;
    	}
	}

}

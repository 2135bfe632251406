/*
 * Runs the game's title screen as a small state machine on Index: an entry state, a main menu, a
 * help page, a settings overlay and an about page. The constructor loads bitmaps into im_menu and
 * lays out positions in menu_x/menu_y, indexed by the B_ constants. upData animates the current
 * state once per frame, onDraw renders it, and penDown/penUp handle touches. The music, sound and
 * screen-change state lives in static fields of Gdata, GameData, FullVar and MC.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.raldalin.core.Adunion;

public class GameMenu {
	/**
	 * Sizes all four arrays; im_menu slots that the constructor never loads (5, 19, 20, 22 and up)
	 * stay null.
	 */
	public final int MENUMAX = 40;
	public Bitmap[] im_menu;
	public int[] menu_x,menu_y,menu_sx;
	/**
	 * Index_ values are the states held in Index, while B_ values index menu_x, menu_y and
	 * menu_sx, and for some buttons im_menu too (B_S_RED and B_S_BLO pick the sound icons 13 and
	 * 14).
	 */
	public final int Index_Menu = -1;
	public final int Index_Enter = 0;
	public final int Index_Help = 1;
	public final int Index_Mount = 2;
	public final int Index_About = 3;
	
	public final int B_PLAY = 1;
	public final int B_HELP = 2;
	public final int B_MOUNT = 3;
	public final int B_ABOUT = 6;
	public final int B_MOUNT_BG = 7;//设置背景
	public final int B_MOUNT_MUSIC = 8;//设置音乐
	public final int B_MOUNT_SOUND = 9;//设置音效
	public final int B_MOUNT_JUCHI = 10;//设置声音矩尺
	public final int B_MOUNT_BACK = 11;//设置返回按钮
	public final int B_HELP_BACK = 12;
	public final int B_S_RED = 13; //设置音效
	public final int B_S_BLO = 14; //部分关闭
	public final int B_S_YQSIM = 15;
	/**
	 * In upData this scale swings between about 0.9 and 1.1, and the parity of m_wei_sleep picks
	 * the direction.
	 */
	public double m_wei_sx;
	/**
	 * Scale for im_menu[4] in the main menu; it grows 0.4 per update and is clamped at 1.0, so 0,
	 * 0.4, 0.8, then 1.2 clamped to 1.0 on the third update.
	 */
	public double m_xue_sx;
	public int m_wei_sleep,m_wei_sleep_t; //僵尸围效果
	public int Index;
	public GameMenu(){
		im_menu  = new Bitmap[MENUMAX];
		menu_x   = new int[MENUMAX];
		menu_y   = new int[MENUMAX];
		menu_sx  = new int[MENUMAX];
		im_menu[0] = Tools.createBitmapByStream("menu_bg","jpg");
		im_menu[1] = Tools.createBitmapByStream("m_play");
		im_menu[2] = Tools.createBitmapByStream("m_help");
		im_menu[3] = Tools.createBitmapByStream("m_mount");
		im_menu[4] = Tools.createBitmapByStream("m_play_bg");
		im_menu[6] = Tools.createBitmapByStream("m_about");
		im_menu[7] = Tools.createBitmapByStream("mount_bg");
		im_menu[8] = Tools.createBitmapByStream("mm_open");
		im_menu[9] = Tools.createBitmapByStream("mm_close");
		im_menu[10] = Tools.createBitmapByStream("sm_close");
		im_menu[11] = Tools.createBitmapByStream("m_entr");
		im_menu[12] = Tools.createBitmapByStream("m_wei");
		im_menu[13] = Tools.createBitmapByStream("ms_open");
		im_menu[14] = Tools.createBitmapByStream("ms_close");
		im_menu[15] = Tools.createBitmapByStream("menu_button");
		im_menu[16] = Tools.createBitmapByStream("help_bg","jpg");
		im_menu[17] = Tools.createBitmapByStream("help_back");
		im_menu[18] = Tools.createBitmapByStream("load_bg","jpg");
		im_menu[21] = Tools.createBitmapByStream("im_yaoqing");
		// Anchors the play button to the bottom-right corner of the screen.
		menu_x[B_PLAY] = MC.SCREEN_W-im_menu[B_PLAY].getWidth();
		menu_y[B_PLAY] = MC.SCREEN_H-im_menu[B_PLAY].getHeight();
		menu_x[B_HELP] = 150;menu_y[B_HELP]=10;
		menu_x[B_MOUNT] = 230;menu_y[B_MOUNT]=10;
		menu_x[B_ABOUT] = 310;menu_y[B_ABOUT]=10;
		// Centres the settings panel; the music, sound and back buttons below are placed as
		// offsets from its top-left corner.
		menu_x[B_MOUNT_BG] = (MC.SCREEN_W-im_menu[7].getWidth())/2;
		menu_y[B_MOUNT_BG] = (MC.SCREEN_H-im_menu[7].getHeight())/2;
		
		menu_x[B_MOUNT_MUSIC] = menu_x[B_MOUNT_BG]+85;
		menu_y[B_MOUNT_MUSIC] = menu_y[B_MOUNT_BG]+50;
		
		menu_x[B_MOUNT_SOUND] = menu_x[B_MOUNT_BG]+85;
		menu_y[B_MOUNT_SOUND] = menu_y[B_MOUNT_BG]+125;
		
		menu_x[10] = 200;menu_y[10] = 350;
		menu_x[B_MOUNT_BACK] = menu_x[B_MOUNT_BG]+268;
		menu_y[B_MOUNT_BACK] = menu_y[B_MOUNT_BG]+2;
		
		// Places the help/about back button 5 px past the right screen edge.
		menu_x[B_HELP_BACK] = MC.SCREEN_W - im_menu[17].getWidth()+5;
		menu_y[B_HELP_BACK] = 420;
		
		menu_x[13] = 350;
		menu_y[13] = 15;
		
		menu_x[14] = 500;
		menu_y[14] = 23;
		
		menu_x[B_S_YQSIM] = 5;
		menu_y[B_S_YQSIM] = 10;
		
		int i;
		for(i=0;i<menu_sx.length;i++)menu_sx[i]=0;
		
		enter_alph = 0;
		enter_sleep = 0;
		enter_time=0;
		
		m_xue_sx = 0;
		m_wei_sx = 1.1f;
		m_wei_sleep = 0;
		m_wei_sleep_t=0;
		Index = Index_Enter;
		// Rises 20 per main-menu update, so it reaches 0 after 50 updates and stays there.
		menu_vx = -1000;
	}
	public void closeBitmap(){
		int i;
		for(i=0;i<im_menu.length;i++){
			Tools.closeimage(im_menu[i]);
		}
	}
	public void onDraw(Canvas canvas,Paint paint){
		// Drawn first in every state; the help and about pages then cover it with their own
		// full-screen images.
		Tools.drawImageME(canvas, im_menu[0], 0, 0, paint);
		switch(Index){
		case Index_Menu:
        	
        	//==============镜头血丝效果
        	Tools.drawRoScImage_S(canvas, im_menu[4], MC.SCREEN_W-im_menu[4].getWidth(), MC.SCREEN_H-im_menu[4].getHeight(),
        			0, m_xue_sx, m_xue_sx, im_menu[4].getWidth(), im_menu[4].getHeight(), paint);
        	// The play button fades in through enter_alph; alpha is reset to 255 right after, so
        	// the other buttons and later draws are opaque.
        	paint.setAlpha(enter_alph);
			Tools.drawButton(canvas, im_menu[B_PLAY], menu_x[B_PLAY], menu_y[B_PLAY],menu_sx[B_PLAY], paint);
			paint.setAlpha(255);
			Tools.drawButton(canvas, im_menu[B_HELP], menu_x[B_HELP], menu_y[B_HELP],menu_sx[B_HELP], paint);
			Tools.drawButton(canvas, im_menu[B_MOUNT], menu_x[B_MOUNT], menu_y[B_MOUNT],menu_sx[B_MOUNT], paint);
			Tools.drawButton(canvas, im_menu[B_ABOUT], menu_x[B_ABOUT], menu_y[B_ABOUT],menu_sx[B_ABOUT], paint);
			// This button's image is im_menu[21], not slot 15, though it uses the B_S_YQSIM
			// position and state.
			Tools.drawButton(canvas, im_menu[21], menu_x[B_S_YQSIM], menu_y[B_S_YQSIM],menu_sx[B_S_YQSIM], paint);
			break;
		case Index_Enter:
			Tools.drawButton(canvas, im_menu[B_HELP], menu_x[B_HELP], menu_y[B_HELP],menu_sx[B_HELP], paint);
			Tools.drawButton(canvas, im_menu[B_MOUNT], menu_x[B_MOUNT], menu_y[B_MOUNT],menu_sx[B_MOUNT], paint);
			Tools.drawButton(canvas, im_menu[B_ABOUT], menu_x[B_ABOUT], menu_y[B_ABOUT],menu_sx[B_ABOUT], paint);
			Tools.drawButton(canvas, im_menu[21], menu_x[B_S_YQSIM], menu_y[B_S_YQSIM],menu_sx[B_S_YQSIM], paint);
			break;
		case Index_Help:
			Tools.drawImageME(canvas, im_menu[16], 0, 0, paint);
			Tools.drawButton(canvas, im_menu[17], menu_x[B_HELP_BACK], menu_y[B_HELP_BACK],menu_sx[B_HELP_BACK], paint);
			break;
		case Index_Mount:
			// Dims the screen with a translucent black rectangle, then draws the panel; the music
			// icon follows Gdata.MUSIC_MOUNT, and the sound icon is im_menu[13] when
			// GameData.MOUNT_SOUND is false and im_menu[14] when it is true.
			Tools.drawRectFall(canvas, 0, 0, MC.SCREEN_W, MC.SCREEN_H, Color.BLACK, 100, paint);
			Tools.drawImageME(canvas, im_menu[7], menu_x[B_MOUNT_BG], menu_y[B_MOUNT_BG], paint);
			if(Gdata.MUSIC_MOUNT == Gdata.MUSIC_OPEN){
				Tools.drawButton(canvas, im_menu[8], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC],menu_sx[B_MOUNT_MUSIC], paint);
			}else Tools.drawButton(canvas, im_menu[9], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC],menu_sx[B_MOUNT_MUSIC], paint);
			if(!GameData.MOUNT_SOUND)Tools.drawButton(canvas, im_menu[B_S_RED], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND],menu_sx[B_MOUNT_SOUND], paint);
			else Tools.drawButton(canvas, im_menu[B_S_BLO], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND],menu_sx[B_MOUNT_SOUND], paint);
			Tools.drawButton(canvas, im_menu[10], menu_x[B_MOUNT_BACK], menu_y[B_MOUNT_BACK],menu_sx[B_MOUNT_BACK], paint);
			break;
		case Index_About:
			Tools.drawImageME(canvas, im_menu[18], 0, 0, paint);
			Tools.drawButton(canvas, im_menu[17], menu_x[B_HELP_BACK], menu_y[B_HELP_BACK],menu_sx[B_HELP_BACK], paint);
			break;
		}
	}
	public void penDown(){
		switch(Index){
		case Index_Menu:
			// Every main-menu touch spawns effect 9 at the first touch point and vibrates, before
			// any button hit test.
			FullVar.fullVar.tm.create(9, MC.tx[0],MC.ty[0],1.0f);
			Tools.VibratorOpen();
			// A press here only marks play (value 2); the move to the level screen happens in
			// penUp, when the release lands on the button.
			if(Tools.getPenDownRect(im_menu[B_PLAY], menu_x[B_PLAY], menu_y[B_PLAY])){
				menu_sx[B_PLAY] = 2;
			}
			if(Tools.getPenDownRect(im_menu[B_HELP], menu_x[B_HELP], menu_y[B_HELP])){
				menu_sx[B_HELP] = 1;
				Index = Index_Help;
			}
			// The hit areas for settings and about use the help icon's bitmap size at their own
			// positions.
			if(Tools.getPenDownRect(im_menu[B_HELP], menu_x[B_MOUNT], menu_y[B_MOUNT])){
				Index = Index_Mount;
				menu_sx[B_MOUNT] = 1;
			}
			if(Tools.getPenDownRect(im_menu[B_HELP], menu_x[B_ABOUT], menu_y[B_ABOUT])){
				menu_sx[B_ABOUT]=1;
				// Help and settings change state on press, while about and the B_S_YQSIM button
				// open the "moregame" and "gamescore" links through Adunion.
				Adunion.getInstance(MID.mid).linkTo("moregame");
			}
			if(Tools.getPenDownRect(im_menu[21], menu_x[B_S_YQSIM], menu_y[B_S_YQSIM])){
				menu_sx[B_S_YQSIM]=1;
				Adunion.getInstance(MID.mid).linkTo("gamescore");
			}
			break;
		case Index_Enter:
			Tools.VibratorOpen();
			break;
		case Index_Help:
			if(Tools.getPenDownRect(im_menu[17], menu_x[B_HELP_BACK], menu_y[B_HELP_BACK]))
				menu_sx[B_HELP_BACK]=1;
			break;
		case Index_Mount:
			if(Tools.getPenDownRect(im_menu[8], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC]))
				menu_sx[B_MOUNT_MUSIC]=1;
			// The sound hit test uses the size of the music icon im_menu[8].
			if(Tools.getPenDownRect(im_menu[8], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND]))
				menu_sx[B_MOUNT_SOUND]=1;
			if(Tools.getPenDownRect(im_menu[10], menu_x[B_MOUNT_BACK], menu_y[B_MOUNT_BACK]))
				menu_sx[B_MOUNT_BACK]=1;
			break;
		case Index_About:
			break;
		}
	}
	/**
	 * Acts on release in whatever state Index now holds, so a press that changed the state in
	 * penDown is tested against the new screen's buttons.
	 */
	public void penUp(){
		switch(Index){
		case Index_Menu:
			if(Tools.getPenDownRect(im_menu[B_PLAY], menu_x[B_PLAY], menu_y[B_PLAY])){
				FullVar.fullVar.creatIndex(FullVar.Index_LEVEL);
			}
			break;
		case Index_Enter:
			// Any release during the entry state skips straight to the main menu and plays sound
			// 46.
			Index = Index_Menu;
			Gdata.sound_creat(46);
			break;
		case Index_Help:
			if(Tools.getPenDownRect(im_menu[17], menu_x[B_HELP_BACK], menu_y[B_HELP_BACK])){
				menu_sx[B_HELP_BACK]=1;
				Index = Index_Menu;
			}
			break;
		case Index_Mount:
			if(Tools.getPenDownRect(im_menu[8], menu_x[B_MOUNT_MUSIC], menu_y[B_MOUNT_MUSIC])){
				Gdata.MusicMount();
				menu_sx[B_MOUNT_MUSIC]=1;
			}
			if(Tools.getPenDownRect(im_menu[8], menu_x[B_MOUNT_SOUND], menu_y[B_MOUNT_SOUND])){
				// Sound is toggled here on release, and music through Gdata.MusicMount.
				GameData.MOUNT_SOUND = !GameData.MOUNT_SOUND;
				menu_sx[B_MOUNT_SOUND]=1;
			}
			if(Tools.getPenDownRect(im_menu[10], menu_x[B_MOUNT_BACK], menu_y[B_MOUNT_BACK])){
				Index = Index_Menu;
				menu_sx[B_MOUNT_BACK]=1;
			}
			break;
		case Index_About:
			if(Tools.getPenDownRect(im_menu[17], menu_x[B_HELP_BACK], menu_y[B_HELP_BACK])){
				menu_sx[B_HELP_BACK]=1;
				Index = Index_Menu;
			}
			break;
		}
		int i;
		// Resets every entry of menu_sx after each release, so flags set earlier in this method do
		// not last past this call.
		for(i=0;i<menu_sx.length;i++)menu_sx[i] = 0;
	}
	public int menu_vx;
	public int enter_alph;
	public int enter_sleep;
	public int enter_time;
	public void upData(){
		// With m_wei_sleep even, the scale shrinks 0.018 per update until it is at most 0.9 (12
		// updates from 1.1); with it odd, it grows 0.05 until it reaches 1.1 (about 5 updates);
		// each crossing flips the parity.
		if(m_wei_sleep%2 ==0){
			m_wei_sx-=0.018f;
			if(m_wei_sx<=0.9f){
				m_wei_sleep++;
			}
		}
		else {
			m_wei_sx+=0.05f;
			if(m_wei_sx>=1.1f){
				m_wei_sleep++;
			}
		}
		switch(Index){
		case Index_Menu:
			
			m_xue_sx+=0.4f;
			if(m_xue_sx>=1.0){
				m_xue_sx=1.0f;
				// Starts once m_xue_sx is clamped and rises 30 per update: 30, 60, … 240, then 270
				// clamped to 255, the ninth update.
				enter_alph+=30;
				if(enter_alph>=255)enter_alph=255;
			}
			menu_vx+=20;
			if(menu_vx>=0)menu_vx=0;
			
			break;
		case Index_Enter:
			enter_time++;
			// The entry state ends after 30 updates even with no touch, with the same result as a
			// release in penUp.
			if(enter_time>=30){
				Index = Index_Menu;
				Gdata.sound_creat(46);
			}
			break;
		case Index_Help:
			break;
		case Index_Mount:
			
			break;
		case Index_About:
			break;
			
		}
	}
}

/*
 * Turns multitouch state held in MC into a virtual joystick and three buttons, and pans the shared
 * offsets MC.CX and MC.CY. penDonw anchors a drag and marks pressed controls. penMove turns the
 * live drag into a clamped delta vx, vy and refreshes button highlights. penUp folds that delta
 * into MC.CX and MC.CY when the dragging finger lifts. Index 0 is the base pad, 1 the stick and 2
 * to 4 the buttons, and key_index picks each control's idle or pressed bitmap.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Pent{
	public final int PenMax=5;
	
	public static int[][] keyDate={{100,380},{100,380},{710,365},{710,230},{600,270}};//座标,第0个是底座、第1个是遥杆
	
	
	protected int[] key_x;
	protected int[] key_y,key_width;//座标,第0个是底座、第1个是遥杆
	public int pointTu;//记住触摸屏点
	public boolean isPenDown;//记住底座是否有触摸
	public int dentX,dentY;//底座按下时的触摸点
	public double setV;
	protected int GAME_BITMAP=0;
	protected int[] deltaX=new int[2],deltaY=new int[2];
	
	public static int vx,vy,key_a;
	protected Bitmap[][] im_Evd=new Bitmap[PenMax][2];
	public int[] key_index=new int[PenMax];//0是未触摸、1是已触摸
	public Pent() {

		key_x =new int[PenMax];
		key_y =new int[PenMax];
		key_width =new int[PenMax];
		
		BitmapInit();
		for (int i=0; i<PenMax;i++){
			key_x[i]=keyDate[i][0];
			key_y[i]=keyDate[i][1];
			if(i==0){
				// The base's hit extent is widened by 220 past half its bitmap width, so a touch
				// well outside the pad graphic still starts a drag.
				key_width[i]=im_Evd[i][0].getWidth()/2+220;
			}else{
				
				key_width[i]=im_Evd[i][0].getWidth()/2;
			}
			key_index[i]=0;
		}
		
		key_a=0;
		vx=0;
		MC.CX = 0;
		vy=0;
		MC.CY = 0;
	}
	
	public void BitmapInit() {
		im_Evd[0][0]=Tools.createBitmapByStream("t_d");
		im_Evd[1][0]=Tools.createBitmapByStream("t_u_0");//遥杆
		im_Evd[1][1]=Tools.createBitmapByStream("t_u");
		im_Evd[2][0]=Tools.createBitmapByStream("button_0_0");
		im_Evd[2][1]=Tools.createBitmapByStream("button_0_1");
		im_Evd[3][0]=Tools.createBitmapByStream("button_1_0");
		im_Evd[3][1]=Tools.createBitmapByStream("button_1_1");
		im_Evd[4][0]=Tools.createBitmapByStream("button_2_0");
		im_Evd[4][1]=Tools.createBitmapByStream("button_2_1");
	}
	public void closeBitmap(){
		for(int i=0;i<im_Evd.length;i++){
			for(int j=0;j<im_Evd[0].length;j++){
				Tools.closeimage(im_Evd[i][j]);
			}
		}
	}
	
	
	public void evenMove(int x, int y) {
		if(isPenDown){
			// The delta is the finger's travel from the anchor, scaled by Mount_Hua+1; with
			// Mount_Hua 0, moving from x 300 to x 240 gives vx -60.
			vx=(int)((x-dentX)*(GameData.Mount_Hua+1.0F));
			vy = (int)((y-dentY)*(GameData.Mount_Hua+1.0F));
			// Each clamp stops the pan at ±400 horizontally or ±240 vertically; with MC.CX 350 and
			// vx -60, 350-(-60) is 410, so MC.CX is pinned to 400 and vx is zeroed.
			if((MC.CX-vx>=400 || MC.CX>=400) && vx<0){
				MC.CX = 400;
				vx = 0;
			}
			if((MC.CX-vx<=-400 || MC.CX<=-400) && vx>0){
				MC.CX = -400;
				vx = 0;
			}
			if((MC.CY-vy>=240 || MC.CY>=240) && vy<0){
				MC.CY = 240;
				vy = 0;
			}
			if((MC.CY-vy<=-240 || MC.CY<=-240) && vy>0){
				MC.CY = -240;
				vy = 0;
			}
		}
	}
	

	public void onDraw(Canvas canvas, Paint paint) {
	
		for (int i=0; i<PenMax; i++) {
			// The base, index 0, is never drawn; only its hit area is used.
			if(i>=1){
				Tools.drawImageME(canvas, im_Evd[i][key_index[i]], key_x[i]-im_Evd[i][key_index[i]].getWidth()/2,
						key_y[i] - im_Evd[i][key_index[i]].getHeight()/2, paint);
			}
		}
		
	}

	public void penDonw() {
		for (int i=0; i<MC.touched.length;i++) {
			if(MC.touched[i]){
				// Only touches left of x 500 set the drag anchor, and only while no drag is
				// active.
				if(MC.tx[i]<500){
					if(!isPenDown){
						dentX = MC.tx[i];
						dentY = MC.ty[i];
					}
				}
				for(int j=0;j<PenMax;j++){
					if(Tools.isHit(MC.tx[i],
							MC.ty[i], key_x[j],
							key_y[j], key_width[j], key_width[j])){
						if(j==0){
							pointTu=i;
							isPenDown=true;
							key_index[1]=1;
						}
						key_index[j]=1;
					}
				}
			}
			
		}
	}
	public void penMove(){
		
		evenMove(MC.tx[pointTu], MC.ty[pointTu]);
		// Buttons are tested against touch slots 0 and 1 only.
		for(int j=2;j<PenMax;j++){
			if(Tools.isHit(MC.tx[0],
					MC.ty[0], key_x[j],
					key_y[j], im_Evd[j][0].getWidth()/2, im_Evd[j][0].getHeight()/2)
					||
					Tools.isHit(MC.tx[1],
							MC.ty[1], key_x[j],
							key_y[j], im_Evd[j][0].getWidth()/2, im_Evd[j][0].getHeight()/2)){
				key_index[j]=1;
			}else{
				key_index[j]=0;
			}
		}
	}
	

	public void upData(){
		
	}
	
	public void penUp(){
		for (int i=0; i<MC.touched.length;i++) {
			if(!MC.touched[i]){
				
				// Lifting the dragging finger commits the delta to MC.CX and MC.CY and puts the
				// stick back on the base.
				if(i==pointTu){
					MC.CX-=vx;
					MC.CY -= vy;
					vy=0;
					vx=0;
					
					key_index[1]=0;
					isPenDown = false;
					key_x[1] = key_x[0];
					key_y[1] = key_y[0];
				}
				
				for(int j=0;j<PenMax;j++){
					if(Tools.isHit(MC.tx[i],
							MC.ty[i], key_x[j],
							key_y[j], im_Evd[j][0].getWidth()/2, im_Evd[j][0].getHeight()/2)){
						key_index[j]=0;
	
					}
				}
				// -1 marks the slot as empty so it no longer lines up with any control.
				MC.tx[i]=-1;
				MC.ty[i]=-1;
			}
		}
		
	}

}

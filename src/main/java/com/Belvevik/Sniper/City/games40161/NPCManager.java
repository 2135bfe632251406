/*
 * Keeps a fixed pool of NPC slots and a cache of animation frames for each type, shared by every
 * NPC of that type. create fills the first empty slot and loads the type's frames once through
 * getBitmapID. upData advances each live NPC; when one reports deadState, it counts the kill,
 * calls NextBoo, may drop an item and frees the slot. onDraw draws a single slot, so callers loop
 * over the indices. closeBitmap releases the frames and clears the load flags, so a later create
 * loads them again.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class NPCManager {
	
	/**
	 * Pool size; once all slots are filled, create does nothing.
	 */
	protected static final int NPCMAX=50;
	public static final int NPC_1=90;
	public static final int NPC_2=110;
	public static final int NPC_3=100;
	protected final int NPCSTYSTATE=25;
	protected final int NPC_ONENUM= 40;
	public int creatDJSleep;
	
	protected Bitmap[][] im_npc = null;
	/**
	 * Load flag for each type row: nonzero once getBitmapID has filled that row of im_npc.
	 */
	protected int[] npcGmaxSprImg = null;
	Random random = new Random();
	public NPC[] npc = null;
	
	public NPCManager(){
		//初始化NPC对象
		npc = new NPC[NPCMAX];
		npcGmaxSprImg = new int[NPCSTYSTATE];
		// 25 type rows of up to 40 frames each; type n uses row n-1, so create needs a type from 1
		// to 25.
		im_npc = new Bitmap[NPCSTYSTATE][NPC_ONENUM];
	}
	//释放所有资源
	public void closeBitmap() {
		//释放每个NPC动画图片
		for(int i=0;i<im_npc.length;i++){
			for(int j=0;j<im_npc[0].length;j++){
				Tools.closeimage(im_npc[i][j]);
			}
			// Clearing the flag makes the next getBitmapID for this row load its frames again.
			npcGmaxSprImg[i]=0;
		}
		//释放每个NPC对象空间
		for(int i=0;i<npc.length;i++){
			npc[i]=null;
		}
	}
	//创建NPC
	public void create(int type,int px,int py){
		for(int i=0;i<npc.length;i++){
			if(npc[i] ==null){
				// Types not listed fall to default, which loads the "npc_0_" frames into the
				// type's own row; for example, type 5 gets row 4.
				switch(type){
				case 1:
					getBitmapID(type-1,"npc_0_",13);
					npc[i]=new NPC1(im_npc[type-1],px,py,0);
					break;//存动画
				case 2:
					getBitmapID(type-1,"npc_1_",17);
					npc[i]=new NPC1(im_npc[type-1],px,py,1);
					break;//存动画
				case 3:
					getBitmapID(type-1,"npc_2_",15);
					npc[i]=new NPC1(im_npc[type-1],px,py,2);
					break;//存动画
				case 4:
					getBitmapID(type-1,"npc_3_",11);
					npc[i]=new NPC1(im_npc[type-1],px,py,3);
					break;//存动画
				case 7:
					getBitmapID(type-1,"npc_6_",18);
					npc[i]=new NPC1(im_npc[type-1],px,py,6);
					break;//存动画
				case 8:
					getBitmapID(type-1,"npc_7_",17);
					// Type 8 is the only one built as NPC2, with no index argument.
					npc[i]=new NPC2(im_npc[type-1],px,py);
					break;//存动画
				case 9:
					getBitmapID(type-1,"npc_8_",13);
					npc[i]=new NPC1(im_npc[type-1],px,py,8);
					break;//存动画
				case 12:
					getBitmapID(type-1,"npc_11_",20);
					npc[i]=new NPC1(im_npc[type-1],px,py,11);
					break;//存动画
				case 14:
					getBitmapID(type-1,"npc_13_",15);
					npc[i]=new NPC1(im_npc[type-1],px,py,13);
					break;//存动画
				default:
					getBitmapID(type-1,"npc_0_",13);
					npc[i]=new NPC1(im_npc[type-1],px,py,0);
					break;//存动画
				}
				// Stops at the first free slot, so one call makes at most one NPC.
				break;
			}
		}
	}
	//图片读取
	public void getBitmapID(int id,String name,int max){
		// max must not exceed the row length of 40; type 1 loads "npc_0_0" through "npc_0_12".
		if(npcGmaxSprImg[id]==0){
			npcGmaxSprImg[id]++;
			for(int i=0;i<max;i++){
				im_npc[id][i] = Tools.createBitmapByStream(name+i);
			}
		}
	}
	//生成后清空NPC
	public void npcNull(){
		// Creates type 12 and the level's four listed types off screen at -1000, which loads their
		// frames; the loop below then empties every slot.
		create(12,-1000,-1000);
		for(int i=0;i<4;i++){
			create(GameData.npcAID[GameData.GameLevel][GameData.GameSmalLevel][i],-1000,-1000);
		}
		for(int i=0;i<npc.length;i++){
			if(npc[i] !=null){
				// Each cleared slot adds one to GameNpcSum and takes one from GameScreenNum, and
				// this includes NPCs that were already in the pool.
				GameData.GameNpcSum += 1;
		    	GameData.GameScreenNum -= 1;
				npc[i]=null;
			}
		}
	}
	//NPC画图
	public void onDraw(Canvas canvas, int i, Paint paint){
		if(npc[i]==null)	return;
		npc[i].onDraw(canvas, paint);//每个NPC画图
	}
	//数据更新
	public void upData(){
		// Ticks since the last item drop; reset only when a drop happens.
		creatDJSleep+=1;
		GameData.npcTock += 1;
		for(int i=0;i<npc.length;i++){
			if(npc[i]==null)	continue;
			npc[i].upData();
			if(npc[i].deadState){
				if(MC.canvasIndex==FullVar.Index_GAME){
					// A drop needs the game state, a value below 4 from the 0..100 random range,
					// and more than 150 ticks since the last drop.
					if(Tools.math_random(random, 0, 100)<4){
						if(creatDJSleep>150){
							creatDJSleep =0;
							
							FullVar.fullVar.tm.create(16,((int)npc[i].x),((int)npc[i].y), 1.0f);
						}
					}
					
				}
				// The kill is counted whether or not an item dropped.
				RoleNode.killNPC += 1;
				FullVar.fullVar.gameData.NextBoo();
				npc[i]=null;
			}
			
		}
	}

}

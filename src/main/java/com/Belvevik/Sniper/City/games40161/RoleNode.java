/*
 * Runs the player's weapon: the loaded rounds of two carried guns, player health, and shots aimed
 * at screen point (400, 240) against NPCs. penDown and penUp set the firing, switching and reload
 * flags. Each upDate call fires a round when gun_t is 0, damages at most one NPC and starts a
 * reload when the magazine is empty. onDraw draws the frame picked by m_fi and a crosshair scaled
 * by gun_sx. Much of the state is static and shared with GameData and FullVar, and the constructor
 * reads FullVar.PACK_WOOFD, so that must be set before a RoleNode is built.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class RoleNode {
	/**
	 * Indices 0-2 hold the frames for slot 0 and 3-5 those for slot 1; 6 is the crosshair and 7
	 * the muzzle image. The constructor fills only these eight.
	 */
	Bitmap[] imGun = new Bitmap[20];

	public static final int ID_BUQIANG = 0;
	public static final int ID_SHOUQIANG = 1;

	public static int gunId;

	/**
	 * Counts upDate frames since the last pistol shot and is capped at 100. keyFireDonw fires a
	 * pistol only once this is above 3.
	 */
	private int shouqiang_t;

	/**
	 * Frames since the current shot began; 0 means the shot is due this frame.
	 */
	public int gun_t;

	public static float roleHp;
	public static int killNPC;

	/** Rounds currently loaded in each of the two carried guns. */
	public static int Role_ZD[] = new int[2];
	/** Per gun: [2] fire type, [3] magazine size, [4] damage, [5] image index. */
	public static int[][] gunData = {
            {85, 15, ID_SHOUQIANG, 7, 2, 1,},
            {85, 15, ID_SHOUQIANG, 10, 20, 1,},
            {77, 33, ID_BUQIANG, 25, 2, 2,},
            {140, 40, ID_BUQIANG, 30, 4, 3,},
            {140, 56, ID_BUQIANG, 50, 6, 4,},
            {132, 46, ID_BUQIANG, 30, 8, 5,},
            {114, 11, ID_BUQIANG, 30, 10, 6,},
            {142, 104, ID_BUQIANG, 30, 12, 7,},
            {140, 48, ID_BUQIANG, 30, 20, 8,},
            {114, 122, ID_BUQIANG, 35, 22, 9,},
            {108, 133, ID_BUQIANG, 35, 24, 10,},
            {112, 123, ID_BUQIANG, 45, 28, 5,},
            {161, 41, ID_BUQIANG, 100, 34, 12,},
    };

	public int zidan_null;

	Random random = new Random();

	public int m_fi = 0;

	public int m_rand;


	/**
	 * Takes the damage off the shared health, changes the GameData counters, and plays a sound, an
	 * effect at a random screen point offset by the camera, and a vibration.
	 */
	public void RoleOnHit(float nZd) {
		roleHp -= nZd;
		GameData.GameHihgtAbcds -= 1;
		GameData.GameRoleonHitTop += 20;
		Gdata.sound_creat(Tools.math_random(random, 0, 2) + 30);
		FullVar.fullVar.tm.create(8,
				Tools.math_random(random, 50, 750) - MC.CX + Pent.vx,
				Tools.math_random(random, 50, 720) - MC.CY + Pent.vy, 1.0F);
		Tools.VibratorOpen();
	}

	/** Returns the loaded rounds of both guns to the reserve. */
	public void backZD() {
		// A reload in progress leaves -1 in the slot (see upDate), so negatives are clamped here
		// so they are not added to the reserve.
		if (Role_ZD[0] <= 0) {
			Role_ZD[0] = 0;
		}
		if (Role_ZD[1] <= 0) {
			Role_ZD[1] = 0;
		}
		GameData.SaveWepDZd[FullVar.PACK_WOOFD[0]] += Role_ZD[0];
		Role_ZD[0] = 0;
		GameData.SaveWepDZd[FullVar.PACK_WOOFD[1]] += Role_ZD[1];
		Role_ZD[1] = 0;
	}

	public void closeBitmap() {
		for (int i = 0; i < imGun.length; i++) {
			Tools.closeimage(imGun[i]);
		}
	}

	/**
	 * Fills slot i from its gun's reserve. For a magazine of 30 with 5 loaded and 10 in reserve,
	 * 25 >= 10, so 15 are loaded and the reserve drops to 0. With 40 in reserve, 25 are taken,
	 * leaving 15, and the magazine is full. When SaveZDMax is 1 the magazine fills without
	 * touching the reserve.
	 */
	public void getLoaded(int i) {
		if (Role_ZD[i] < 0) {
			Role_ZD[i] = 0;
		}
		if (GameData.SaveZDMax[FullVar.PACK_WOOFD[i]] == 1) {
			Role_ZD[i] = gunData[FullVar.PACK_WOOFD[i]][3];
		}
		else {
			if (gunData[FullVar.PACK_WOOFD[i]][3] - Role_ZD[i] >= GameData.SaveWepDZd[FullVar.PACK_WOOFD[i]]) {
				Role_ZD[i] += GameData.SaveWepDZd[FullVar.PACK_WOOFD[i]];
				GameData.SaveWepDZd[FullVar.PACK_WOOFD[i]] = 0;
			}
			else {
				GameData.SaveWepDZd[FullVar.PACK_WOOFD[i]] -= (gunData[FullVar.PACK_WOOFD[i]][3] - Role_ZD[i]);
				Role_ZD[i] = gunData[FullVar.PACK_WOOFD[i]][3];

			}
		}
	}

	public boolean gunFireData;
	public float gun_sx;
	public boolean FireOnly = false;
	public static boolean onShangDan;
	
	private int thatTime=0;

	public int abcdSum;

	public RoleNode() {
		// File names come from column 5 of gunData; image index 3 gives "gun_3_0", "gun_3_1" and
		// "gun_3_2".
		imGun[0] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[0]][5] + "_0");
		imGun[1] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[0]][5] + "_1");
		imGun[2] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[0]][5] + "_2");
		imGun[3] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[1]][5] + "_0");
		imGun[4] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[1]][5] + "_1");
		imGun[5] = Tools.createBitmapByStream("gun_" + gunData[FullVar.PACK_WOOFD[1]][5] + "_2");
		imGun[6] = Tools.createBitmapByStream("zhunxing");
		imGun[7] = Tools.createBitmapByStream("gun_dd");

		gun_sx = 1.0F;
		gunFireData = false;
		FireOnly = false;
		onShangDan = false;
		// Loading comes after the flags are reset and needs PACK_WOOFD for both slots.
		getLoaded(0);
		getLoaded(1);
		roleHp = 1;
		
		m_fi = 0;
		m_rand = 0;
		zidan_null = 0;
		hitRight = false;
		GameData.GameCreatOvedr = 0;
		GameData.GameNpcSum = 0;
		GameData.GameScreenNum = 0;
		killNPC = 0;
		abcdSum = 0;
		gunId = 0;
	}

	/**
	 * A rifle starts firing at once if it is not already firing. A pistol also needs shouqiang_t
	 * above 3, so it fires one shot per press.
	 */
	public void keyFireDonw() {
		zidan_null = 0;
		switch (gunData[FullVar.PACK_WOOFD[gunId]][2]) {
		case ID_BUQIANG:
			if (!gunFireData) {
				gunFireData = true;
				gun_t = 0;
				FireOnly = true;
			}
			break;
		case ID_SHOUQIANG:
			if (shouqiang_t > 3 && !gunFireData) {
				gunFireData = true;
				gun_t = 0;
				FireOnly = true;
				shouqiang_t=0;
			}
			break;
		default:
			break;
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		// m_fi (0-2) plus gunId*3 picks the current slot's idle or recoil frame.
		Tools.drawImageME(	canvas,imGun[m_fi + gunId * 3],
							MC.SCREEN_W - imGun[m_fi + gunId * 3].getWidth(),
							MC.SCREEN_H - imGun[m_fi + gunId * 3].getHeight(),paint);
		Tools.drawRoScImage_S(	canvas, imGun[6],400 -imGun[6].getWidth() / 2,
								240 -imGun[6].getHeight() / 2,0,gun_sx, gun_sx,
								imGun[6].getWidth() / 2, imGun[6].getHeight() / 2,paint );
		// The muzzle image shows only on the frame a round is fired.
		if (gunFireData && gun_t == 0 && Role_ZD[gunId] > 0) {
			Tools.drawImageME(canvas, imGun[7],	400, 240,paint);
		}

	}

	public void penDown(Pent pent) {
		if (pent.key_index[2] == 1) {
			if(!onShangDan){
				keyFireDonw();
			}
		}
		else if (pent.key_index[3] == 1) {
			if(!onShangDan){
			// Toggles between slots 0 and 1.
			gunId = Math.abs(gunId - 1);
			Gdata.sound_creat(6);
			}
		}
		else if (pent.key_index[4] == 1) {
			// A reload effect is requested only when the magazine is below capacity.
			if (Role_ZD[gunId] < gunData[FullVar.PACK_WOOFD[gunId]][3]&&!onShangDan) {
				FullVar.fullVar.tm.create(2, 400, 240, gunId);
			}

		}

	}

	public void penUp(Pent pent) {
		// Firing stops only when neither the fire key nor the switch key is still held.
		if (pent.key_index[2] == 0 && pent.key_index[3] == 0) {
			gunFireData = false;
			gun_t = 0;
		}
	}

    public void penMove(Pent pent) {
    }



	public void upDate(final NPCManager npcManager) {
		// GameCreatOvedr is raised only once, on the first frame health reaches 0.
		if (roleHp <= 0 && GameData.GameCreatOvedr == 0) {
			GameData.GameCreatOvedr++;
			roleHp=0;
		}
		if (gunFireData && Role_ZD[gunId] > 0 && gun_t == 0) {
			// m_rand alternates between 0 and 1, so shots alternate between recoil frames 1 and 2.
			m_rand = Math.abs(1 - m_rand);
			m_fi = m_rand + 1;
		}
		else {
			m_fi = 0;
		}

		if (gunData[FullVar.PACK_WOOFD[gunId]][2] == ID_SHOUQIANG) {
			shouqiang_t++;
			if (shouqiang_t > 100) {
				shouqiang_t = 100;
			}
		}

		if (gunFireData) {
			if (Role_ZD[gunId] > 0) {
				if (gun_t == 0) {
				    thatTime=Tools.GetTimeMillis();
					gun_sx = 1.3F;
					FullVar.fullVar.tm.create(	4,
												400 - MC.CX + Pent.vx + 210,
												240 - MC.CY + Pent.vy + 110, 0.0F);
					Gdata.sound_creat(gunId * 2);
					Role_ZD[gunId] -= 1;
					if(Role_ZD[gunId]<=0){
						Role_ZD[gunId]=0;
					}

					// FireOnly is cleared on the first NPC in array order that isHit reports, so
					// only that NPC can take damage, and none does if its actionID is 1.
					for (int i = 0; i < npcManager.npc.length; i++) {
						if (npcManager.npc[i] != null
								&& npcManager.npc[i].isHit(400, 240)
								&& FireOnly) {
							if (npcManager.npc[i].actionID != 1) {
								Gdata.sound_creat(53);
								hitRight = true;
								npcManager.npc[i].NPC_HP -= gunData[FullVar.PACK_WOOFD[gunId]][4];

								if (npcManager.npc[i].ID != 8) {
									if (npcManager.npc[i].ID == 20) {
										npcManager.npc[i].sx -= 0.03f;
										npcManager.npc[i].y -= 12;
									}
									else {
										npcManager.npc[i].sx -= 0.01f;
										npcManager.npc[i].y -= 2f;
									}
								}
								
								FullVar.fullVar.tm.create(	1,
															400 - MC.CX + Pent.vx,
															240 - MC.CY + Pent.vy,
															npcManager.npc[i].sx - 0.2f);
							}
							FireOnly = false;
						}
					}
					// abcdSum is never reset on a hit, so every sixth miss overall costs 2 from
					// GameHihgtAbcds.
					if (!hitRight) {
						abcdSum++;
						if (abcdSum > 5) {
							abcdSum = 0;
							GameData.GameHihgtAbcds -= 2;
						}
						FullVar.fullVar.tm.create(	15,
													400 - MC.CX + Pent.vx,
													240 - MC.CY + Pent.vy + 40, 1.0F);
					}
				}
				else {
					// On frames after the shot, hitRight is cleared and the crosshair returns to
					// normal scale.
					hitRight = false;
					gun_sx = 1.0F;
				}

				gun_t++;

				switch (gunData[FullVar.PACK_WOOFD[gunId]][2]) {
				case ID_BUQIANG:
					// automatic fire: next shot after 85 ms
					if (Tools.GetTimeMillis()-thatTime >= 85) {
						gun_t = 0;
						FireOnly = true;
					}

					break;
				default:
					break;
				}
			}
			else if (Role_ZD[gunId] == 0) {
				if (GameData.SaveZDMax[FullVar.PACK_WOOFD[gunId]] == 1) {// unlimited ammo
					FullVar.fullVar.tm.create(	2,
												400, 240, gunId);
					Role_ZD[gunId] = -1;
				}
				else if (GameData.SaveWepDZd[FullVar.PACK_WOOFD[gunId]] <= 0) {
					// With no reserve left, nothing is reloaded and BG.help_sleep is set to 25.
					BG.help_sleep = 25;
				}
				else {
					FullVar.fullVar.tm.create(	2,
												400, 240, gunId);
					Role_ZD[gunId] = -1;
				}
			}
		}
		else {
			gun_sx = 1.0F;
		}
	}

	/**
	 * Set on the frame a shot damages an NPC and cleared on the next frame of the same burst.
	 */
	public boolean hitRight;
}

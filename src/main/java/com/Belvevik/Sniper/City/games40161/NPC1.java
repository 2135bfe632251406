/*
 * Enemy whose animation table is chosen by ID from fsData, playing action 0 while hitting, 1 on
 * death and 2 while moving. Its stats come from GameData.otherZLData for the current level and
 * sub-level. Each upData call fades it in, advances its frame and runs a state machine. The enemy
 * approaches by growing sx and moving down until it reaches a size limit, then alternates Stop and
 * Hit on random timers until its HP reaches zero and it plays its death. ID 8 takes its own branch
 * and never moves.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class NPC1 extends NPC {
	Random random;
	/**
	 * One row per ID. Each row lists a frame sequence per action index, and every entry is an
	 * index into the images array.
	 */
	static int[][][] fsData = {
			{ { 0, 1, 2, 3 }, { 4, 5, 6, 7, 8 }, { 9, 10, 11, 12 }, { 0 } },

			{ { 0, 1, 2, 3 }, { 4, 5, 6, 7, 8, 9, 10 },
					{ 11, 12, 13, 14, 15, 16 }, { 0 } },
			{ { 0, 1, 2, 3 }, { 4, 5, 6, 7, 8, 9 }, { 10, 11, 12, 13, 14 } },
			{ { 0, 1, 2 }, { 3, 4, 5, 6, 7 }, { 8, 9, 10 }, { 0 } },
			{ { 0, 1, 2, 3, 4 }, { 5, 6, 7, 8, 9, 10, 11 },
					{ 12, 13, 14, 15, 16, 17 }, { 0 } },
			{ { 0, 1, 2, 3 }, { 4, 5, 6, 7, 8 }, { 9, 10, 11, 12, 13 },
					{ 0 } },
			{ { 0, 1, 2, 3 }, { 4, 5, 6, 7, 8, 9, 10 },
					{ 11, 12, 13, 14, 15, 16, 17 }, { 0 } },
			{ { 0, 1, 2, 3, 4, 5 }, { 0 }, { 0 }, { 0 } },
			{ { 0, 1, 2, 3, 4, 5 }, { 6, 7, 8, 9, 10, 11, 12 }, { 0 }, { 0 } },
			{ { 0, 1, 2, 3, 4, 5 }, { 14, 15, 16, 17, 18, 19, 20, 21 },
					{ 6, 7, 8, 9, 10, 11, 12, 13 }, { 0 } },
			{ { 7, 8, 9, 10, 11 }, { 12, 13, 14, 15, 16, 17 },
					{ 0, 1, 2, 3, 4, 5, 6 }, { 0 } },
			{ { 0, 1, 3, 4, 5, 6, 7 }, { 8, 9, 10, 11, 12, 13 },
					{ 14, 15, 16, 17, 18, 19 }, { 0 } },
			{ { 0, 1, 2, 3, 4, 5 }, { 6, 7, 8, 9, 10, 11 },
					{ 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 }, { 0 } },
			{ { 5, 6, 7, 8, 9 }, { 10, 11, 12, 13, 14 }, { 0, 1, 2, 3, 4 },
					{ 0 } },

	};
	public final float NPC_SX = 0.00133f;
	int rand_x;

	public NPC1(Bitmap[] images, int x, int y, int ID) {
		super(images, x, y, fsData[ID]);
		random = new Random();
		setFrame(2, true);
		NPC_State = NPC_State_Move;
		// ID 11 takes a third of column 4 as its HP; every other ID takes column 2.
		if (ID == 11) {
			NPC_HP = GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][4] / 3;
		} else {
			NPC_HP = GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][2];
		}
		center_id = 2;
		npc_t = 0;
		this.ID = ID;
		if (this.ID == 8) {
			sx = 0.6f;
		} else if (this.ID == 10) {
			sx = 0.6f;
		} else {
			sx = 0.4f;
		}
		// asX is the scale added on each move update, and IDs 9 and 10 grow twice as fast per unit
		// of column 3. With column 3 = 20, most IDs get asX 0.01, so growing from 0.4 to the limit
		// of 2 takes 160 updates.
		if (this.ID == 9) {
			asX = (GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][3] / 10f) * 0.01f;
		} else if (this.ID == 10) {
			asX = (GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][3] / 10f) * 0.01f;
		} else {
			asX = (GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][3] / 10f) * 0.005f;
		}
		GameData.GameNpcSum--;
		GameData.GameScreenNum++;
		// rand_x fixes the horizontal drift direction for the enemy's whole life; each move update
		// shifts x by rand_x * 0.6.
		rand_x = Tools.math_random(random, -1, 1);
		// Starts fully transparent. upData lowers alph by 15 per call, so the enemy is opaque
		// after 17 calls.
		alph = 255;
	}

	@Override
	public boolean isHit(int tx, int ty) {
		boolean is = false;

		// Sprite coordinates are turned into screen coordinates by reversing the draw offset. The
		// touch must then fall within 0.22 of the scaled width on either side of x. ID 10's box is
		// centred 0.32 of the scaled height above its feet, with half-height 0.26; other IDs use
		// the scaled middle, with half-height 0.4.
		if (ID == 10) {
			is = (Math.abs((x + MC.CX - Pent.vx) - tx) < (im[0]
					.getWidth() * 0.22f * sx))
					&& (Math.abs((y + MC.CY - Pent.vy - im[0]
							.getHeight() * 0.32f * sx)
							- ty) < (im[0].getHeight() * 0.26f * sx));
		} else {
			is = (Math.abs((x + MC.CX - Pent.vx) - tx) < (im[0]
					.getWidth() * 0.22f * sx))
					&& (Math.abs((y + MC.CY - Pent.vy - ((im[0]
							.getHeight() / 2) * (sx))) - ty) < (im[0]
							.getHeight() * 0.4f * sx));
		}

		return is;
	}

	public void npc1AI() {
		// The NPC_State check means this runs only once. It switches to the death action and plays
		// a sound. When the roll beats 5, it also increments GameHihgtAbcds and calls tm.create at
		// the scaled middle.
		if (NPC_HP <= 0 && NPC_State != NPC_State_Dead) {
			FullVar.fullVar.gameData.creatComboSound();
			NPC_State = NPC_State_Dead;
			setFrame(1, true);
			Gdata.sound_creat(Tools.math_random(random, 10, 12));
			if (Tools.math_random(random, 0, 10) > 5) {
				GameData.GameHihgtAbcds++;
				FullVar.fullVar.tm.create(5, (int) x,
						(int) (y - ((im[0].getHeight() / 2) * sx)), sx);
			}
		} else {
			// npc_t counts down once per update in every state, and both Hit and Stop hand over
			// when it reaches zero.
			npc_t--;
			if (NPC_State == NPC_State_Hit && npc_t <= 0) {
				NPC_State = NPC_State_Stop;
				npc_t = Tools.math_random(random, 10, 30);
			}
			// Once full size, a Stop that runs out turns into Hit when the roll exceeds 6;
			// otherwise Stop restarts with a new 10 to 30 update wait. The size limit is 4 for ID
			// 10 and 2 for the other IDs.
			if (NPC_State == NPC_State_Stop && npc_t <= 0) {
				if (ID == 10) {
					if (sx < 4) {
						NPC_State = NPC_State_Move;
						setFrame(2, true);
					} else {
						if (Tools.math_random(random, 0, 10) > 6) {
							NPC_State = NPC_State_Hit;
							npc_t = Tools.math_random(random, 5, 15);
						} else {
							NPC_State = NPC_State_Stop;
							npc_t = Tools.math_random(random, 10, 30);
						}
					}
				} else {
					if (sx < 2) {
						NPC_State = NPC_State_Move;
						setFrame(2, true);
					} else {
						if (Tools.math_random(random, 0, 10) > 6) {
							NPC_State = NPC_State_Hit;
							npc_t = Tools.math_random(random, 5, 15);
						} else {
							NPC_State = NPC_State_Stop;
							npc_t = Tools.math_random(random, 10, 30);
						}
					}
				}

			}
		}
		switch (NPC_State) {
		// Frames last 80 ms here. Each time the hit action finishes, it restarts and
		// RoleOnHit(0.08f) is called, once per full cycle.
		case NPC_State_Hit:
			SetDelay(40);
			if (actOver) {
				setFrame(0, true);
				FullVar.fullVar.role.RoleOnHit(0.08f);
			}
			break;
		case NPC_State_Dead:
			// IDs 1, 5 and 6 die in place. ID 9 falls 20 per update until y passes 550, and the
			// others shrink and rise while the death action plays. Each then counts the kill and
			// sets deadState.
			if (ID == 1 || ID == 5 || ID == 6) {
				if (actOver) {
					GameData.SaveEveryDay[3]
							[1]++;
					// 统计数量加1
					GameData.SaveDeadNpcSum++;
					deadState = true;
				}
			} else if (ID == 9) {
				y += 20;
				if (y > 550) {
					GameData.SaveEveryDay[3][1]++;
					// 统计数量加1
					GameData.SaveDeadNpcSum++;
					deadState = true;
				}
			} else {
				sx -= 0.01f;
				y -= 2.1f;
				if (actOver) {
					GameData.SaveEveryDay[3]
							[1]++;
					// 统计数量加1
					GameData.SaveDeadNpcSum++;
					deadState = true;
				}
			}
			break;
		case NPC_State_Move:
			if (ID == 10) {
				SetDelay(60);
				sx += asX;
				// Because asX is built from 0.01, y advances by column 3 / 10 per update; reaching
				// sx 4 ends the approach.
				y += asX / 0.01f;
				x += rand_x * NPC_SPEED * 0.15f;
				if (actOver) {
					setFrame(2, true);

				}
				if (sx >= 4) {
					NPC_State = NPC_State_Hit;
					npc_t = Tools.math_random(random, 5, 15);
				}
			} else {
				SetDelay(60);
				sx += asX;
				// y advances by column 3 / 10 per update (2 for column 3 = 20), except for ID 9,
				// whose asX uses 0.01, so it moves twice as far.
				y += asX / 0.005f;
				x += rand_x * NPC_SPEED * 0.15f;
				if (actOver) {
					setFrame(2, true);
				}
				if (sx >= 2) {
					NPC_State = NPC_State_Hit;
					npc_t = Tools.math_random(random, 5, 15);
				}
			}

			break;
		}
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		onDraw(canvas, paint);
		// Draws a 100 by 6 red bar centred on x, 20 pixels above the top of the scaled image.
		Tools.drawRectFall(canvas, (int) (x + MC.CX - Pent.vx) - 50,
				(int) ((y + MC.CY - Pent.vy - ((im[0].getHeight()) * sx)) - 20), 100, 6,
				Color.RED, 255, paint);
	}

	@Override
	public void upData() {
		alph -= 15;
		if (alph <= 0) {
			alph = 0;
		}
		// GameData.npcTock is a static field shared by every NPC. Once it passes 25, the first NPC
		// to roll above 12 plays an ambient sound and resets the counter for all of them.
		if (GameData.npcTock > 25) {
			if (Tools.math_random(random, 1, 15) > 12) {
				Gdata.sound_creat(Tools.math_random(random, 35, 38));
				GameData.npcTock = 0;
			}
			
		}
		Update();
		// npc_t starts at 0, so the first update drops it below zero and turns Move into Stop;
		// from then on ID 8 alternates Stop and Hit.
		if (ID == 8) {
			if (NPC_HP <= 0 && NPC_State != NPC_State_Dead) {
				FullVar.fullVar.gameData.creatComboSound();
				NPC_State = NPC_State_Dead;
				setFrame(1, true);
				Gdata.sound_creat(Tools.math_random(random, 10, 12));
				if (Tools.math_random(random, 0, 10) > 7) {
					GameData.GameHihgtAbcds++;
					FullVar.fullVar.tm.create(5, (int) x,
							(int) (y - ((im[0].getHeight() / 2) * sx)), sx);
				}
			} else {
				npc_t--;
				if (NPC_State == NPC_State_Move && npc_t <= 0) {
					NPC_State = NPC_State_Stop;
				}
				if (NPC_State == NPC_State_Stop && npc_t <= 0) {
					if (Tools.math_random(random, 0, 10) > 6) {
						NPC_State = NPC_State_Hit;
						setFrame(0, true);
					} else {
						NPC_State = NPC_State_Stop;
						npc_t = Tools.math_random(random, 10, 30);
					}
				}
			}
			switch (NPC_State) {
			case NPC_State_Hit:
				// Frames last 110 ms here. When the hit action ends, it goes back to Stop and
				// calls tm.create with kind 14 at its middle and scale 1.
				SetDelay(70);
				if (actOver) {
					NPC_State = NPC_State_Stop;
					npc_t = Tools.math_random(random, 10, 30);
					FullVar.fullVar.tm.create(14, (int) x, (int) (y - 
							((im[0].getHeight() / 2) * sx)), 1f);
				}
				break;
			case NPC_State_Dead:
				if (actOver) {
					GameData.SaveEveryDay[3]
							[1]++;
					// 统计数量加1
					GameData.SaveDeadNpcSum++;
					deadState = true;
				}
				break;
			case NPC_State_Move:

				break;
			}
		} else {
			npc1AI();
		}

	}
}

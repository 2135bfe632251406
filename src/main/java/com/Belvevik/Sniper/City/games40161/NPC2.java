/*
 * Enemy with HP from column 4 of otherZLData and ID 20, running the same approach, Stop and Hit
 * cycle as NPC1 but with fixed steps. Each move update adds 0.01 to sx and 4 to y, so starting
 * from 0.7 it reaches the 2.5 limit after 180 updates, 720 pixels lower. Its hit cycle plays sound
 * 40 and calls RoleOnHit(0.1F), and its death counts in SaveDeadBossSum.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class NPC2 extends NPC {
	Random random = new Random();
	static int[][][] fsData = {
			{ { 12, 0, 1 }, { 2, 3, 4, 5, 6 }, { 7, 8, 9, 10, 11, 12 }, { 0 } } };
	int rand_x ;

	public NPC2(Bitmap[] images, int x, int y) {
		super(images, x, y, fsData[0]);
		sx = 0.7f;
		setFrame(2, true);
		NPC_State = NPC_State_Move;
		NPC_HP = GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][4];
		center_id = 2;
		npc_t = 0;
		ID = 20;
		GameData.GameNpcSum--;
		// 屏幕出现的怪物总数
		GameData.GameScreenNum++;

		rand_x = Tools.math_random(random, -1, 1);
	}

	@Override
	public boolean isHit(int tx, int ty) {
		// The half-width is a quarter of the image width, divided as an int before scaling, times
		// sx. The vertical centre sits half the unscaled height above y, and the half-height is
		// half the scaled height.
		return ((Math.abs((x + MC.CX - Pent.vx) - tx) < (im[0]
				.getWidth() / 4 * sx)) && (Math.abs((y + MC.CY - Pent.vy)
						- (im[0].getHeight() / 2) - ty) < (im[0]
				.getHeight() / 2 * sx)));
	}

	@Override
	public void onDrawX(Canvas canvas, Paint paint) {
		onDraw(canvas, paint);
	}

	@Override
	public void upData() {

		Update();
		// Death here only switches the action; no sound or drop roll happens on this branch.
		if (NPC_HP <= 0 && NPC_State != NPC_State_Dead) {
			FullVar.fullVar.gameData.creatComboSound();
			NPC_State = NPC_State_Dead;
			setFrame(1, true);
		} else {
			npc_t--;
			if (NPC_State == NPC_State_Hit && npc_t <= 0) {
				NPC_State = NPC_State_Stop;
				npc_t = Tools.math_random(random, 10, 30);
			}
			if (NPC_State == NPC_State_Stop && npc_t <= 0) {
				if (sx < 2.5f) {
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
		switch (NPC_State) {
		case NPC_State_Hit:
			SetDelay(40);
			if (actOver) {
				Gdata.sound_creat(40);
				setFrame(0, true);
				FullVar.fullVar.role.RoleOnHit(0.1F);
			}
			break;
		case NPC_State_Dead:
			// While dying, it grows instead of shrinking and rises 2.1 per update until the death
			// action ends.
			sx += 0.01f;
			y -= 2.1f;
			if (actOver) {
				deadState = true;
				GameData.SaveDeadBossSum++;
				GameData.SaveEveryDay[3]
						[1]++;
			}
			break;
		case NPC_State_Move:
			SetDelay(40);
			sx += 0.01f;
			y += 4.0f;
			// Drifts by rand_x * 0.8 on each update.
			x += rand_x * NPC_SPEED* 0.2f;
			if (actOver) {
				setFrame(2, true);

			}
			if (sx >= 2.5f) {
				NPC_State = NPC_State_Hit;
				npc_t = Tools.math_random(random, 5, 15);
			}
			break;
		}
	}
}

package com.Belvevik.Sniper.City.games40161;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

/** Helpers for the play-side tests: prep screen to game, aiming, waiting. */
public abstract class PlayTestBase extends GameTest {

	/**
	 * Runs the paint code on a canvas with no pixels behind it: Robolectric's legacy bitmap copy
	 * fails on bitmaps placed wholly off the target, which the game does on purpose (effects
	 * created at -1000, clouds at x 1000+).
	 */
	protected void scene() {
		mc.paint(new Canvas(), mc.paint);
	}

	/** Prep screen → Play → Loading → Enter → the built game. */
	protected void enterGame() {
		FullVar f = mc.fullVar;
		GameData.GameLevel = 0;
		GameData.GameSmalLevel = 0;
		f.creatIndex(FullVar.Index_LEVEL);
		f.creatIndex(FullVar.Index_GUNZB);
		GunZBLayer g = f.gunZBLayer;
		tap(g.im_gun[g.G_CJ], g.gun_x[g.G_PLAY], g.gun_y[g.G_PLAY]);
		Loading l = f.loading;
		tap(l.im_load[5], l.B_Enter_x, l.B_Enter_y);
		frames(40);
	}

	/** Builds a game the way FullVar.creatIndex does, at level 0-0 in the given mode. */
	protected void buildGame(int mode) {
		GameData.GameLevel = 0;
		GameData.GameSmalLevel = 0;
		GameData.GameMooIndex = mode;
		GameData.SaveFirstHelp = 1;
		RoleNode.Role_ZD[0] = RoleNode.Role_ZD[1] = 0;
		mc.fullVar.creatIndex(FullVar.Index_LEVEL);
		mc.fullVar.creatIndex(FullVar.Index_GAME);
	}

	/** Runs frames, 10 ms apart (sprites animate on the clock), until c holds. */
	protected boolean until(BooleanSupplier c, int max) throws InterruptedException {
		for (int i = 0; i < max && !c.getAsBoolean(); i++) {
			frames(1);
			Thread.sleep(10);
		}
		return c.getAsBoolean();
	}

	/** Drags the stick so that NPC n sits under the crosshair at (400, 240). */
	protected void aim(NPC n) {
		float k = GameData.Mount_Hua + 1;
		int dx = Math.round((n.x + MC.CX - 400) / k);
		int dy = Math.round((n.y + MC.CY - n.im[0].getHeight() / 2 * n.sx - 240) / k);
		touch(MotionEvent.ACTION_DOWN, 100, 380);
		touch(MotionEvent.ACTION_MOVE, 100 + dx, 380 + dy);
		touch(MotionEvent.ACTION_UP, 100 + dx, 380 + dy);
	}

	/** A press and release of the fire button, then the frames a pistol needs to re-arm. */
	protected void fire() {
		tap(Pent.keyDate[2][0], Pent.keyDate[2][1]);
		frames(4);
	}
}

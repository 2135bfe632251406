/*
 * Animates and draws one bitmap sprite. Each action in fs is a list of indices into im. Update
 * moves fi along the current action on a millisecond timer, and setFrame chooses or restarts an
 * action. paint draws im[fs[actionID][fi]] at the spot that center_id anchors, or, when fd is set,
 * draws each part listed in fd for that frame. Callers may change alph, sx, roat and mirro between
 * frames, since these are read only at draw time.
 */
package com.Belvevik.Sniper.City.games40161;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MySprite {
	public float x;
	public float y;
	public float z;
	public int w;
	public int h;
	public int dx;
	public int dy;
	public int[][] pd;
	public int[][] td;

	public float sx;// 缩放系数
	public int alph;// 透明系数
	public int roat;// 旋转系数
	public int mirro;
	public int[][] fs;
	public int actionID;
	public int fi;
	public int delay;
	public boolean actOver;
	public Bitmap[] im;
	public int center_id;
	/** 仅在center_id为2时生效 大于零向下 小于零向上 **/
	public int cent_vy;
	public int[][] fd;

	/**
	 * The int coordinates are stored as floats, and mirro and sx both start at 1. lastUpdateTime
	 * is seeded with the current masked clock, so the first Update does not advance a frame at
	 * once.
	 */
	public MySprite(int x, int y, Bitmap[] imgs, int[][] action, int center) {
		this.x = x;
		this.y = y;
		this.fs = action;
		this.mirro = 1;
		this.center_id = center;
		this.im = imgs;
		this.sx = 1;
		this.cent_vy = 0;
		this.roat = 0;
		this.lastUpdateTime = (int) (System.currentTimeMillis() & 0x7fffffffL);
	}

	public void SetDelay(int delay) {
		this.delay = delay;
	}

	public void Update() {
		Update((int) (System.currentTimeMillis() & 0x7fffffffL));
	}

	/**
	 * Milliseconds of the last frame advance, kept to the low 31 bits of the clock so the int
	 * stays non-negative.
	 */
	public int lastUpdateTime;

	/**
	 * Advances a frame once at least delay + 40 ms have passed since the last advance, so a delay
	 * of 60 gives 100 ms frames. Each call advances at most one frame, however long the gap.
	 */
	public void Update(int now) {
		if (now - lastUpdateTime >= delay + 40) {
			nextFream();
			lastUpdateTime = now;
		}
	}

	/**
	 * On passing the end of fs[actionID], fi wraps to 0 and actOver is set. After that this method
	 * does nothing until setFrame clears the flag, so a finished action rests on its first frame.
	 * For {4,5,6,7,8}, the fifth advance goes back to index 0.
	 */
	public void nextFream() {
		if (!actOver) {
			fi++;
			if (fi >= fs[actionID].length) {
				fi = 0;
				actOver = true;
			}
		}
	}

	/**
	 * alph is inverted here, so 0 draws opaque and 255 draws invisible.
	 */
	public void onDraw(Canvas canvas, Paint paint) {
		paint.setAlpha(255 - alph);
		paint(canvas, paint, -MC.CX + Pent.vx, -MC.CY
				+ Pent.vy);
	}
	public void paint(Canvas canvas, Paint paint, int offx, int offy) {

		{
			// When mirro is -1, each fd part is reflected: it is placed left of x by its width
			// plus its x offset.
			if (mirro == -1) {
				if (fd != null) {
					// For each frame, fd holds four ints per part: an image index, an x offset, a
					// y offset, and a fourth value this method does not read.
					int len = fd[fs[actionID][fi]].length / 4;
					for (int i = 0; i < len; i++) {
						Tools.paintMirrorImage(
								canvas,
								im[fd[fs[actionID][fi]][i * 4]],
								x
										- offx
										- (im[fd[fs[actionID][fi]][i * 4]]
												.getWidth() + fd[fs[actionID][fi]][i * 4 + 1]),
								(z + y)
										- offy
										+ fd[fs[actionID][fi]][i * 4
												+ 2], paint);
					}
				} else {
					// A zero scale skips drawing. Anchors by center_id: 0 puts the top-left at (x,
					// y+z); 1 centres the image; 2 centres it horizontally with its bottom at y+z,
					// moved by cent_vy; 3 puts the right edge at x and centres it vertically. -sx
					// is passed as the first scale factor.
					if (sx != 0) {
						switch (center_id) {
						case 0:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx, y + z - offy, roat, -sx,
									sx, im[fs[actionID][fi]].getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						case 1:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx
											- im[fs[actionID][fi]]
													.getWidth() / 2, y + z
											- offy
											- im[fs[actionID][fi]]
													.getHeight() / 2, roat,
									-sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						case 2:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx
											- im[fs[actionID][fi]]
													.getWidth() / 2, y + z
											- offy
											- im[fs[actionID][fi]]
													.getHeight()
											+ cent_vy, roat, -sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight(), paint);
							break;
						case 3:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx
											- im[fs[actionID][fi]]
													.getWidth(), y + z - offy
											- im[fs[actionID][fi]]
													.getHeight() / 2, roat,
									-sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						}
					}
				}

			} else {
				if (fd != null) {
					int len = fd[fs[actionID][fi]].length / 4;
					for (int i = 0; i < len; i++) {
						canvas.drawBitmap(
								im[fd[fs[actionID][fi]][i * 4]],
								x
										- offx
										+ fd[fs[actionID][fi]][i * 4 + 1],
								(z + y)
										- offy
										+ fd[fs[actionID][fi]][i * 4
												+ 2], paint);
					}
				} else {
					if (sx != 0) {
						switch (center_id) {
						case 0:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx, y + z - offy, roat, sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						case 1:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx
											- im[fs[actionID][fi]]
													.getWidth() / 2, y + z
											- offy
											- im[fs[actionID][fi]]
													.getHeight() / 2, roat,
									sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						case 2:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx
											- im[fs[actionID][fi]]
													.getWidth() / 2, y + z
											- offy
											- im[fs[actionID][fi]]
													.getHeight()
											+ cent_vy, roat, sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight(), paint);
							break;
						// Unlike the mirrored case 3, this places the image's left edge at x.
						case 3:
							Tools.drawRoScImage_S(canvas,
									im[fs[actionID][fi]], x
											- offx, y + z - offy
											- im[fs[actionID][fi]]
													.getHeight() / 2, roat,
									sx, sx,
									im[fs[actionID][fi]]
											.getWidth() / 2,
									im[fs[actionID][fi]]
											.getHeight() / 2, paint);
							break;
						}
					}
				}
			}

		}
		// Puts the caller's Paint back to full alpha, so drawing that follows does not inherit
		// this sprite's fade.
		paint.setAlpha(255);
	}

	/**
	 * Restarts at frame 0 when actionID differs from the current action, when the current one has
	 * finished, or when is_reset is true. Otherwise the running action keeps playing. Returns
	 * whether a restart happened.
	 */
	public boolean setFrame(int actionID, boolean is_reset) {
		boolean isSet = false;
		if (actionID != this.actionID || actOver || is_reset) {
			this.actionID = actionID;
			this.actOver = false;
			this.fi = 0;
			isSet = true;
		}
		return isSet;
	}
}

/*
 * Hosts the game on a SurfaceView, with a render thread that calls FullVar's update and draw at
 * most once per 46 ms in an 800x480 virtual coordinate space. Touches are converted from screen
 * pixels into that space, stored per pointer id in the shared static arrays tx, ty and touched,
 * and forwarded to FullVar's pen handlers. Drawing scales the canvas by the screen-to-virtual
 * ratio, so game code works in fixed 800x480 coordinates. MID must set SW and SH before it
 * constructs this view.
 */
package com.Belvevik.Sniper.City.games40161;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MC extends SurfaceView implements Runnable {
	public static int pointerID;
	public static int canvasIndex;
	public static int CX;
	public static int CY;
	public static final boolean BITMAP_CONST = false;
	public static boolean isPause = false;
	/**
	 * These arrays hold, per pointer id, the last position in virtual coordinates and whether that
	 * pointer is down; pointer ids index them directly.
	 */
	public static int[] tx = new int[9];
	public static int[] ty = new int[9];
	public static boolean[] touched = new boolean[9];
	public static MC mc;
	public static final int SCREEN_W = 800;
	public static final int SCREEN_H = 480;
	public Paint paint;
	// 系统相关
	public final int WITE_TIME = 46;
	public static int Pen_point = 0;
	FullVar fullVar;
	SurfaceHolder sh;
	Resources res;
	protected float scale_sx;
	protected float scale_sy;
	public Typeface tf;

	public MC(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		mc = this;
		sh = this.getHolder();
		res = context.getResources();
		paint = new Paint();
		// Screen-to-virtual ratio; for example, a 1600-pixel-wide screen gives scale_sx 2.0.
		scale_sx = (float) MID.SW / SCREEN_W;
		scale_sy = (float) MID.SH / SCREEN_H;
		tf = Typeface.createFromAsset(MID.mid.getAssets(),
				 "fonts/fot1.ttf");
		CY = 0;
		CX = 0;
		isPause = false;
		fullVar = new FullVar();
		// The render thread starts inside the constructor and stops once a newer MC replaces this one.
		new Thread(this).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();// 获取多点触屏信息

		int id = event.getPointerId(0);

		if (event.getPointerCount() > 1) {
			// On multi-pointer events, the second byte of the action holds the pointer index; for
			// example, 0x0105 gives index 1.
			id = event.getPointerId((action & 0xFF00) >> 8);
		}

		action = action & 0xFF;
		// ACTION_POINTER_DOWN (5) and ACTION_POINTER_UP (6) become ACTION_DOWN and ACTION_UP, so
		// extra fingers take the same paths as the first.
		if (action < 7 && action > 4) {
			action = action - 5;
		}

		if (action == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				float x = event.getX(i);
				float y = event.getY(i);
				tx[event.getPointerId(i)] = (int) x;
				ty[event.getPointerId(i)] = (int) y;
				// Multiplying before dividing keeps integer precision; for example, raw x 400 on a
				// 1600-wide screen maps to 400 * 800 / 1600 = 200.
				tx[event.getPointerId(i)] = tx[event.getPointerId(i)]
						* SCREEN_W / MID.SW;
				ty[event.getPointerId(i)] = ty[event.getPointerId(i)]
						* SCREEN_H / MID.SH;
				// 调整范围
			}
			touched[id] = true;
			fullVar.penDown();
		}
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				float x = event.getX(i);
				float y = event.getY(i);
				tx[event.getPointerId(i)] = (int) x;
				ty[event.getPointerId(i)] = (int) y;
				tx[event.getPointerId(i)] = tx[event.getPointerId(i)]
						* SCREEN_W / MID.SW;
				ty[event.getPointerId(i)] = ty[event.getPointerId(i)]
						* SCREEN_H / MID.SH;
				// 调整范围
			}
			fullVar.penMove();
		}
		if (action == MotionEvent.ACTION_UP) {
			touched[id] = false;
			// When the lifting pointer is the last one, every touched flag is cleared.
			if (event.getPointerCount() == 1) {
				for (int i = 0; i < tx.length; i++) {
					touched[i] = false;
				}
			}
			fullVar.penUp();
		}
		if (action == MotionEvent.ACTION_CANCEL) {
			// Cancel clears the touch flags without calling penUp.
			touched[id] = false;
			if (event.getPointerCount() == 1) {
				for (int i = 0; i < tx.length; i++) {
					touched[i] = false;
				}
				return true;
			}
		}
		return true;
	}

	public void paint(Canvas canvas, Paint paint) {
		fullVar.FullVar_Draw(canvas, paint);
	}

	@Override
	public void run() {

		paint.setAntiAlias(true);

		paint.setTypeface(this.tf);

		while (mc == this) {
			try {
				long time1 = System.currentTimeMillis();
				// While paused, game logic is skipped but the frame is still redrawn.
				if (!isPause) {
					fullVar.FullVar_upData();
				}
				synchronized (sh) {
					Canvas canvas = sh.lockCanvas(null);
					// lockCanvas returns null when the surface is not ready, and the frame is then
					// skipped.
					if (null != canvas) {
						canvas.scale(scale_sx, scale_sy);
						paint(canvas, paint);
						sh.unlockCanvasAndPost(canvas);
					}
				}
				long time2 = System.currentTimeMillis();
				counNum++;
				// Short frames sleep the rest of WITE_TIME and count as exactly 46 ms; longer
				// frames count their real time.
				if (time2 - time1 < WITE_TIME) {
					Thread.sleep(WITE_TIME - (time2 - time1));
					counTime += WITE_TIME;
				}
				else{
					counTime += time2 - time1;
				}
				isMint = false;
				// Once a second or more has been counted, fps = frames * 1000 / time; for example,
				// 22 frames over 1012 ms gives 21. isMint is true only on the frame that
				// recomputes it.
				if (counTime >= 1000) {
					fps = (int) (counNum * 1000 / counTime);
					isMint = true;
					counNum = 0;
					counTime = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static int fps = 0;
	float counNum = 0;
	float counTime = 0;
	boolean isMint = false;
}

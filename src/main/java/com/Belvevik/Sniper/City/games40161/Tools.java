/*
 * Static helpers shared by the game's drawing, input and menu code. They load bitmaps from raw
 * resources or from a locale folder under assets with a fallback to Image0, and count
 * stream-opened bitmaps against closeimage. They draw image regions on a Canvas: rotated, scaled,
 * mirrored, as digit strips, or as filled or framed rectangles. They test hits against the first
 * touch point in MC.tx/MC.ty, and wrap accelerometer, vibration, toasts and an exit dialog. All
 * state sits in public static fields; every Context-based call needs MID.mid to be set first, and
 * several draw helpers restore the caller's Paint alpha to 255 when they finish.
 */
package com.Belvevik.Sniper.City.games40161;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.raldalin.core.Adunion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Tools {
	/**
	 * In this class ToastString, ToastTime and GetBitmap are written only together, by the
	 * creatToast methods.
	 */
	public static int ToastTime = 0;
	public static boolean GetBitmap = false;
	public static String ToastString = null;

	public static int GetTimeMillis() {
		// Masking off the sign bit keeps the truncated millisecond clock non-negative; it wraps
		// back to small values about every 24.8 days (2^31 ms).
		return (int) ((System.currentTimeMillis()) & 0x7fffffff);
	}

	/**
	 * Latest accelerometer readings; they stay 0 until SenMan_XYZ has registered the listener and
	 * the first event arrives.
	 */
	public static float SenMan_X = 0, SenMan_Y = 0, SenMan_Z = 0;
	public static SensorManager sm;
	public static SensorEventListener mySensorListener;
	public static Sensor sensor;

	/**
	 * Needs MID.mid to exist; the listener is registered at SENSOR_DELAY_GAME, the rate Android
	 * intends for games.
	 */
	public static void SenMan_XYZ() {
		sm = (SensorManager) MID.mid.getSystemService(Context.SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mySensorListener = new SensorEventListener() {

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				// Per the Android sensor API, values[0..2] are acceleration along the device x, y
				// and z axes in m/s², gravity included.
				SenMan_X = event.values[0];
				SenMan_Y = event.values[1];
				SenMan_Z = event.values[2];
			}
		};
		sm.registerListener(mySensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Default duration value 30 with the flag off; creatToastStr uses 40 with the flag on.
	 */
	public static void creatToast(String str) {
		ToastString = str;
		ToastTime = 30;
		GetBitmap = false;
	}

	public static void creatToast(String str, int time) {
		ToastString = str;
		ToastTime = time;
		GetBitmap = false;
	}

	public static void creatToastStr(String str) {
		ToastString = str;
		ToastTime = 40;
		GetBitmap = true;
	}

	public static void ToastMoneyNull() {
		// LOCALE_ID 0 selects the Chinese text; any other value selects English.
		if (MID.LOCALE_ID == 0) {
			Toast.makeText(MID.mid, "金币不足", 1000).show();
		} else {
			Toast.makeText(MID.mid, "Low Coins", 1000).show();
		}
	}

	/**
	 * pic is a drawable resource id, and 0 means text only; a nonzero id is added as an ImageView
	 * at index 0 of the toast's default view, so the icon appears before the text, and the cast
	 * assumes that view is a LinearLayout.
	 */
	public static void systemToast(String message, int pic) {
		if (pic != 0) {
			Toast toast = Toast.makeText(
					MID.mid.getApplicationContext(),
					// 这里是toast显示文字
					message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			LinearLayout toastView = (LinearLayout) toast.getView();
			// 这里是toast的小图标
			ImageView imageCodeProject = new ImageView(
					MID.mid.getApplicationContext());
			imageCodeProject.setImageResource(pic);
			toastView.addView(imageCodeProject, 0);
			toast.show();
		}

		if (pic == 0) {

			Toast toast = Toast.makeText(MID.mid, message,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}

	}

	// bitmap转成灰色图片
	public static Bitmap toGrayscale(Bitmap bitmapOld) {
		// Saturation 0 makes the color filter map each pixel to gray; the copy is RGB_565, so any
		// transparency in the source is lost.
		int width, height;
		height = bitmapOld.getHeight();
		width = bitmapOld.getWidth();
		Bitmap bitmapNew = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bitmapNew);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bitmapOld, 0, 0, paint);
		return bitmapNew;
	}

	public static void VibratorOpen() {
		// The Vibrator is kept in the static field so that VibratorClose can cancel it.
		vibrator = (Vibrator) MID.mid.getSystemService("vibrator");
		long[] pattern = { 0, 20, 10, 20 }; // OFF/ON/OFF/ON...
		// The pattern waits 0 ms, buzzes 20 ms, pauses 10 ms and buzzes 20 ms; repeat index -1
		// plays it once.
		vibrator.vibrate(pattern, -1);
	}

	public static void VibratorClose() {
		if (vibrator != null) {
			vibrator.cancel();
		}

	}

	private static Vibrator vibrator = null;
	public static int systemMenu_id = 0;

	/**
	 * id picks the confirm action: 0 saves and finishes the activity, 1 calls creatIndex(5), and
	 * any other value does nothing. Because the listener reads the static systemMenu_id at click
	 * time, a second call before the click changes what the first dialog does.
	 */
	public static void systemMenu(final int id, String message) {

		// An interstitial ad is requested under the "gameexit" key before the dialog is built.
		Adunion.getInstance(MID.mid).showInterstitialAd("gameexit");
		systemMenu_id = id;
		new AlertDialog.Builder(MID.mid)
				.setTitle("是否确认" + message)
				// 设置对话框标题
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() // 设置确定按钮
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (systemMenu_id) {
								case 0:
									// Data is saved before finish() so it is written while the
									// activity still exists.
									Gdata.SaveData();
									MID.mid.finish();
									break;
								case 1:
									FullVar.fullVar.creatIndex(5);
									break;
								}
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() // 设置取消按钮
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

	/**
	 * RGB_565 takes 2 bytes per pixel and has no alpha; the purgeable flags are hints that newer
	 * Android versions ignore. Unlike the asset loaders, this one does not touch openBitmapCount,
	 * and a failed close() is ignored.
	 */
	public static Bitmap createBitmap(int res)/* 资源id */{
		InputStream is = null;
		Bitmap bitmap = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		is = MID.mid.getResources().openRawResource(res);
		bitmap = BitmapFactory.decodeStream(is, null, opts);
		try {
			is.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * Incremented on every successful asset open, even when decoding then returns null; closeimage
	 * decrements it once per recycled bitmap.
	 */
	public static int openBitmapCount = 0;

	/**
	 * Example: res "btn" with LOCALE_ID 1 tries "Image1/btn.png"; if that open throws IOException
	 * it retries "Image0/btn.png", and if that also fails it logs and returns null.
	 */
	public static Bitmap createBitmapByStream(String res)/* 资源id */{
		InputStream is = null;
		Bitmap bitmap = null;
		String path_z = "Image" + MID.LOCALE_ID + "/" + res + ".png";
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		try {
			is = MID.mid.getAssets().open(path_z);
			openBitmapCount++;
			bitmap = BitmapFactory.decodeStream(is, null, opts);
			is.close();
		} catch (IOException e) {
			try {
				is = MID.mid.getAssets().open("Image0/" + res + ".png");
				openBitmapCount++;
				bitmap = BitmapFactory.decodeStream(is, null, opts);
				is.close();
			} catch (IOException e1) {
				Log.v("Image<" + res + ">creat Wrong", "Image Creat Wrong YYB");
				// A bitmap decoded just before a failing close() is dropped, so every path through
				// this catch returns null.
				if (bitmap != null) {
					bitmap = null;
				}
				e1.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Same locale-then-Image0 lookup with a caller-chosen extension, e.g. type "jpg" falls back to
	 * "Image0/btn.jpg".
	 */
	public static Bitmap createBitmapByStream(String res, String type)/* 资源id */{
		InputStream is = null;
		Bitmap bitmap = null;
		String path_z = "Image" + MID.LOCALE_ID + "/" + res + "." + type;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		try {
			is = MID.mid.getAssets().open(path_z);
			openBitmapCount++;
			bitmap = BitmapFactory.decodeStream(is, null, opts);
			is.close();
		} catch (IOException e) {
			try {
				is = MID.mid.getAssets().open("Image0/" + res + "." + type);
				openBitmapCount++;
				bitmap = BitmapFactory.decodeStream(is, null, opts);
				is.close();
			} catch (IOException e1) {
				Log.v("Image<" + res + ">creat Wrong", "Image Creat Wrong YYB");
				if (bitmap != null) {
					bitmap = null;
				}
				e1.printStackTrace();
			}
		}
		return bitmap;
	}

	public static void closeimage(Bitmap image) {
		// Skipping null and already-recycled bitmaps keeps the counter from being decremented
		// twice for one bitmap.
		if (image != null && (!image.isRecycled())) {
			openBitmapCount--;
			image.recycle();
		}
	}

	/**
	 * Parallel slot arrays of spxImageMax entries; a SpxMaxIndex of -1 marks that no slot is in
	 * use.
	 */
	public static String Spxstring[] = new String[200];
	public static Bitmap Spxbitmap[] = new Bitmap[200];
	public final static int spxImageMax = 200;
	public static int SpxMaxIndex = -1;

	public static void closeAllImage() {

		// Recycles each bitmap slot and clears each name; the bitmap references themselves stay in
		// Spxbitmap.
		for (int i = 0; i < spxImageMax; i++) {
			if (Spxbitmap[i] != null) {
				closeimage(Spxbitmap[i]);
			}
			Spxstring[i] = null;
		}
		SpxMaxIndex = -1;

	}

	// 以图片中心为轴缩小绘制，scale 每加 1 缩小十分之一
	public static void drawButton(Canvas canvas, Bitmap image, int x, int y,
			int scale, Paint CPaint) {
		if (image != null) {
			Matrix m = new Matrix();
			// scale 1 gives factor 0.9 and scale 3 gives 0.7, about the image center, so the image
			// shrinks toward its middle while (x, y) stays the unscaled top-left; scale 10 gives
			// factor 0.
			m.postScale(1 - scale / 10f, 1 - scale / 10f,
					image.getWidth() / 2, image.getHeight() / 2);
			m.postTranslate(x, y);
			canvas.drawBitmap(image, m, CPaint);
			m.reset();
		}
	}

	public static void drawCir(Canvas canvas, int px, int py, int pr, int color,
			int alpha, Paint CPaint) {
		// setColor overwrites the alpha, so alpha must be set after it; the color change stays on
		// the Paint.
		CPaint.setColor(color);
		CPaint.setAlpha(alpha);
		canvas.drawCircle(px, py, pr, CPaint);
		CPaint.setAlpha(255);
	}

	public static void drawRectFall(Canvas canvas, int firstPointX,
			int firstPointY, int width, int height, int color, int alpha,
			Paint CPaint) {
		CPaint.setColor(color);
		CPaint.setAlpha(alpha);
		canvas.drawRect(firstPointX, firstPointY, firstPointX + width,
				firstPointY + height, CPaint);
		CPaint.setAlpha(255);
	}

	public static void drawRectKt(Canvas canvas, int firstPointX,
			int firstPointY, int width, int height, int editLength, int color,
			int alpha, Paint CPaint) {
		// Four bars of thickness editLength are drawn outside the rectangle; top and bottom span
		// width + 2·editLength to cover the corners. Example x=10, y=10, w=100, h=50, e=2: top bar
		// (8,8)-(112,10), bottom bar (8,60)-(112,62).
		drawRectFall(canvas, firstPointX - editLength, firstPointY
				- editLength, width + editLength * 2, editLength, color, alpha,
				CPaint);
		drawRectFall(canvas, firstPointX - editLength, firstPointY + height,
				width + editLength * 2, editLength, color, alpha, CPaint);// 下方
		drawRectFall(canvas, firstPointX - editLength, firstPointY, editLength,
				height, color, alpha, CPaint);
		drawRectFall(canvas, firstPointX + width, firstPointY, editLength,
				height, color, alpha, CPaint);

	}

	public static void drawRoundRect(Canvas canvas, int firstPointX,
			int firstPointY, int width, int height, int radius, int color,
			int alpha, Paint CPaint) {
		CPaint.setColor(color);
		CPaint.setAlpha(alpha);
		// radius is used as the stroke width, while the corner radii are fixed at 10.
		CPaint.setStrokeWidth(radius);
		CPaint.setStyle(Paint.Style.STROKE);
		RectF r = new RectF();
		r.left = firstPointX;
		r.right = firstPointX + width;
		r.top = firstPointY;
		r.bottom = firstPointY + height;
		canvas.drawRoundRect(r, 10, 10, CPaint);
		// reset() clears every Paint setting (color, style, stroke, text size), not only the alpha
		// as the other helpers do.
		CPaint.reset();
	}

	public static void drawRect(Canvas canvas, int firstPointX,
			int firstPointY, int width, int height, int radius, int color,
			int alpha, Paint CPaint) {
		CPaint.setColor(color);
		CPaint.setAlpha(alpha);
		// Style STROKE and the stroke width stay on the Paint after this call, so later fills with
		// the same Paint draw outlines.
		CPaint.setStrokeWidth(radius);
		CPaint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(firstPointX, firstPointY, firstPointX + width,
				firstPointY + height, CPaint);
		CPaint.setAlpha(255);

	}

	public static boolean getPenDownRect(Bitmap pic, int x, int y) // 获取点击区域
	{
		boolean ret = false;
		// Only the first touch point is tested, with strict bounds, so a touch exactly on an edge
		// misses; sound 50 plays only while FullVar.PENDOWN is set.
		if (MC.tx[0] > x && MC.ty[0] > y
				&& MC.tx[0] < (pic.getWidth()) + x
				&& MC.ty[0] < (pic.getHeight()) + y) {
			ret = true;
			if (FullVar.PENDOWN) {
				Gdata.sound_creat(50);
			}

		}
		return ret;
	}

	public static boolean getPenDownRect(Bitmap pic, int x, int y, int expand) // 获取点击区域
	{
		boolean ret = false;
		// expand widens every side by that many pixels; this overload plays no sound.
		if (MC.tx[0] > x - expand && MC.ty[0] > y - expand
				&& MC.tx[0] < (pic.getWidth()) + x + expand
				&& MC.ty[0] < (pic.getHeight()) + y + expand) {
			ret = true;

		}
		return ret;
	}

	public static boolean getPenDownRect(int x, int y, int width, int height) // 获取点击区域
	{
		boolean ret = false;
		if (MC.tx[0] > x && MC.ty[0] > y
				&& MC.tx[0] < width + x && MC.ty[0] < height + y) {
			ret = true;
			if (FullVar.PENDOWN) {
				Gdata.sound_creat(50);
			}

		}
		return ret;
	}

	public static boolean getPenDownRect(int x, int y, int rectX, int rectY,
			int width, int height) // 判断点 (x, y) 是否在区域内
	{
		boolean ret = false;
		// A pure point test that ignores touch state; with the rectangle (0,0,10,10), the point
		// (10,5) returns false.
		if (x > rectX && y > rectY && x < rectX + width && y < rectY + height) {
			ret = true;
		}
		return ret;
	}

	public static void paintAlphImage(Canvas canvas, Bitmap image, int x,
			int y, int alpha, Paint CPaint) {
		CPaint.setAlpha(alpha);
		canvas.drawBitmap(image, x, y, CPaint);
		CPaint.setAlpha(255);
	}

	public static void drawImageME(Canvas canvas, Bitmap image, int x, int y,
			Paint CPaint) {
		if (image != null) {
			canvas.drawBitmap(image, x, y, CPaint);
		}
	}

	public static void paintImage(Canvas canvas, Bitmap image, int x, int y,
			int src_x, int src_y, int width, int height, Paint CPaint) {
		// Copies the source region at 1:1 with its top-left at (x, y).
		canvas.drawBitmap(image, new Rect(src_x, src_y, src_x + width, src_y
				+ height), new Rect(x, y, x + width, y + height), CPaint);
	}

	public static void drawImageME(Canvas canvas, Bitmap image, int x, int y,
			int keyOptionZ, Paint CPaint) {
		if (image != null) {
			// 1 draws normally, -1 mirrors, and any other value draws nothing.
			if (keyOptionZ == 1) { // 顺向
				canvas.drawBitmap(image, x, y, CPaint);
			} else if (keyOptionZ == -1) { // 反向
				Matrix m = new Matrix();
				// Flipping about the origin puts the image at [-w, 0], so after the translate it
				// spans x - w to x, with its right edge at x.
				m.postScale(-1, 1); // 镜像水平翻转
				m.postTranslate(x, y);
				canvas.drawBitmap(image, m, CPaint);
				m.reset();
			}

		}
	}

	// 获取距离
	public static int getLength(float x1, float y1, float x2, float y2) {
		int rectLineShort;

		double a, b, c;
		// The distance is truncated, e.g. (0,0)-(3,4) gives 5 and (0,0)-(1,1) gives 1.
		a = x1 - x2;
		b = y1 - y2;
		c = Math.pow(a, 2) + Math.pow(b, 2);
		c = Math.sqrt(c);

		rectLineShort = (int) c;

		return rectLineShort;
	}

	// 获取角度
	public static int getV(int x1, int y1, int x2, int y2) {
		double a = 0;
		int rectLineShort = 0;

		// The result is in whole degrees, about -180 to 180: 0 when point 2 is straight below
		// point 1 (larger y), 180 when straight above, and -90 when to the right.
		a = (180 * Math.atan2(x1 - x2, y2 - y1)) / (3.1415);

		rectLineShort = (int) a;

		return rectLineShort;
	}

	// 判断点是否在当前屏幕范围内（四周各放宽一半宽高）
	public static boolean inScreen(float x, float y, int width, int height) {
		// The view rectangle starts at (MC.CX, MC.CY), is SCREEN_W × SCREEN_H, and is widened on
		// each side by half of width and height using integer division.
		return x > MC.CX - width / 2 && y > MC.CY - height / 2
				&& x < MC.CX + MC.SCREEN_W + width / 2 && y < MC.CY + MC.SCREEN_H + height / 2;
	}

	// 位图数字连体效果
	public static void paintNumImage(Canvas canvas, Bitmap image, int num,
			int x, int y, double zoom, Paint paint) {

		// image must be a strip of ten equal cells for 0–9; values of 1,000,000 or more leave size
		// 0 and draw nothing.
		int size = 0;
		if (num < 10) {
			size = 1;
		} else if (num < 100) {
			size = 2;
		} else if (num < 1000) {
			size = 3;
		} else if (num < 10000) {
			size = 4;
		} else if (num < 100000) {
			size = 5;
		} else if (num < 1000000) {
			size = 6;
		}

		int cor = 0;
		while (cor < size) {
			cor++;
			int corNum = num % 10;

			// Digits come least significant first and are placed right to left. For 507 with cell
			// width cw and zoom 1: 7 at x+2cw, 0 at x+cw, 5 at x.
			Tools.drawRoScImage_D(canvas, image, (int) (x + size
					* ((image.getWidth() / 10) * zoom)
					- cor * ((image.getWidth() / 10) * zoom)), y, (image
					.getWidth() * corNum / 10), 0, image.getWidth() / 10, image
					.getHeight(), 0, zoom, zoom, paint);

			num = num / 10;

		}

	}

	public static void renderNUM(Canvas canvas, Bitmap bitmap, int num,
			int numMax, int x, int y, int cor, Paint paint) {

		// Exactly numMax digits are drawn, with leading zeros. Digit i from the right lands at x +
		// (numMax-1-i)·cw + i·cor, so positive cor pulls the higher digits right and narrows the
		// gaps. Example numMax 3, num 42, cor 0: 2 at x+2cw, 4 at x+cw, 0 at x.
		for (int i = 0; i < numMax; i++) {
			int corNum = num % 10;
			int singX = x - bitmap.getWidth() / 10 * (i + 1) + i * cor
					+ bitmap.getWidth() * numMax / 10;
			Tools.paintQSBitmap(canvas, bitmap, singX, y,
					corNum * bitmap.getWidth() / 10, 0,
					bitmap.getWidth() / 10, bitmap.getHeight(), 1, 1, paint);
			num = num / 10;

		}

	}

	public static void drawStringME(Canvas canvas, int x, int y,
			int floatLong, String str, int color, int anchor,
			Paint paint) {
		if (str != null) {
			// floatLong is the text size and y is the baseline. Anchor 1 centers on MC.SCREEN_W
			// and ignores x; anchor 2 needs a numeric string and pads values below 10, "7" giving
			// "07"; other anchors draw nothing.
			switch (anchor) {
			case 0:
				paint.setColor(color);
				paint.setTextSize(floatLong);
				canvas.drawText(str, x, y, paint);
				break;
			case 1:
				paint.setColor(color);
				paint.setTextSize(floatLong);
				canvas.drawText(str,
						(MC.SCREEN_W - paint.measureText(str)) / 2, y, paint);
				break;
			case 2:
				paint.setColor(color);
				paint.setTextSize(floatLong);
				if (Integer.parseInt(str) < 10) {
					canvas.drawText("0" + str, x, y, paint);
				} else {
					canvas.drawText(str, x, y, paint);
				}
				break;
			}

		}
	}

	public static int getTime() {
		Time t = new Time();
		// Returns the local hour, 0 to 23.
		t.setToNow();
		return t.hour;
	}

	// 根据区域宽度来显示字符串多少个字符换行
	public static int SW;
	public static String talk[][];
	public static int h = 0;
	public static int l = 0;

	public static void getTxtWidth(Canvas canvas, int x, int y, int wordWidth,
			int floatTxt, String txt, int txtColor, Paint paint) {
		if (txt != null) {

			// SW characters per line assumes every character is floatTxt wide; when wordWidth is
			// less than floatTxt, SW is 0 and the division below throws ArithmeticException.
			SW = (wordWidth / floatTxt);
			talk = new String[txt.length()][];

			h = 0;
			l = 0;
			for (int i = 0; i < txt.length(); i++) {
				// Each row of talk holds the same split into length/SW + 1 chunks, and only row h
				// = 0 is drawn. Example: length 25, SW 10 gives chunks 0–9, 10–19 and 20–24; with
				// length 20 the last chunk is empty.
				talk[i] = new String[txt.length() / SW + 1];
				for (int j = 0; j < talk[i].length; j++) {
					if (j < talk[i].length - 1) {
						talk[i][j] = txt.substring(SW * j,
								(j + 1) * SW);
					} else {
						talk[i][j] = txt.substring(SW * j,
								txt.length());
					}

				}
			}

			drawStringME(canvas, x, y, floatTxt, talk[h][l],
					txtColor,

					0, paint);

			if (l + 1 < talk[h].length) {
				for (int k = 0; k < talk[h].length - 1; k++) {
					// The second line is drawn at y + floatTxt and each further line a further
					// floatTxt + 5 down.
					drawStringME(canvas, x, y + floatTxt + k
							* (floatTxt + 5), floatTxt,
							talk[h][l + 1 + k], txtColor,

							0, paint);

				}

			}

		}
	}

	// 获取字符串长度
	public static int getStrWidth(String str, int size, Paint paint) {
		int ret = 0;
		// size 0 measures with the Paint's current text size; any other size is set on the Paint
		// and left there.
		if (size == 0) {
			ret = (int) paint.measureText(str);
		} else {
			paint.setTextSize(size);
			ret = (int) paint.measureText(str);
		}

		return ret;
	}

	// 只修改参数的本地副本，对调用方没有影响
	public static void gDongupData(int gTime, int date) {
		if (gTime == 1) {
			date = (int) (date - 1.5);
			if (date < -2) {
				gTime = 2;
				date = 0;
			}
		}
		if (gTime == 0) {
			date = date + 3;
			
		}
	}

	// 产生一个随机数，范围 min 到 max（含两端）
	public static int math_random(Random random, int min, int max) {
		int ret = 0;

		// nextInt() % range lies in -(range-1)..range-1, and abs folds it to 0..range-1; e.g. min
		// 3, max 5 yields 3 to 5.
		ret = min + Math.abs(random.nextInt() % (max - min + 1));
		return ret;
	}

	// 把 str 转成 int 整型
	public static int getStringToInt(String str) {
		return Integer.parseInt(str);
	}

	public static boolean isHit(int x1, int y1, int x2, int y2, int x3, int y3) {
		// x3 and y3 are per-axis thresholds with strict comparison, so points exactly 10 apart
		// with x3 = 10 do not hit.
		return ((Math.abs(x1 - x2) < x3) && (Math.abs(y1 - y2) < y3));
	}

	public static void drawRoScImage_D(Canvas canvas, Bitmap image, int x,
			int y, int imgx, int imgy, int width, int height, int angle,
			double scal1, double scal2, Paint paint) // 按照指定角度旋转整个图片，先按照某角度旋转，再进行放大缩小
	{
		// With no rotation and no scaling, the region is copied directly; otherwise a new bitmap
		// is cut each call and turned and scaled about its own center, so zoom 2 grows it left and
		// up past (x, y).
		if (angle == 0 && scal1 == 1 && scal2 == 1) {
			canvas.drawBitmap(image, new Rect(imgx, imgy, imgx + width, imgy
					+ height), new Rect(x, y, x + width, y + height), paint);
		} else {
			Matrix m = new Matrix();
			Bitmap newImage = Bitmap.createBitmap(image, imgx, imgy, width,
					height);
			m.postRotate(angle, newImage.getWidth() / 2,
					newImage.getHeight() / 2);
			m.postScale((float) scal1, (float) scal2, newImage.getWidth() / 2,
					newImage.getHeight() / 2);
			m.postTranslate(x, y);
			canvas.drawBitmap(newImage, m, paint);
			m.reset();
		}

	}

	public static void drawRoScImage_S(Canvas canvas, Bitmap image, float x,
			float y, int angle, double scal1, double scal2, int ROT_Rx,
			int ROT_Ry, Paint paint) // 设置图像缩放的轴心点，先前后缩放再旋转
	{
		if (angle == 0 && scal1 == 1 && scal2 == 1) {
			canvas.drawBitmap(image, x, y, paint);
		} else {
			Matrix m = new Matrix();
			// The pivot is in image coordinates: the image is scaled first and then rotated about
			// that same point before moving to (x, y).
			m.postScale((float) scal1, (float) scal2, ROT_Rx, ROT_Ry);
			m.postRotate(angle, ROT_Rx, ROT_Ry);
			m.postTranslate(x, y);
			canvas.drawBitmap(image, m, paint);
			m.reset();
		}
	}

	public static void paintQSBitmap(Canvas canvas, Bitmap bitmap, int icon_x,
			int icon_y, int icon_imgx, int icon_imgy, int icon_width,
			int icon_height, double scal1, double scal2, Paint paint) // 指定区域图片按比例拉伸
	{

		// The top-left stays at (icon_x, icon_y) while the destination is stretched to width·scal1
		// by height·scal2.
		canvas.drawBitmap(bitmap, new Rect(icon_imgx, icon_imgy, icon_imgx
				+ icon_width, icon_imgy + icon_height), new RectF(icon_x,
				icon_y, (float) (icon_x + icon_width * scal1), (float) (icon_y
						+ icon_height * scal2)), paint);

	}

	// 截取区域图片，先旋转再缩放（缩放过小时固定为 0.05）后绘制
	public static void paintQSBitmap_1(Canvas canvas, Bitmap bitmap, int x,
			int y, int src_x, int src_y, int width, int height, double scal1,
			double scal2, int angle, Paint paint) {
		Matrix m = new Matrix();
		m.postRotate(angle);
		// Only scal1 is checked; when it is 0.05 or below, both axes use 0.05 and scal2 is
		// ignored.
		if (scal1 > 0.05) {
			m.postScale((float) scal1, (float) scal2);
		} else {
			m.postScale(0.05f, 0.05f);
		}
		// createBitmap with a matrix shifts the transformed region to its own origin, so the
		// bounding box's top-left lands at (x, y).
		canvas.drawBitmap(Bitmap.createBitmap(bitmap, src_x, src_y, width,
				height, m, true), x, y, paint);
	}

	// 截取区域图片，绕 (pivot_x, pivot_y) 旋转缩放后绘制
	public static void paintRegion(Canvas canvas, Bitmap bitmap, int x, int y,
			int src_x, int src_y, int width, int height, double scal1,
			double scal2, float pivot_x, float pivot_y, int angle, Paint paint) {
		Matrix m = new Matrix();
		m.postRotate(angle, pivot_x, pivot_y);
		m.postScale((float) scal1, (float) scal2, pivot_x, pivot_y);
		m.postTranslate(x, y);
		// For the same reason, the pivot and the translate in this matrix do not move the result;
		// only the rotation and scale change its shape.
		canvas.drawBitmap(Bitmap.createBitmap(bitmap, src_x, src_y, width,
				height, m, true), x, y, paint);
	}

	public static void paintRotateImage(Canvas canvas, Bitmap image, float x,
			float y, float rot, float rot_x, float rot_y, Paint paint) {
		Matrix m = new Matrix();
		m.postRotate(rot, rot_x, rot_y); // 旋转
		m.postTranslate(x, y);
		canvas.drawBitmap(image, m, paint);
		m.reset();
	}

	public static void paintRotateImage(Canvas canvas, Bitmap image, float x,
			float y, float rot, float rot_x, float rot_y, boolean direction,
			Paint paint) {
		Matrix m = new Matrix();
		if (!direction) {
			m.postRotate(rot, rot_x, rot_y); // 旋转
			m.postTranslate(x, y);
			canvas.drawBitmap(image, m, paint);
		} else {
			// Flipping then shifting by the width keeps the image within [0, w], and the pivot's x
			// is mirrored to width - rot_x so the rotation turns about the same visible point.
			m.postScale(-1, 1); // 镜像水平翻转

			m.postTranslate(image.getWidth(), 0);
			m.postRotate(rot, image.getWidth() - rot_x, rot_y); // 旋转

			m.postTranslate(x, y);
			canvas.drawBitmap(image, m, paint);
		}
	}

	public static void paintMirrorImage(Canvas canvas, Bitmap image, float x,
			float y,Paint paint) {
		Matrix m = new Matrix();
		m.postScale(-1, 1); // 镜像水平翻转
		// Shifting by width + x places the flipped image at x to x + w.
		m.postTranslate(image.getWidth()+x, y);
		canvas.drawBitmap(image, m, paint);
		m.reset();
	}

	public static void paintMirrorImage(Canvas canvas, Bitmap image, int x,
			int y, int src_x, int src_y, int width, int height, boolean dir,
			Paint paint) {
		if (dir) {
			Matrix m = new Matrix();
			m.postScale(-1, 1); // 镜像水平翻转
			// The whole image is flipped so source column src_x lands at x + width and src_x +
			// width lands at x, and row src_y lands at y; the clip then shows only the destination
			// box. Example: src_x 32, width 16, x 100 maps columns 32..48 to 116..100.
			m.postTranslate(x + src_x + width, y - src_y);
			canvas.save();
			canvas.clipRect(x, y, x + width, y + height);
			canvas.drawBitmap(image, m, paint);
			canvas.restore();
		} else {
			canvas.drawBitmap(image, new Rect(src_x, src_y, src_x + width,
					src_y + height), new Rect(x, y, x + width, y + height),
					paint);
		}
	}

}

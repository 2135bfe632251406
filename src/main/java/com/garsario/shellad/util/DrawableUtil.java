/*
 * Loads images from classpath resources as bitmaps and wraps them in BitmapDrawables with a
 * density from getTargetDensity. A single shared instance keeps a name-to-bitmap map of weak
 * references, so a bitmap that is still reachable is reused instead of decoded again. getDrawable
 * decodes through getBitmap with the context passed to the first getInstance call.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

@SuppressWarnings("unused")
public class DrawableUtil {
	private static DrawableUtil instance = null;
	private Context mContext = null;
	private final HashMap<String, WeakReference<Bitmap>> drawables = new HashMap<String, WeakReference<Bitmap>>();

	private static int getCurrentDensity(final Context context) {
		return context.getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
	}

	/**
	 * The context from the first call is kept for the life of the instance, and contexts passed on
	 * later calls are ignored.
	 */
	public static DrawableUtil getInstance(Context ctx) {
		if (instance == null) {
			instance = new DrawableUtil(ctx);
		}
		return instance;
	}

	/**
	 * A 160 dpi screen is reported as 120, and any other density, such as 240, passes through
	 * unchanged.
	 */
	public static int getTargetDensity(final Context context) {
		int targetDensity = getCurrentDensity(context);
		switch (targetDensity) {
		case 160:
			targetDensity = 120;
			break;
		}
		return targetDensity;
	}

	private DrawableUtil(Context ctx) {
		this.mContext = ctx;
	}

	public Bitmap getBitmap(Context ctx, String imageId) {
		Bitmap b = null;
		try {
			// Class.getResourceAsStream resolves a name without a leading slash against the
			// package of ctx's runtime class.
			InputStream is = ctx.getClass().getResourceAsStream(imageId);
			b = BitmapFactory.decodeStream(is);
			if (is != null) {
				is.close();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Any exception from opening, decoding or closing yields null instead of propagating.
			b = null;
		}
		return b;
	}

	public Drawable getDrawable(String imageName) {
		WeakReference<Bitmap> bitmapReference;
		// Decodes again when the name was never loaded or its bitmap has been collected, and the
		// new reference replaces the stale entry. A null result is stored too, so it is retried on
		// the next call.
		if (this.drawables.get(imageName) == null
				|| this.drawables.get(imageName).get() == null) {
			final Bitmap bitmap = this.getBitmap(mContext, imageName);
			bitmapReference = new WeakReference<Bitmap>(bitmap);
			this.drawables.put(imageName, bitmapReference);
		} else {
			bitmapReference = this.drawables.get(imageName);
		}
		// The drawable holds the bitmap strongly, which keeps the weak map entry alive while the
		// drawable is in use.
		final BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmapReference.get());
		drawable.setTargetDensity(getTargetDensity(mContext));
		return drawable;
	}
}

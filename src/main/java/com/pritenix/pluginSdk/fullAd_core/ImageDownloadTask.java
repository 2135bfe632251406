package com.pritenix.pluginSdk.fullAd_core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Runs on ImageLoader's pool: downloads one image, keeps it in bitmapCache and on disk, then hands
 * it to the callback. A failed download changes nothing.
 */
final class ImageDownloadTask implements Runnable {

	ImageDownloadTask(ImageLoader imageLoader, String url, ImageCallback imageCallback) {
		this.loader = imageLoader;
		this.url = url;
		this.callback = imageCallback;
	}

	public final void run() {
		InputStream in = ImageLoader.openUrlStream(url);
		if (in == null)
			return;
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				return;
			Drawable drawable = new BitmapDrawable(bitmap);
			synchronized (loader.bitmapCache) {
				loader.bitmapCache.put(url, new SoftReference(drawable));
			}
			loader.saveImage(drawable, url);
			callback.imageLoaded(drawable);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	final ImageLoader loader;
	final String url;
	final ImageCallback callback;
}

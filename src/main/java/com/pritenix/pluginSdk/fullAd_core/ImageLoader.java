/*
 * Loads ad images into buttons from three tiers: an in-memory map of soft references keyed by URL,
 * PNG files named after the URL's last path segment in an image folder on external storage, and
 * downloads on a five-thread pool. On a miss, an ImageDownloadTask with an ImageCallback bound to
 * the button is queued. saveImage writes a drawable to the disk tier. A hit sets the button
 * background at once; a miss leaves the button unchanged.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageButton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	/**
	 * Values are SoftReference wrappers around drawables, so the collector can clear them under
	 * memory pressure.
	 */
	public Map bitmapCache;

	public ImageLoader() {
		bitmapCache = new HashMap();
		// A no-argument Handler binds to the creating thread's looper, so the loader has to be
		// built on a thread that has one; FullAdActivity builds it on its own thread as a field.
		mainHandler = new Handler();
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Returns null rather than throwing when the URL is malformed or the connection fails.
	 */
	public static InputStream openUrlStream(String url) {
		InputStream stream = null;
		try {

			HttpURLConnection httpConn = (HttpURLConnection) (new URL(url)).openConnection();

			stream = httpConn.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stream;
	}

	private Drawable loadFromDisk(String url) {
		// The file name is the text after the last slash, lower-cased: a URL ending in
		// /ads/Banner1.PNG maps to image/banner1.png under imageDir.
		String name = url.substring(url.lastIndexOf("/") + 1, url.length());
		String filename = imageDir + "/image/" + name.toLowerCase();

		File file = new File(filename);
		BitmapDrawable drawable = null;

		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(filename, null);
			if (bitmap != null && bitmap.toString().length() > 3)
				drawable = new BitmapDrawable(bitmap);
		}
		return drawable;
	}

	public final void saveImage(Drawable drawable, String url) {
		try {
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();

			String name = url.substring(url.lastIndexOf("/") + 1, url.length());
			File f = new File(imageDir + "/image/" + name.toLowerCase());
			System.out.println(imageDir + "/image/" + name.toLowerCase());

			// Folders and the file are created only when external storage is mounted; otherwise
			// the stream below fails to open and the catch drops the error.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File dir = new File(imageDir);
				File dir2 = new File(imageDir + "/image");
				if (!dir.exists())
					dir.mkdirs();
				if (!dir2.exists())
					dir2.mkdirs();
				if (!f.exists())
					f.createNewFile();
			}

			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(f));
			try {
				// PNG is lossless, so the quality value of 100 has no effect.
				bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
				bos.flush();
			} finally {
				bos.close();
			}
		} catch (Exception e) {
		}
	}

	public final void loadImage(final String url, final ImageButton view) {
		final ImageCallback callback = new ImageCallback(this,view);
		Drawable drawable = null;
		if (bitmapCache.containsKey(url)) {
			SoftReference ref = (SoftReference) bitmapCache.get(url);
			drawable = (Drawable) ref.get();
			// the cached reference was cleared, so download again
			if (drawable == null) {
				executor.submit(new ImageDownloadTask(this, url, callback));
			}
		} else if (loadFromDisk(url) != null) {
			drawable = loadFromDisk(url);
		} else {
			executor.submit(new ImageDownloadTask(this, url, callback));
		}
		if (drawable != null) {
			view.setBackgroundDrawable(drawable);
		}
	}
	private ExecutorService executor;
	final Handler mainHandler;

	/**
	 * Built once per loader from the external storage path, whether or not that storage is
	 * mounted.
	 */
	private final String imageDir = Environment.getExternalStorageDirectory().getPath() + "/JoyAppstore/downloads";

}

/*
 * Loads image drawables by URL through three tiers: a soft-reference memory cache, a PNG saved
 * under the app's save path, and a download on a five-thread pool. A download result is cached,
 * handed to the callback on the handler's thread, then written to disk by saveFile. LoadImage
 * wraps this for an ImageView and, when the download yields nothing, uses a copy bundled in
 * assets. File paths come from the URL's file name and are used only when isInsideDir places them
 * in the save directory.
 */
package com.garsario.shellad.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.garsario.shellad.util.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
	/**
	 * Synchronized because pool threads write while the UI thread reads; a reference the collector
	 * clears stays in the map, and loadDrawable then downloads again without checking disk.
	 */
	public Map<String, SoftReference<Drawable>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());
	private ExecutorService executorService = Executors.newFixedThreadPool(5);
	/**
	 * Bound to the Looper of the thread that builds the loader, which is where callbacks run.
	 */
	private final Handler handler = new Handler();

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable);
	}

	public static InputStream getStreamFromURL(String imageURL) {
		InputStream in = null;
		try {
			URL url = new URL(imageURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			in = conn.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the URL is malformed or the connection fails.
		return in;
	}
	
	public void LoadImage(final Context context , final String url , final ImageView iv){
		Drawable cachedImage = loadDrawable(context, url, new ImageCallback() {
			public void imageLoaded(Drawable imageDrawable) {
				if(imageDrawable != null)
					iv.setBackgroundDrawable(imageDrawable);
				else {
					// 读取assets
					 try {
						 Drawable imgDraw = Drawable.createFromStream(context.getResources().getAssets().open("moregame/"+FileUtil.getFileNameFromDownloadUrl(url)), null);
						 if(imgDraw != null){
						     imageCache.put(url, new SoftReference<Drawable>(imgDraw));
							 iv.setBackgroundDrawable(imgDraw);
						 }
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		// A non-null return means a memory or disk hit; otherwise the callback sets the image
		// later.
		if(cachedImage != null)
		iv.setBackgroundDrawable(cachedImage);
	}
	

	public Drawable loadDrawable(final Context context , final String imageUrl,
			final ImageCallback callback) {
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(imageUrl);
			if (softReference.get() != null) {
				return softReference.get();
			}
		} else {
			// A disk hit is returned without being added to the memory cache.
			if(useTheImage(context, imageUrl) != null){
				return useTheImage(context, imageUrl);
			}
		}
		executorService.submit(new Runnable() {
			public void run() {
				try {
					InputStream in = getStreamFromURL(imageUrl);
					final Drawable drawable = Drawable.createFromStream(in, null);
					if(drawable != null)
					 imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
					 // Posted even for a null drawable, which is how LoadImage learns to try the
					 // assets copy.
					 handler.post(new Runnable() {
					 public void run() {
					 callback.imageLoaded(drawable);
					 }
					 });
					 saveFile(context,drawable, imageUrl);
					 if (in != null)
						 in.close();
				} catch (Exception e) {
				}
			}
		});

		return null;
	}

	/**
	 * Blocks the calling thread and rethrows any failure unchecked.
	 */
	public Drawable loadImageFromUrl(String url) {
		URL imageUrl;
		InputStream in = null;
		try {
			imageUrl = new URL(url);
			in = imageUrl.openStream();
			return Drawable.createFromStream(in, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void saveFile(Context context , Drawable drawable, String url) {
		try {

			// A null or non-bitmap drawable throws here and is caught below, so nothing is saved.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			String name = FileUtil.getFileNameFromDownloadUrl(url);
			String dirPath = FileUtil.getSavePath(context);
			File file = new File(dirPath + name);
			System.out.println(dirPath + name);
			File dir = new File(dirPath);
			// Stops a URL file name such as ../x from writing outside the save directory.
			if (!isInsideDir(dir, file))
				return;
			if (!dir.exists())
				dir.mkdirs();
			if (!file.exists()) {
				file.createNewFile();
			}
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));
			try {
				// 把位图的压缩信息写入到一个指定的输出流中
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				// 使用flush()方法将BufferedOutputStream中剩余的内容全部输出
				bos.flush();
			} finally {
				bos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public  Drawable useTheImage(Context context , String url){
		String path = FileUtil.getSavePath(context)+FileUtil.getFileNameFromDownloadUrl(url);
		File file = new File(path);
		BitmapDrawable drawable  = null;
		if(isInsideDir(new File(FileUtil.getSavePath(context)), file) && file.exists()){
			Bitmap bitmap = BitmapFactory.decodeFile(path,null);
			if(bitmap!=null&&bitmap.toString().length()>3)
				drawable =  new BitmapDrawable(bitmap);
		}
		return drawable;
	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			// The trailing separator keeps a sibling such as images2 from matching a base of
			// images; paths that cannot be resolved count as outside.
			if (!base.endsWith(File.separator))
				base += File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}

package com.pritenix.pluginSdk.fullAd_core;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

/**
 * Delivers a downloaded image to its button on the UI thread (the loader's mainHandler).
 */
final class ImageCallback {

	ImageCallback(ImageLoader imageLoader, ImageButton imageButton) {
		this.loader = imageLoader;
		this.button = imageButton;
	}

	final void imageLoaded(final Drawable drawable) {
		loader.mainHandler.post(new Runnable() {
			public void run() {
				button.setBackgroundDrawable(drawable);
			}
		});
	}

	final ImageLoader loader;
	final ImageButton button;
}

package com.pritenix.pluginSdk.fullAd_core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.pritenix.pluginSdk.config.PluginConfig;
import com.pritenix.pluginSdk.utils.Logger;
import com.pritenix.pluginSdk.utils.PropertiesLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the ad page's configs and images from the assets, fetches the ad list from the ad server
 * and parses it.
 *
 * The prompt config holds ad_type, drawable (banner image), package (activity entered on exit),
 * openNotify, and each ad button N (1..4) as buttonN.image (asset path), buttonN.link and
 * buttonN.name, returned as the AdItem under "buttonN".
 *
 * The ad list is a JSON array of objects with "image" (url) and "link", and
 * optional "name" and "click" (click stats url).
 */
final class AdLoader {

	AdLoader(FullAdActivity fullAdActivity) {
		this.activity = fullAdActivity;
	}

	final Map loadPromptConfig(String path) {
		Properties properties = PropertiesLoader.load(path, activity);
		Map config = new HashMap(properties);
		for (int i = 1; i <= 4; i++) {
			String key = "button" + i;
			AdItem item = new AdItem();
			item.setImageUrl(properties.getProperty(key + ".image"));
			item.setLinkUrl(properties.getProperty(key + ".link"));
			item.setName(properties.getProperty(key + ".name"));
			config.put(key, item);
		}
		return config;
	}

	final Map loadUmengConfig(String path) {
		return new HashMap(PropertiesLoader.load(path, activity));
	}

	/** Null when the asset is missing or not an image. */
	final BitmapDrawable loadDrawable(String path) {
		try {
			InputStream in = activity.getAssets().open(path);
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.error("no image " + path + ": " + e);
			return null;
		}
	}

	/** The ad list as served, or null when there is no server address or the fetch fails. */
	final String getAdJson() {
		PluginConfig.initDomains(null);
		if ("".equals(PluginConfig.adDataUrl))
			return null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(PluginConfig.adDataUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
			String json = out.toString("UTF-8").trim();
			return json.length() == 0 ? null : json;
		} catch (Exception e) {
			Logger.error("ad list fetch failed: " + e);
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	/** Throws on missing, empty or bad JSON. */
	final List parseAdItems(String json) throws JSONException {
		if (json == null)
			throw new JSONException("no ad list");
		JSONArray array = new JSONArray(json);
		if (array.length() == 0)
			throw new JSONException("empty ad list");
		List items = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			AdItem item = new AdItem();
			item.setImageUrl(obj.getString("image"));
			item.setLinkUrl(obj.getString("link"));
			item.setName(obj.optString("name", null));
			item.setClickUrl(obj.optString("click", null));
			items.add(item);
		}
		return items;
	}

	final FullAdActivity activity;
}

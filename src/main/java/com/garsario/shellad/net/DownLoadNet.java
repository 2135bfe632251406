package com.garsario.shellad.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadNet {

	/**
	 * The more-games config from the server folder that also holds the icons; null when it can't
	 * be had, and MoreGameLogic keeps the local one.
	 */
	public static InputStream download(Context context) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					"http://cdn.example/moregame/config.xml").openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return conn.getInputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Encodes the map into one body and sends it in a single POST, and the connection is disconnected
 * in finally on every path.
 */
package com.pritenix.pluginSdk.utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Form POST (application/x-www-form-urlencoded) of a parameter map. Blocks, so it runs off the UI
 * thread. Only HTTP 200 counts as success; any failure gives false.
 */
public final class HttpPoster {

	public static boolean post(Map params, String charset, String url) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// Keys and values pass through String.valueOf and URLEncoder, so a null becomes
			// "null". Two entries give a body like "a=1&b=x+y", in the map's iteration order.
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
			}
			byte[] data = body.toString().getBytes(charset);

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
			// The byte count is known before connecting, so the body is streamed at a fixed length
			// instead of being buffered to measure it.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			Logger.error("post to " + url + " failed: " + e);
			return false;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}

/*
 * Loads the more-games configuration in two steps. initData first parses a cached XML copy from
 * preferences on the calling thread, or the bundled asset when none is stored. It then downloads a
 * fresh copy on a new thread. The download replaces the cache when its version differs. Its apps,
 * styles and title are used unless it holds no apps, in which case the local ones are kept.
 * SHOW_MORE_GAME_PAGE tells the handler the getters now hold data; before that they return null
 * and an empty title.
 */
package com.garsario.shellad.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.garsario.shellad.entity.AppData;
import com.garsario.shellad.net.DownLoadNet;
import com.garsario.shellad.util.XmlConfigUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class MoreGameLogic {
	private HashMap<String, ArrayList<AppData>> allApps = null;
	private HashMap<Integer, String> styles = null;
	private ArrayList<AppData> impApps = null;
	private SharedPreferences spf = null;
	private Context context = null;
	private XmlConfigUtil xmlUtil = null;
	private Handler mHandler = null;
	private String title = "";

	public final static int SHOW_MORE_GAME_PAGE = 1;

	public MoreGameLogic() {

	}

	public HashMap<String, ArrayList<AppData>> getAllApps() {
		return allApps;
	}

	public ArrayList<AppData> getImpApps() {
		return impApps;
	}

	public HashMap<Integer, String> getStyles() {
		return styles;
	}

	public String getTitle() {
		return title;
	}

	public void initData(Context context, Handler handler) {
		this.context = context;
		this.mHandler = handler;
		getLocalData();
		getNetData();
	}

	private void getLocalData() {
		try {
			spf = context.getSharedPreferences("app_file", Context.MODE_PRIVATE);
			String xml = spf.getString("app", "");
			xmlUtil = new XmlConfigUtil(context);
			InputStream is = null;
			// An empty stored string means nothing is cached yet.
			if ("".equals(xml)) {
				is = context.getAssets().open("moregame/config.xml");
				xmlUtil.init(is);
			} else {
				is = new ByteArrayInputStream(xml.getBytes());
				xmlUtil.init(is);
			}
		} catch (Exception e) {
			// Any failure with the cached copy falls back to the asset; if that open fails too,
			// init is given a null stream.
			e.printStackTrace();
			xmlUtil = new XmlConfigUtil(context);
			InputStream is = null;
			try {
				is = context.getAssets().open("moregame/config.xml");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			xmlUtil.init(is);
		}
	}

	private void getNetData() {
		new Thread() {
			public void run() {
				InputStream stream = DownLoadNet.download(context);
				String value = convertStreamToString(stream);
				XmlConfigUtil netXmlUtil = new XmlConfigUtil(context);
				InputStream is = new ByteArrayInputStream(value.getBytes());
				netXmlUtil.init(is);
				// The version check only decides whether to rewrite the cache; the fields below
				// still take the downloaded data.
				if (!netXmlUtil.getVersion().equals(xmlUtil.getVersion())) {
					SharedPreferences.Editor editor = spf.edit(); // 获取编辑器
					editor.putString("app", value);
					editor.commit();
				}
				allApps = netXmlUtil.getAllApps();
				styles = netXmlUtil.getStyles();
				title = netXmlUtil.getTitle();
				if (allApps == null || allApps.size() < 1) {
					allApps = xmlUtil.getAllApps();
					styles = xmlUtil.getStyles();
					title = xmlUtil.getTitle();
				}
				// Sent only after the fields are set, so the handler reads the new values.
				mHandler.sendEmptyMessage(SHOW_MORE_GAME_PAGE);
			}
		}.start();
	}

	private String convertStreamToString(InputStream is) {
		String value = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so lines are joined with no separator; a failure
			// anywhere returns an empty string.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			value = sb.toString();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}

/*
 * Parses an XML config stream into a title, a version, a numbered set of style names and, for each
 * style, a list of AppData entries. init walks the pull-parser events once. A style start tag
 * opens a new list, an app tag opens a new entry, and the name, icon, market and content child
 * tags fill that entry. At the app end tag the entry is added only if SystemUtil reports that the
 * package named in its market value is not installed, and at the style end tag the list is stored
 * under the style name. The getters return null or empty strings until init has run. A parse error
 * is printed and ends parsing, leaving whatever was built so far.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.util.Xml;

import com.garsario.shellad.entity.AppData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unused")
public class XmlConfigUtil {
	private ArrayList<AppData> apps = null;
	private HashMap<String, ArrayList<AppData>> allApps = null;
	private HashMap<Integer, String> styles = null;
	private String version = "";
	private String title = "";

	private Context context = null;

	public XmlConfigUtil(Context ctx) {
		context = ctx;
	}

	public HashMap<String, ArrayList<AppData>> getAllApps() {
		return allApps;
	}

	public ArrayList<AppData> getApps() {
		return apps;
	}

	public HashMap<Integer, String> getStyles() {
		return styles;
	}

	public String getTitle() {
		return title;
	}

	public String getVersion() {
		return version;
	}

	public void init(InputStream is) {
		XmlPullParser parser = Xml.newPullParser();
		try {
			AppData temp = null;
			String styleName = null;
			parser.setInput(is, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// The maps are created only at document start, so each init call replaces the
					// results of any earlier call.
					allApps = new HashMap<String, ArrayList<AppData>>();
					styles = new HashMap<Integer, String>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("version")) {
						version = parser.nextText();
					} else if (name.equals("title")) {
						title = parser.nextText();
					} else if (name.equals("style")) {
						apps = new ArrayList<AppData>();
						styleName = parser.getAttributeValue(null, "name");
						// Keys count up from 1 in first-seen order. For styles "a", "b", "a" the
						// map is {1:a, 2:b}, and the second "a" list replaces the first in allApps
						// at its end tag.
						if (!styles.containsValue(styleName)) {
							styles.put(styles.size() + 1, styleName);
						}
					} else if (name.equals("app")) {
						temp = new AppData();
					} else if (temp != null) {
						if (name.equalsIgnoreCase("name")) {
							temp.appName = parser.nextText();
						} else if (name.equalsIgnoreCase("icon")) {
							temp.appIcon = parser.nextText();
						} else if (name.equalsIgnoreCase("market")) {
							temp.appUrl = parser.nextText();
						}else if (name.equalsIgnoreCase("content")) {
                            temp.content = parser.nextText();
                        }
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equalsIgnoreCase("app") && temp != null) {
					    String pkgName=  temp.appUrl.split("=")[1];
						if(!SystemUtil.isInstall(context, pkgName)){
							apps.add(temp);
							temp = null;
						}
					}
					if (parser.getName().equalsIgnoreCase("style")) {
						// Stores the list built since the last style start tag, keyed by the name
						// read from that tag's name attribute.
						allApps.put(styleName, apps);
					}
					break;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

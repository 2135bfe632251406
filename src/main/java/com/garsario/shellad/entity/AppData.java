package com.garsario.shellad.entity;

/**
 * One app of the more-games config: name, icon file name, market link ("market://details?id=..."),
 * and a line of text.
 */
public class AppData {
	public String appName;
	public String appIcon;
	public String appUrl;
	public String content;
}

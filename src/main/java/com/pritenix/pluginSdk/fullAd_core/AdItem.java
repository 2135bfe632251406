/*
 * Plain holder for one ad entry's name and three URL strings; the activity reads imageUrl to pick
 * each button's picture and hands the whole item to that button's click listener.
 */
package com.pritenix.pluginSdk.fullAd_core;

public final class AdItem {


	private String name;
	private String clickUrl;
	private String linkUrl;
	private String imageUrl;	
	
	
	public final String getClickUrl() {
		return clickUrl;
	}
	public final void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}
	public final String getLinkUrl() {
		return linkUrl;
	}
	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public final String getImageUrl() {
		return imageUrl;
	}
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
}

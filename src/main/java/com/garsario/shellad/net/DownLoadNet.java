package com.garsario.shellad.net;

import android.content.Context;

import java.io.InputStream;

public class DownLoadNet {

	/**
	 * The more-games config from its server. No server address is part of this project (the page
	 * names only a placeholder host for icons), so the config can't be had: null, and
	 * MoreGameLogic keeps the local one.
	 */
	public static InputStream download(Context context) {
		return null;
	}
}

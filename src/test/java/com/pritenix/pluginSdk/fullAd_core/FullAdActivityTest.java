/*
 * Runs FullAdActivity through Robolectric with the bundled ltconfig assets. The four ad buttons
 * take their links from a cached "jsonData" list in the "prefer" prefs where it has items and from
 * the config elsewhere, and ad_type decides where they sit in the grid. The banner, the back key
 * and a page that cannot be built all start MID. Other tests cover the one-time notification
 * prompt and its receiver, and how PluginConfig.initDomains builds server URLs. start() can inject
 * a config map before onCreate and idles the main looper after setup.
 */
package com.pritenix.pluginSdk.fullAd_core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.pritenix.pluginSdk.config.PluginConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** The ad page, its reminder and the ad server addresses, run as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class FullAdActivityTest {
	/**
	 * MID is compared by class name as a string.
	 */
	static final String MID = "com.Belvevik.Sniper.City.games40161.MID";
	/**
	 * The list has four items and only the last one has a name; the tests read only the first and
	 * fourth links.
	 */
	static final String LIST = "[{\"image\":\"http://img.adserver.example/a.png\",\"link\":\"market://details?id=x.a\"},"
			+ "{\"image\":\"http://img.adserver.example/b.png\",\"link\":\"market://details?id=x.b\"},"
			+ "{\"image\":\"http://img.adserver.example/c.png\",\"link\":\"market://details?id=x.c\"},"
			+ "{\"image\":\"http://img.adserver.example/d.png\",\"link\":\"market://details?id=x.d\",\"name\":\"D\"}]";

	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// These static fields are reset before each test so values set by an earlier test do not
		// carry over.
		AdConfig.umengAppKey = "";
		PluginConfig.adDataUrl = "";
	}

	/**
	 * With a null config the activity keeps its own; otherwise the private "config" field of the
	 * not-yet-created instance from c.get() is set by reflection, so onCreate during setup() sees
	 * the given map.
	 */
	FullAdActivity start(Map config) throws Exception {
		ActivityController<FullAdActivity> c = Robolectric.buildActivity(FullAdActivity.class);
		if (config != null) {
			Field f = FullAdActivity.class.getDeclaredField("config");
			f.setAccessible(true);
			f.set(c.get(), config);
		}
		FullAdActivity a = c.setup().get();
		// Idling runs work posted during setup, so the tests see the finished page.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	SharedPreferences notice() {
		// The prompt's answer ("accept_notification") and "last_boot_time" are stored in this
		// prefs file, and the receiver reads the answer from it.
		return app.getSharedPreferences("ltad_notice_receiver", Context.MODE_PRIVATE);
	}

	static ImageButton banner(FullAdActivity a) {
		ViewGroup content = a.findViewById(android.R.id.content);
		// The banner is the first child of the first child of the page's root layout.
		return (ImageButton) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
	}

	String opened(FullAdActivity a, ImageButton b) {
		// The click must start an ACTION_VIEW intent; its data string, the link, is returned.
		b.performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	@Test
	public void configButtonsThenBannerEntersGame() throws Exception {
		FullAdActivity a = start(null);
		// With no cached list, all four buttons use the config, and their backgrounds come from
		// the ltconfig images.
		assertNotNull(banner(a).getBackground());
		assertNotNull(a.fourthButton.getBackground());
		assertEquals("market://details?id=com.example.adgame.one", opened(a, a.firstButton));
		assertEquals("market://details?id=com.example.adgame.four", opened(a, a.fourthButton));
		// The banner starts MID and finishes the ad page.
		banner(a).performClick();
		assertEquals(MID, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void backKeyEntersGame() throws Exception {
		FullAdActivity a = start(null);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MID, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cachedListDrivesButtons() throws Exception {
		// firstLoad false together with a stored jsonData makes the page use the cached list.
		app.getSharedPreferences("prefer", Context.MODE_PRIVATE).edit().putBoolean("firstLoad", false)
				.putString("jsonData", LIST).commit();
		FullAdActivity a = start(null);
		assertEquals("market://details?id=x.a", opened(a, a.firstButton));
		assertEquals("market://details?id=x.d", opened(a, a.fourthButton));
	}

	@Test
	public void shortCachedListLeavesRestToConfig() throws Exception {
		app.getSharedPreferences("prefer", Context.MODE_PRIVATE).edit().putBoolean("firstLoad", false)
				.putString("jsonData", LIST.substring(0, LIST.indexOf(",{")) + "]").commit();
		FullAdActivity a = start(null);
		assertEquals("market://details?id=x.a", opened(a, a.firstButton));
		assertEquals("market://details?id=com.example.adgame.four", opened(a, a.fourthButton));
	}

	/** The ltconfig images are missing, so the page cannot be built. */
	public static class NoImages extends FullAdActivity {
		@Override
		public AssetManager getAssets() {
			return Resources.getSystem().getAssets();
		}
	}

	@Test
	public void pageWithoutImagesEntersGame() throws Exception {
		ActivityController<NoImages> c = Robolectric.buildActivity(NoImages.class);
		Field f = FullAdActivity.class.getDeclaredField("config");
		f.setAccessible(true);
		// The config is loaded through a plain FullAdActivity's AdLoader, because NoImages' system
		// assets lack ltpromt.txt as well as the images.
		f.set(c.get(), new AdLoader(Robolectric.buildActivity(FullAdActivity.class).get()).loadPromptConfig("ltconfig/ltpromt.txt"));
		FullAdActivity a = c.create().get(); // a device neither starts nor resumes a finishing activity
		// A page that cannot be built still starts MID and finishes.
		assertEquals(MID, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void layoutFollowsAdType() throws Exception {
		// row of buttons 1..4 in the grid, -1 = not placed; index = ad_type
		String[] rows = { "0,0,1,1", "0,-1,-1,-1", "0,1,-1,-1", "0,0,-1,-1", "0,1,1,-1", "0,0,1,-1", "0,-1,-1,-1" };
		// For ad_type 0, "0,0,1,1" puts buttons 1 and 2 in row 0 and buttons 3 and 4 in row 1.
		AdLoader loader = new AdLoader(Robolectric.buildActivity(FullAdActivity.class).get());
		for (int t = 0; t < rows.length; t++) {
			Map config = loader.loadPromptConfig("ltconfig/ltpromt.txt");
			config.put("ad_type", String.valueOf(t));
			// Each ad_type builds a fresh activity with the injected config.
			FullAdActivity a = start(config);
			StringBuilder got = new StringBuilder();
			for (ImageButton b : new ImageButton[] { a.firstButton, a.secondButton, a.thirdButton, a.fourthButton }) {
				ViewGroup grid = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
				// The grid is the third child of the root layout; each placed button sits in a
				// cell whose parent is a row of that grid.
				grid = (ViewGroup) grid.getChildAt(2);
				// A button the layout leaves out has no parent and records -1.
				int row = b.getParent() == null ? -1 : grid.indexOfChild((android.view.View) b.getParent().getParent());
				got.append(got.length() > 0 ? "," : "").append(row);
			}
			assertEquals("ad_type " + t, rows[t], got.toString());
		}
	}

	@Test
	public void promptShowsOnceAndStoresEachAnswer() throws Exception {
		int[] buttons = { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE };
		String[] stored = { "false", "true" };
		// The loop runs twice, answering with the negative button and then the positive one, after
		// clearing the prefs each time.
		for (int i = 0; i < 2; i++) {
			notice().edit().clear().commit();
			start(null);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			d.getButton(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The answer is stored as the string "false" or "true".
			assertEquals(stored[i], notice().getString("accept_notification", ""));
			int shown = ShadowDialog.getShownDialogs().size();
			start(null);
			// A second start with an answer already stored shows no new dialog, so the
			// shown-dialog count stays the same.
			assertEquals(shown, ShadowDialog.getShownDialogs().size());
		}
		// Showing the prompt also records a nonzero last_boot_time.
		assertTrue(notice().getLong("last_boot_time", 0) > 0);
	}

	@Test
	public void adClickQueuesStatsMessage() throws Exception {
		FullAdActivity a = start(null);
		// messageHandler is set from another thread, so the test polls up to about 5 seconds for
		// it.
		for (int i = 0; i < 500 && a.messageHandler == null; i++)
			Thread.sleep(10);
		// Pausing its looper keeps the queued message in place so hasMessages can still find it.
		shadowOf(a.messageHandler.getLooper()).pause();
		assertNotNull(opened(a, a.secondButton));
		assertTrue(a.messageHandler.hasMessages(4096));
	}

	@Test
	public void receiverNotifiesOnlyAfterAccept() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		notice().edit().putString("accept_notification", "false").commit();
		// With the answer "false", a USER_PRESENT broadcast posts no notification.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(nm).size());
		notice().edit().putString("accept_notification", "true").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		// With "true", the same broadcast posts one notification.
		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(FullAdActivity.class.getName(), open.getComponent().getClassName());
		// Tapping the notification opens FullAdActivity with the extra open_game set to 3.
		assertEquals(3, open.getIntExtra("open_game", 0));
	}

	@Test
	public void jsonValueSetsAddresses() {
		PluginConfig.initDomains("{\"1_line_domain\":\"one.example\",\"2_line_domain\":\"\","
				+ "\"3_line_domain\":\"\",\"4_line_domain\":\"\",\"5_line_domain\":\"\"}");
		assertEquals("https://data.one.example/androidplus/?c=plug3&a=request", PluginConfig.adDataUrl);
		assertEquals("https://res2.one.example/apps/", PluginConfig.resourceUrl);
		assertEquals("https://log.one.example/androidplus/?c=pluginlog&a=write", PluginConfig.logUrl);
	}

	@Test
	public void siteLinesKeepTheirEndpoints() {
		PluginConfig.initDomains("{\"1_line_domain\":\"\",\"2_line_domain\":\"two.example\","
				+ "\"3_line_domain\":\"three.example\",\"4_line_domain\":\"four.example\",\"5_line_domain\":\"five.example\"}");
		assertEquals("https://data.two.example/androidplus/?c=plugsite2&a=request", PluginConfig.siteDataUrl);
		assertEquals("https://data.three.example/androidplus/?c=plugsite3&a=request", PluginConfig.site3DataUrl);
		assertEquals("https://data.four.example/androidplus/?c=plugsite4&a=request", PluginConfig.site4DataUrl);
		assertEquals("https://data.five.example/androidplus/?c=plugsite5&a=request", PluginConfig.site5DataUrl);
	}
}

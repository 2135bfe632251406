/*
 * Tests the helpers under the ad page against a local HttpServer that is started on a free port
 * before each test and stopped after it. Routing goes by path prefix: /ok and /img answer 200,
 * /err answers 500 and every other path 404; only /img sends a body, the bundled button1.png
 * bytes. Every request increments hits and stores its body in lastBody, so tests can check what
 * was posted and how many fetches happened. The list parser, the properties loader and the event
 * tracker are tested without the server.
 */
package com.pritenix.pluginSdk.fullAd_core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageButton;

import com.pritenix.pluginSdk.utils.HttpPoster;
import com.pritenix.pluginSdk.utils.PropertiesLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Rules, branches and error paths under the ad page: list parsing, posting, image download, events. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
	Application app;
	HttpServer server;
	String base;
	/**
	 * The server's handler thread writes hits and lastBody while the test thread reads them, so
	 * hits is atomic and lastBody is volatile.
	 */
	final AtomicInteger hits = new AtomicInteger();
	volatile String lastBody;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		final byte[] png = read(app.getAssets().open("ltconfig/button1.png"));
		// Port 0 lets the system pick a free port, which is read back into base below; backlog 0
		// uses the system default.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			hits.incrementAndGet();
			lastBody = new String(read(ex.getRequestBody()), "UTF-8");
			String p = ex.getRequestURI().getPath();
			int code = p.startsWith("/ok") ? 200 : p.startsWith("/img") ? 200 : p.startsWith("/err") ? 500 : 404;
			byte[] out = p.startsWith("/img") ? png : new byte[0];
			// A length of -1 tells HttpServer that there is no body (0 would mean chunked), so
			// empty answers send only headers.
			ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
			if (out.length > 0) {
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
			// Closing the exchange in both branches ends the response, including the no-body case.
			ex.close();
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Copies the stream in 4 KB chunks until read returns -1, then closes it.
	 */
	static byte[] read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;)
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}

	static String item(String c) {
		return "{\"image\":\"http://i/" + c + ".png\",\"link\":\"market://details?id=" + c + "\"}";
	}

	@Test
	public void parseAdItemsRejectsEmptyOrBadJson() throws Exception {
		AdLoader loader = new AdLoader(Robolectric.buildActivity(FullAdActivity.class).get());
		// Despite its name, this holds three items, each with a trailing comma, so "[" + four + X
		// + "]" is a four-item array whose last item is X.
		String four = item("a") + "," + item("b") + "," + item("c") + ",";
		// The bad inputs are null, empty, malformed, an object, an empty array, and a fourth item
		// lacking "link"; any exception counts as rejection, and returning normally fails the
		// test.
		String[] bad = { null, "", "{oops", "{}", "[]", "[" + four + "{\"image\":\"http://i/d.png\"}]" };
		for (String json : bad) {
			try {
				loader.parseAdItems(json);
				fail("accepted " + json);
			} catch (Exception expected) {
			}
		}
		List items = loader.parseAdItems("[" + four + "{\"image\":\"http://i/d.png\",\"link\":\"L\",\"name\":\"D\",\"click\":\"C\"}]");
		AdItem d = (AdItem) items.get(3);
		assertEquals(4, items.size());
		// The optional keys "name" and "click" are read when present, and a missing "name" gives
		// null, as the next line checks.
		assertEquals("http://i/d.png|L|D|C", d.getImageUrl() + "|" + d.getLinkUrl() + "|" + d.getName() + "|" + d.getClickUrl());
		assertNull(((AdItem) items.get(0)).getName());
	}

	@Test
	public void httpPosterIsTrueOnlyOn200() throws Exception {
		Map params = new LinkedHashMap();
		params.put("name", "Ad Game 1");
		params.put("link", "market://details?id=x&y=1");
		assertTrue(HttpPoster.post(params, "UTF-8", base + "/ok"));
		// The body is form-encoded in the LinkedHashMap's insertion order, with spaces as "+" and
		// reserved characters percent-encoded.
		assertEquals("name=Ad+Game+1&link=market%3A%2F%2Fdetails%3Fid%3Dx%26y%3D1", lastBody);
		assertFalse(HttpPoster.post(params, "UTF-8", base + "/err"));
		assertFalse(HttpPoster.post(params, "UTF-8", base + "/missing"));
		// A malformed URL yields false rather than an exception.
		assertFalse(HttpPoster.post(params, "UTF-8", "not a url"));
		// After the server stops, a connection failure also yields false.
		server.stop(0);
		assertFalse(HttpPoster.post(params, "UTF-8", base + "/ok"));
	}

	@Test
	public void propertiesLoaderMissingFileIsEmpty() {
		// A missing asset gives empty Properties rather than an exception; the bundled ltpromt.txt
		// sets ad_type to "0".
		assertTrue(PropertiesLoader.load("ltconfig/none.txt", app).isEmpty());
		assertEquals("0", PropertiesLoader.load("ltconfig/ltpromt.txt", app).getProperty("ad_type"));
	}

	@Test
	public void downloadSetsButtonKeepsCopiesAndFailureChangesNothing() throws Exception {
		// The state is set to mounted so ImageLoader writes its copy to external storage, which
		// the file check below depends on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageLoader loader = new ImageLoader();
		ImageButton ok = new ImageButton(app), missing = new ImageButton(app);
		loader.loadImage(base + "/img/Pic1.png", ok);
		loader.loadImage(base + "/nothing/pic2.png", missing);
		// The loop waits up to about 5 seconds until both requests have reached the server and the
		// good button has a bitmap, idling the main looper so the result can be applied.
		for (int i = 0; i < 500 && (hits.get() < 2 || !(ok.getBackground() instanceof BitmapDrawable)); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ok.getBackground() instanceof BitmapDrawable);
		assertFalse(missing.getBackground() instanceof BitmapDrawable);
		// Only the successful download enters the memory cache; the 404 left the other button
		// unchanged.
		assertEquals(1, loader.bitmapCache.size());
		// The saved copy is named with the lowercased file name: Pic1.png in the URL becomes
		// pic1.png.
		File saved = new File(Environment.getExternalStorageDirectory().getPath() + "/JoyAppstore/downloads/image/pic1.png");
		assertTrue(saved.length() > 0);

		ImageButton again = new ImageButton(app);
		// A new loader starts with an empty memory cache, yet the background is set at once with
		// no idling and hits stays at 2, so the saved copy on disk is used instead of a new fetch.
		new ImageLoader().loadImage(base + "/img/Pic1.png", again);
		assertTrue(again.getBackground() instanceof BitmapDrawable);
		assertEquals(2, hits.get());
	}

	@Test
	public void eventsOnlyWhenEnabledAndNamed() {
		// umengEnabled is static, so the test sets it back to true at the end to leave it as it
		// found it.
		AdConfig.umengEnabled = true;
		EventTracker t = EventTracker.getInstance(app);
		t.trackEvent("");
		t.trackEvent(null);
		t.trackLaunch("", "label");
		t.trackEvent("named");
		AdConfig.umengEnabled = false;
		t.trackEvent("off");
		t.trackLaunch("key", "label");
		AdConfig.umengEnabled = true;
		// Only "named" is logged: the null and empty event names, the empty launch key and every
		// call made while disabled produce no log.
		assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").size());
		assertEquals("onEvent named", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
	}
}

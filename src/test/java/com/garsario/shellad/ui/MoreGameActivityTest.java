/*
 * Robolectric tests run MoreGameActivity through its real lifecycle and read the page back by
 * resource-name lookups. The bundled config fills the title, the tab radio buttons, the list rows
 * and two featured slots. Clicks start ACTION_VIEW intents whose data is the market link. A config
 * string stored in the "app_file" prefs replaces the bundled one, and packages installed on the
 * shadow package manager drop out of their tab. Each test must call start() first, because nothing
 * is on screen until a main-looper message from the loader thread has run.
 */
package com.garsario.shellad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGameActivityTest {

	private static final String MARKET = "market://details?id=com.example.moregame.";

	private static View view(Activity a, String name) {
		// Ids are resolved by resource name in the activity's package, so the test never refers to
		// the R class; start() polls this until the title view exists.
		return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	private static String text(Activity a, String name) {
		// A missing view gives a NullPointerException, and a view that is not a TextView gives a
		// ClassCastException; either one fails the test.
		return ((TextView) view(a, name)).getText().toString();
	}

	/** Row names of the list, in order. */
	private static String rows(Activity a) {
		// The container's children are the current tab's rows in display order, so the joined
		// string also checks their order.
		ViewGroup list = (ViewGroup) view(a, "more_game_app_container");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// The name view is looked up inside each row rather than in the activity, because
			// every row uses the same id; a comma goes in only before the second and later names,
			// so three rows give "Action Game 1,Action Game 2,Action Game 3".
			sb.append(i > 0 ? "," : "").append(((TextView) row.findViewById(a.getResources()
					.getIdentifier("more_game_list_view_name", "id", a.getPackageName()))).getText());
		}
		return sb.toString();
	}

	/** Starts the page and idles the main looper until the loader thread's message has built it. */
	private static MoreGameActivity start() throws InterruptedException {
		MoreGameActivity a = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
		// The loop polls up to 250 times with 20 ms sleeps, about 5 seconds, and idles the main
		// looper each round so the loader's posted message can run; it stops as soon as the title
		// view appears.
		for (int i = 0; i < 250 && view(a, "more_game_logo_title") == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Reaching this with no title means the 5-second wait ran out.
		assertNotNull("page not shown", view(a, "more_game_logo_title"));
		return a;
	}

	private static void assertMarket(Activity a, String app) {
		// getNextStartedActivity removes and returns the oldest started intent not yet read, so
		// each call checks the intent from the click just before it; if nothing was started it
		// returns null and the next line throws.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(MARKET + app, next.getDataString());
	}

	@Test
	public void pageShowsBundledConfigAndOpensMarketLinks() throws Exception {
		MoreGameActivity a = start();
		assertEquals("More Games", text(a, "more_game_logo_title"));
		ViewGroup tabs = (ViewGroup) view(a, "more_game_radio_group");
		assertEquals(2, tabs.getChildCount());
		assertEquals("Action", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("Puzzle", ((TextView) tabs.getChildAt(1)).getText().toString());
		// These are the first tab's apps, so the page opens with the "Action" tab selected.
		assertEquals("Action Game 1,Action Game 2,Action Game 3", rows(a));
		assertEquals("Featured Game 1", text(a, "more_game_center_app_name"));
		assertEquals("Featured Game 2", text(a, "more_game_bottom_app_name"));
		assertEquals("Free to play, new levels each month.", text(a, "more_game_bottom_app_content"));

		// Clicking the second tab rebuilds the list from that tab's apps.
		tabs.getChildAt(1).performClick();
		assertEquals("Puzzle Game 1,Puzzle Game 2", rows(a));
		((ViewGroup) view(a, "more_game_app_container")).getChildAt(1).performClick();
		assertMarket(a, "puz2");
		view(a, "more_game_center_app_play").performClick();
		assertMarket(a, "feat1");
		view(a, "more_game_bottom_app_play").performClick();
		assertMarket(a, "feat2");
		// The back view finishes the activity rather than starting anything.
		view(a, "more_game_back").performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void cachedConfigAndInstalledAppsShapeThePage() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// an installed app is left out of its tab, and the rows after it still open their own app
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.moregame.act2";
		shadowOf(app.getPackageManager()).installPackage(info);
		// The package is installed before the page is built, so the first build already leaves
		// act2 out.
		MoreGameActivity a = start();
		assertEquals("Action Game 1,Action Game 3", rows(a));
		((ViewGroup) view(a, "more_game_app_container")).getChildAt(1).performClick();
		// Row 1 now holds Action Game 3, and its click opens act3, so a click follows the app in
		// the row and not the row's position in the config.
		assertMarket(a, "act3");

		// a config cached in the prefs is used in place of the bundled one
		String xml = "<config><version>2</version><title>Cached</title>"
				+ "<style name=\"Only\"><app><name>C1</name><icon>c1.png</icon><market>" + MARKET
				+ "c1</market><content>x</content></app></style><style name=\"Top\">"
				+ "<app><name>T1</name><icon>t1.png</icon><market>" + MARKET + "t1</market>"
				+ "<content>y</content></app><app><name>T2</name><icon>t2.png</icon><market>"
				+ MARKET + "t2</market><content>z</content></app></style></config>";
		// commit() writes synchronously, so the fresh activity created by the next start() reads
		// the cached XML.
		app.getSharedPreferences("app_file", Context.MODE_PRIVATE).edit().putString("app", xml)
				.commit();
		a = start();
		assertEquals("Cached", text(a, "more_game_logo_title"));
		// The cached XML has two styles but only one tab is shown, and the next lines find T2 (the
		// second app of "Top") in the bottom slot.
		assertEquals(1, ((ViewGroup) view(a, "more_game_radio_group")).getChildCount());
		assertEquals("C1", rows(a));
		assertEquals("T2", text(a, "more_game_bottom_app_name"));
	}

	@Test
	public void rowOpensItsOwnAppAfterAnAppIsInstalledWhileThePageIsOpen() throws Exception {
		MoreGameActivity a = start();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.moregame.act2";
		// The install happens after the page is built, so the list on screen still has the old
		// rows until it is rebuilt.
		shadowOf(a.getPackageManager()).installPackage(info);
		((ViewGroup) view(a, "more_game_radio_group")).getChildAt(0).performClick();
		assertEquals("Action Game 1,Action Game 3", rows(a));
		((ViewGroup) view(a, "more_game_app_container")).getChildAt(1).performClick();
		// After the rebuild, row 1 opens act3, not act2.
		assertMarket(a, "act3");
	}
}

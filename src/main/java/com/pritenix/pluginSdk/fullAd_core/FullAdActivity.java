/*
 * Full-screen ad page. onCreate reads cached and bundled config, builds a banner above a grid of
 * up to four image buttons arranged by ad_type and, when a network is up, starts three background
 * jobs: ListLoadTask fetches fresh items and caches their images, UiUpdateTask rebinds the buttons
 * three seconds later if those images are ready, and LooperTask hosts the handler that posts click
 * stats. onResume binds each button to a list item or to its config fallback. handleExit either
 * finishes or starts the configured game activity, depending on launchMode. The package-private
 * fields are the state those helper classes read and write.
 */
package com.pritenix.pluginSdk.fullAd_core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritenix.pluginSdk.fullAd_core.manager.AdManager;
import com.pritenix.pluginSdk.utils.AnimationHelper;
import com.pritenix.pluginSdk.utils.Logger;
import com.pritenix.pluginSdk.utils.Util_PostLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullAdActivity extends Activity {

	/**
	 * The four ad buttons, created in onCreate. onResume and UiUpdateTask both bind them, so they
	 * must exist before either runs.
	 */
	ImageButton fourthButton;
	ImageButton thirdButton;
	ImageButton secondButton;
	ImageButton firstButton;
	AdLoader adLoader;
	/**
	 * Ad items, parsed from the cached jsonData at start and replaced by ListLoadTask from a
	 * background thread; readers take entries by index 0 to 3.
	 */
	List adItems;
	/**
	 * Prompt config from ltconfig/ltpromt.txt. It supplies ad_type, drawable, package, openNotify
	 * and the button1 to button4 fallback items.
	 */
	private Map config;
	/**
	 * Event map from ltconfig/umeng.txt. Its values, such as open_game or click_ad1, are the event
	 * ids passed to EventTracker.
	 */
	Map umengConfig;
	AdManager adManager;
	/**
	 * Read from the firstLoad preference, which ListLoadTask sets false after caching a list.
	 * onResume clears it after its first pass, so later resumes use adItems when they are present.
	 */
	private boolean isFirstLoad;
	SharedPreferences prefs;
	/**
	 * Set by ListLoadTask after it has queued the first four images; UiUpdateTask rebinds only
	 * when this is true.
	 */
	boolean imagesDownloaded = false;
	/**
	 * Parameters for StatsPostThread; handleExit starts that thread only when this is non-null.
	 */
	HashMap statsParams = null;
	private LinearLayout rootLayout;
	private ImageButton backgroundButton;
	/**
	 * Built during field initialisation on the activity's thread; used only to delay uiUpdateTask.
	 */
	private Handler uiHandler = new Handler();
	ImageLoader imageLoader = new ImageLoader();
	/**
	 * Assigned from the LooperTask thread once its looper is prepared, so it stays null until
	 * then.
	 */
	Handler messageHandler;
	/**
	 * Set by the back key so handleExit skips its exit_game and enter_game events.
	 */
	private boolean backPressed = false;

	private int screenHeight;
	private Runnable uiUpdateTask = new UiUpdateTask(this);
	private Runnable listLoadTask = new ListLoadTask(this);
	private Runnable looperTask = new LooperTask(this);
	public static FullAdListener adInstance = null;
	private int adType;
	private int screenWidth;
	/**
	 * Chooses the path in handleExit: above 0 it finishes, otherwise it starts the configured
	 * game. onCreate also records the launch only when this is 0.
	 */
	private int launchMode;

	/**
	 * True only when an active network exists and reports itself available; any failure during the
	 * lookup counts as offline.
	 */
	private boolean isNetworkAvailable() {
		try {
			ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable())
				return true;
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.init(this,"ltconfig/ltpromt.txt");

		Logger.log("-------fullAD_VERSION:2 -------");
		try {
			WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metric = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metric);
			screenWidth = metric.widthPixels; // 屏幕宽度（像素）
			screenHeight = metric.heightPixels;
			Log.d("FullAdActivity", "h:"+screenHeight);
			Log.d("FullAdActivity", "w:"+screenWidth);
			// AdLoader is used below for config files, drawables and ad JSON.
			adLoader = new AdLoader(this);
			prefs = getSharedPreferences("prefer", Context.MODE_PRIVATE);

			adManager = AdManager.getInstance();
			isFirstLoad = prefs.getBoolean("firstLoad", true);
			// Parsing the list cached by the last ListLoadTask lets onResume bind it before the
			// fresh fetch finishes; a parse failure leaves adItems null.
			try {
				adItems = adLoader.parseAdItems(prefs
						.getString("jsonData", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If loading or parsing fails, adType stays 0, which gives the four-button layout. A
			// null config then fails at its later reads and lands in the outer catch.
			try {
				if (config == null)
					config = adLoader.loadPromptConfig("ltconfig/ltpromt.txt");
				adType = Integer.parseInt((String) config
						.get("ad_type"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if (umengConfig == null) {
					umengConfig = adLoader.loadUmengConfig("ltconfig/umeng.txt");
				}

				// A key already set in AdConfig takes precedence over the file. Analytics stay on
				// only when a non-empty key results, and any failure, such as a null map, turns
				// them off.
				if ("".equals(AdConfig.umengAppKey)
						&& umengConfig
								.containsKey("umeng_appid")) {
					AdConfig.umengAppKey = (String) umengConfig
							.get("umeng_appid");
				}
				if ("".equals(AdConfig.umengAppKey)) {
					AdConfig.umengEnabled = false;
				} else {
					AdConfig.umengEnabled = true;
				}
			} catch (Exception e) {
				AdConfig.umengEnabled = false;
			}


			// Image path: the external download/Pic folder when storage is mounted, otherwise
			// files/Pic inside the app's folder under the data directory.
			AdConfig.picPath = (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState()))
					? Environment.getExternalStorageDirectory().getPath()
							+ "/download/Pic/" + AdConfig.suspendPicName
					: Environment.getDataDirectory() + "/data/"
							+ getApplicationContext().getPackageName()
							+ "/files/Pic/" + AdConfig.suspendPicName;

			rootLayout = new LinearLayout(this);
			rootLayout.setOrientation(LinearLayout.VERTICAL);

			BitmapDrawable bgDrawable = adLoader
					.loadDrawable("ltconfig/background_texture.png");
			bgDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			bgDrawable.setDither(true);
			rootLayout.setBackgroundDrawable(bgDrawable);

			// The star strip is 8/240 of the screen height. On an 800-pixel screen that is
			// 800*8/240 = 26 pixels after integer division.
			LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					screenHeight * 8 / 240);
			LinearLayout starLayout = new LinearLayout(this);
			starLayout.setLayoutParams(starParams);
			starLayout.setGravity(Gravity.CENTER);

			BitmapDrawable starDrawable = adLoader
					.loadDrawable("ltconfig/star.png");
			starDrawable.setTileModeX(Shader.TileMode.REPEAT);
			starDrawable.setDither(true);
			LinearLayout.LayoutParams starParamsOne = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			ImageView starImage = new ImageView(this);
			starImage.setLayoutParams(starParamsOne);
			starImage.setBackgroundDrawable(starDrawable);
			starLayout.addView(starImage);

			// layoutOne (banner) and layoutTwo (grid) both use weight 1, so they share the height
			// left after the strip equally.
			LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			rootParams.weight = 1;

			LinearLayout layoutOne = new LinearLayout(this);
			layoutOne.setLayoutParams(rootParams);
			LinearLayout layoutTwo = new LinearLayout(this);
			layoutTwo.setOrientation(LinearLayout.VERTICAL);
			layoutTwo.setLayoutParams(rootParams);

			// layoutThree and layoutFour are the grid's two rows; equal weights make them equally
			// tall.
			LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			hParams.weight = 1;
			LinearLayout layoutThree = new LinearLayout(this);
			layoutThree.setOrientation(LinearLayout.HORIZONTAL);
			layoutThree.setLayoutParams(hParams);
			LinearLayout layoutFour = new LinearLayout(this);
			layoutFour.setOrientation(LinearLayout.HORIZONTAL);
			layoutFour.setLayoutParams(hParams);

			// Each cell takes an equal share of its row's width.
			LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			cellParams.weight = 1;

			LinearLayout layoutFive = new LinearLayout(this);
			layoutFive.setLayoutParams(cellParams);
			LinearLayout layoutSix = new LinearLayout(this);
			layoutSix.setLayoutParams(cellParams);
			LinearLayout layoutSeven = new LinearLayout(this);
			layoutSeven.setLayoutParams(cellParams);
			LinearLayout layoutEight = new LinearLayout(this);
			layoutEight.setLayoutParams(cellParams);

			backgroundButton = new ImageButton(this);
			backgroundButton
					.setLayoutParams(new WindowManager.LayoutParams(
							WindowManager.LayoutParams.FILL_PARENT,
							WindowManager.LayoutParams.FILL_PARENT));
			// String.valueOf turns a missing drawable entry into the text "null" instead of
			// passing null on.
			backgroundButton.setBackgroundDrawable(adLoader
					.loadDrawable(String.valueOf(config
							.get("drawable"))));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			// A one-pixel margin around each button leaves thin gaps between the cells.
			params.setMargins(1, 1, 1, 1);
			firstButton = new ImageButton(this);
			firstButton.setLayoutParams(params);
			secondButton = new ImageButton(this);
			secondButton.setLayoutParams(params);
			thirdButton = new ImageButton(this);
			thirdButton.setLayoutParams(params);
			fourthButton = new ImageButton(this);
			fourthButton.setLayoutParams(params);

			// The first button always takes the top-left cell; the switch places the others.
			layoutOne.addView(backgroundButton);
			layoutFive.addView(firstButton);
			layoutThree.addView(layoutFive);
			layoutTwo.addView(layoutThree);
			// Layouts by ad_type: 0 gives two rows of two; 2 puts the first button above the
			// second; 3 puts the first and second side by side; 4 puts the first alone on top with
			// the second and third below; 5 puts the first and second on top with the third below.
			// Any other value, 1 included, shows only the first button. Buttons left out of the
			// layout are still bound in onResume.
			switch (adType) {
			case 0:
				layoutSix.addView(secondButton);
				layoutSeven.addView(thirdButton);
				layoutEight.addView(fourthButton);
				layoutThree.addView(layoutSix);
				layoutFour.addView(layoutSeven);
				layoutFour.addView(layoutEight);
				layoutTwo.addView(layoutFour);
				break;
			case 2: {
				layoutSeven.addView(secondButton);
				layoutFour.addView(layoutSeven);
				layoutTwo.addView(layoutFour);
			}
				break;
			case 3: {
				layoutSix.addView(secondButton);
				layoutThree.addView(layoutSix);
			}
				break;
			case 4: {
				layoutSeven.addView(secondButton);
				layoutEight.addView(thirdButton);
				layoutFour.addView(layoutSeven);
				layoutFour.addView(layoutEight);
				layoutTwo.addView(layoutFour);
			}
				break;
			case 5: {
				layoutSix.addView(secondButton);
				layoutSeven.addView(thirdButton);
				layoutThree.addView(layoutSix);
				layoutFour.addView(layoutSeven);
				layoutTwo.addView(layoutFour);
			}
				break;
			}

			rootLayout.addView(layoutOne);
			rootLayout.addView(starLayout);
			rootLayout.addView(layoutTwo);

			setContentView(rootLayout);
			AnimationHelper.init();

			// The launch is recorded only when launchMode is 0, while the open_game event is
			// tracked on each create.
			if (launchMode == 0)
				EventTracker.getInstance(this).trackLaunch(AdConfig.umengAppKey,
						"版本2：动态");
			EventTracker.getInstance(this).trackEvent(
					(String) umengConfig.get("open_game"));
			// Offline, nothing is refreshed and the page keeps the cached list or config images.
			// The UI task runs once, 3000 ms later; if ListLoadTask has not set imagesDownloaded
			// by then, it does nothing.
			if (isNetworkAvailable()) {
				uiHandler.postDelayed(uiUpdateTask, 3000);
				new Thread(listLoadTask).start();
				// messageHandler stays null until this thread has prepared its looper.
				new Thread(looperTask).start();
			}
				// A missing openNotify entry throws here and is caught below; the buttons already
				// exist by then, so the activity is not closed.
				if (config.get("openNotify").toString()
						.equalsIgnoreCase("true")) {

					final SharedPreferences noticePrefs = getSharedPreferences(
							"ltad_notice_receiver", Context.MODE_PRIVATE);
					String accepted = noticePrefs.getString(
							"accept_notification", "");
					// The prompt appears only while no answer is stored; DenyClickListener stores
					// "false", which hides it from then on.
					if ("".equals(accepted)) {
						String appName = (String) getPackageManager()
								.getApplicationLabel(getApplicationInfo());
						new AlertDialog.Builder(this)
								.setIcon(android.R.drawable.btn_star_big_on)
								.setTitle(
										"\"" + appName
												+ "\""
												+ " Would Like to Send You Push Notifications")
								.setMessage(
										"Notifications may include alerts, sounds and icon badges. These can be configured in Settings.")
								.setNegativeButton("Don't Allow",
										new DenyClickListener(FullAdActivity.this,
												noticePrefs))
								.setPositiveButton("OK",
										new AllowClickListener(FullAdActivity.this, noticePrefs))
								.create().show();
					}
					// Once an answer of "true" is stored, each later create resets last_boot_time,
					// which GameReceiver reads.
					if ("true".equals(accepted)) {
						noticePrefs.edit()
								.putLong("last_boot_time",
										System.currentTimeMillis()).commit();
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
			// Without its buttons the page cannot be shown or resumed, so it is left at once the
			// way the banner leaves it, and closed when that cannot enter the game.
			if (fourthButton == null) {
				handleExit();
				finish();
			}
		}

		// 启动打点
		Util_PostLog.postBaseLog(this, "http://adconfig.adserver.example/joyad/start_stats","fullAd");

	}

	@Override
	protected void onDestroy() {
		// Removing the pending UI task stops it from binding buttons after the activity is gone.
		uiHandler.removeCallbacks(uiUpdateTask);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back marks the exit as user-driven, so handleExit skips its events; the default key
		// handling still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPressed = true;
			handleExit();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
			AnimationHelper.pause();
	}

	@Override
	protected void onResume() {
		Log.d("FullAdActivity", "DownLoad images: " + imagesDownloaded);
		super.onResume();
		AnimationHelper.resume(this);
		if (AdConfig.umengEnabled) {
			MobclickAgent.onResume(this);
			Log.i("UMeng", "onResume()");
		}
		// The banner listener is created again on each resume.
		backgroundButton.setOnClickListener(new BackgroundClickListener(this));

			// Each button takes its item from the list when the list holds it, else its config
			// entry.
			if (!isFirstLoad && adItems != null) {
				// List images load asynchronously through imageLoader, trying memory, then disk,
				// then download; config fallbacks load synchronously through adLoader.
				imageLoader.loadImage(((AdItem) adItems.get(0)).getImageUrl(),
										firstButton);
				// Listeners bound in this method carry an empty event id; UiUpdateTask later
				// replaces them with ones carrying click_ad1 to click_ad4.
				firstButton.setOnClickListener(new AdClickListener(FullAdActivity.this,firstButton,
										(AdItem) adItems.get(0),
										""));
			}else {
				AdItem ad1 = (AdItem) config.get("button1");
				firstButton.setBackgroundDrawable(adLoader.loadDrawable(ad1.getImageUrl()));
				firstButton.setOnClickListener(new AdClickListener(FullAdActivity.this,firstButton,
						ad1, ""));
			}

			// Example: with a three-item list after the first resume, the first three buttons use
			// the list and the fourth falls back to button4.
			if (!isFirstLoad && adItems != null && adItems.size() > 1) {
				imageLoader.loadImage(((AdItem) adItems.get(1)).getImageUrl(),
										secondButton);
				secondButton.setOnClickListener(new AdClickListener(FullAdActivity.this,secondButton,
										(AdItem) adItems.get(1),
										""));
			}else{
				AdItem ad2 = (AdItem) config.get("button2");
				secondButton.setBackgroundDrawable(adLoader.loadDrawable(ad2.getImageUrl()));
				secondButton.setOnClickListener(new AdClickListener(FullAdActivity.this,secondButton,
						ad2, ""));
			}

			if (!isFirstLoad && adItems != null && adItems.size() > 2) {
				imageLoader.loadImage(((AdItem) adItems.get(2)).getImageUrl(),
										thirdButton);
				thirdButton.setOnClickListener(new AdClickListener(FullAdActivity.this,thirdButton,
										(AdItem) adItems.get(2),
										""));
			}else{
				AdItem ad3 = (AdItem) config.get("button3");
				thirdButton.setBackgroundDrawable(adLoader.loadDrawable(ad3.getImageUrl()));
				thirdButton.setOnClickListener(new AdClickListener(FullAdActivity.this,thirdButton,
						ad3, ""));
			}


			if (!isFirstLoad && adItems != null && adItems.size() > 3) {
				imageLoader.loadImage(((AdItem) adItems.get(3)).getImageUrl(),
										fourthButton);
				fourthButton.setOnClickListener(new AdClickListener(FullAdActivity.this,fourthButton,
										(AdItem) adItems.get(3),
										""));
			}else {
				AdItem ad4 = (AdItem) config.get("button4");
						fourthButton.setBackgroundDrawable(adLoader.loadDrawable(ad4
								.getImageUrl()));
						fourthButton.setOnClickListener(new AdClickListener(FullAdActivity.this,
								fourthButton, ad4, ""));
			}

			// From the next resume on, the list path is used for each item adItems holds.
			isFirstLoad = false;

			// The button animation starts once per activity instance and only on API 11 or later.
			if (!animationStarted) {
				animationStarted = true;
				if (Build.VERSION.SDK_INT >= 11)
					AnimationHelper.startButtonAnimation(firstButton,
							secondButton, thirdButton, fourthButton);
			}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Analytics pause is reported in onStop, pairing with the resume call in onResume.
		if (AdConfig.umengEnabled) {
			MobclickAgent.onPause(this);
			Log.i("UMeng", "onStop()");
		}
	}

	private boolean animationStarted = false;

	/**
	 * With launchMode above 0, this posts stats when there are any, records exit_game unless Back
	 * triggered it, and finishes. Otherwise it records enter_game unless Back triggered it and
	 * starts the class named by the package entry with an ACTION_SEND intent; finish runs only if
	 * that start succeeds.
	 */
	final void handleExit() {
		if (launchMode > 0) {
			if (statsParams != null)
				new StatsPostThread(this).start();
			if (!backPressed)
				EventTracker.getInstance(this).trackEvent(
						(String) umengConfig.get("exit_game"));
			finish();

		} else {
			try {
				if (!backPressed)
					EventTracker.getInstance(FullAdActivity.this).trackEvent(
							(String) umengConfig.get("enter_game"));
				Intent intent = new Intent(Intent.ACTION_SEND);
				// setClassName with this context uses this app's package, so the entry has to name
				// a class in this app.
				intent.setClassName(this, String.valueOf(config.get("package")));
				startActivity(intent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

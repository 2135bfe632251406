/*
 * Shows the more-games screen. onCreate reads the settings in moregame/umeng.txt and starts
 * MoreGameLogic. The logic's handler message then builds the layout, fills the two featured slots
 * and creates the style tabs. Styles are keyed 1 to n: keys 1 to n-1 become radio tabs and key n
 * supplies the featured apps. Each list shows only apps not yet installed, falling back to the
 * first app when all are installed. Every clickable view's id encodes its role for onClick: tab
 * ids are style keys, row ids are style*1000+index, and the buttons use resource ids.
 */
package com.garsario.shellad.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsario.shellad.entity.AppData;
import com.garsario.shellad.logic.MoreGameLogic;
import com.garsario.shellad.net.AsyncImageLoader;
import com.garsario.shellad.util.FileUtil;
import com.garsario.shellad.util.SystemUtil;
import com.garsario.shellad.util.UMengTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreGameActivity extends Activity implements View.OnClickListener {
	private RadioGroup radioGroup = null;
	private LinearLayout llContainer = null;
	private HashMap<String, ArrayList<AppData>> allApps = null;
	private HashMap<Integer, String> styles = null;
	private ImageView ivCenterIcon = null;
	private TextView tvCenterAppName = null;
	private Button btnCenterAppPlay = null;
	private Button btnBack = null;
	private ImageView ivBottomIcon = null;
	private TextView tvBottomAppName = null;
	private TextView tvTitle = null;
	private TextView tvBottomAppContent = null;
	private Button btnBottomAppPlay = null;
	private int styleIndex = 1;
	private AsyncImageLoader asyImg = new AsyncImageLoader();
	private Context context = null;
	private ArrayList<AppData> impApps = null;
	private MoreGameLogic logic = null;
	private int styleLength = 0;
	private String title;
	private int appIndex;
	private Map<String, String> umengMaps = null;

	private int getId(String name, String type) {
		return getResources().getIdentifier(name, type, this.getPackageName());
	}

	/**
	 * Runs on the main thread; initView must come first because setData and initRadioButton write
	 * into the views it looks up.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MoreGameLogic.SHOW_MORE_GAME_PAGE:
				allApps = logic.getAllApps();
				styles = logic.getStyles();
				styleLength = styles.size();
				title = logic.getTitle();
				initView();
				setData();
				initRadioButton();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		umengMaps = FileUtil.readUMengTxt(context, "moregame/umeng.txt");
		// UMengTool is only initialised when an app id is configured.
		if (umengMaps.containsKey("umeng_appid")
				&& !"".equals(umengMaps.get("umeng_appid"))) {
			// 初始化友盟开关
			UMengTool.getInstance(context).init(umengMaps.get("umeng_appid"), "0");
		}
		logic = new MoreGameLogic();
		logic.initData(context, mHandler);
	}

	private void initView() {
		setContentView(getId("more_game_main_ui", "layout"));
		tvTitle = (TextView) findViewById(getId("more_game_logo_title", "id"));
		radioGroup = (RadioGroup) findViewById(getId("more_game_radio_group",
				"id"));
		llContainer = (LinearLayout) findViewById(getId(
				"more_game_app_container", "id"));
		ivCenterIcon = (ImageView) findViewById(getId(
				"more_game_center_app_icon", "id"));
		ivCenterIcon.setBackgroundColor(Color.BLACK);
		tvCenterAppName = (TextView) findViewById(getId(
				"more_game_center_app_name", "id"));
		btnCenterAppPlay = (Button) findViewById(getId(
				"more_game_center_app_play", "id"));
		ivBottomIcon = (ImageView) findViewById(getId(
				"more_game_bottom_app_icon", "id"));
		tvBottomAppName = (TextView) findViewById(getId(
				"more_game_bottom_app_name", "id"));
		tvBottomAppContent = (TextView) findViewById(getId(
				"more_game_bottom_app_content", "id"));
		btnBottomAppPlay = (Button) findViewById(getId(
				"more_game_bottom_app_play", "id"));
		btnCenterAppPlay.setOnClickListener(this);
		btnBottomAppPlay.setOnClickListener(this);
		btnBack = (Button) findViewById(getId("more_game_back", "id"));
		btnBack.setOnClickListener(this);
	}

	private void initRadioButton() {
		RadioButton radioButton = null;
		// Starts at 1 and stops before styleLength, leaving the last style for the featured slots;
		// the first tab is checked to match styleIndex's default of 1.
		for (int i = 1; i < styleLength; i++) {
			radioButton = (RadioButton) LinearLayout.inflate(context,
					getId("more_game_style_btn", "layout"), null);
			if (i == 1) {
				radioButton.setChecked(true);
			}
			radioButton.setId(i);
			radioButton.setOnClickListener(this);
			radioButton.setText(styles.get(i));
			radioGroup.addView(radioButton);
		}
		ArrayList<AppData> apps = allApps.get(styles.get(1));
		ArrayList<AppData> apps_noinstall = new ArrayList<AppData>();
		for (AppData data : apps) {
			// The package name is the segment after the first '='; an appUrl with no '=' throws
			// here.
			String packageName = data.appUrl.split("=")[1];
			if (!SystemUtil.isInstall(context, packageName)) {
				apps_noinstall.add(data);
			}
		}

		// When every app is installed the list still shows the first one.
		if (apps_noinstall.size() < 1) {
			apps_noinstall.add(apps.get(0));
		}

		llContainer.removeAllViews();
		for (int i = 0; i < apps_noinstall.size(); i++) {
			// appIndex must be set before getLayout, because calcId reads it for the row id. It is
			// the app's place in the style's full list, as onClick decodes it: style 2, app 3 gives
			// 2003.
			appIndex = apps.indexOf(apps_noinstall.get(i));
			llContainer.addView(getLayout(apps_noinstall.get(i)));
		}
	}

	private RelativeLayout getLayout(AppData data) {
		RelativeLayout rtLayout = (RelativeLayout) LinearLayout.inflate(
				context, getId("more_game_list_view", "layout"), null);
		// The id uses styleIndex as the caller left it, so rows built in initRadioButton belong to
		// style 1.
		rtLayout.setId(calcId());
		ImageView ivIcon = (ImageView) rtLayout.findViewById(getId(
				"more_game_list_view_icon", "id"));
		asyImg.LoadImage(context, "http://cdn.example/moregame/" + data.appIcon,
				ivIcon);
		TextView tvName = (TextView) rtLayout.findViewById(getId(
				"more_game_list_view_name", "id"));
		tvName.setText(data.appName);
		rtLayout.setOnClickListener(this);
		return rtLayout;
	}

	private int calcId() {
		// Decodes back correctly only while appIndex stays below 1000.
		return styleIndex * 1000 + appIndex;
	}

	private void setData() {
		// The last style needs at least two apps, since the padding below may take its first two.
		ArrayList<AppData> apps = allApps.get(styles.get(styleLength));
		impApps = new ArrayList<AppData>();
		for (AppData data : apps) {
			String packageName = data.appUrl.split("=")[1];
			if (!SystemUtil.isInstall(context, packageName)) {
				impApps.add(data);
			}
		}

		// Pads the featured list to two so both slots are filled. Example: apps A, B, C with only
		// C uninstalled gives C then A; with only A uninstalled, A then B; with none, A then B.
		// With more than two uninstalled, only the first two are shown.
		if (impApps.size() == 0) {
			impApps.add(apps.get(0));
			impApps.add(apps.get(1));
		} else if (impApps.size() == 1) {
			if (!impApps.contains(apps.get(0))) {
				impApps.add(apps.get(0));
			} else {
				impApps.add(apps.get(1));
			}
		}

		tvCenterAppName.setText(impApps.get(0).appName);
		asyImg.LoadImage(context, "http://cdn.example/moregame/"
				+ impApps.get(0).appIcon, ivCenterIcon);
		tvBottomAppName.setText(impApps.get(1).appName);
		tvBottomAppContent.setText(impApps.get(1).content);
		asyImg.LoadImage(context, "http://cdn.example/moregame/"
				+ impApps.get(1).appIcon, ivBottomIcon);
		tvTitle.setText(title);
	}

	@Override
	public void onClick(View v) {
		// Tab ids run from 1 to styleLength-1, so this range catches the tabs; styleIndex is
		// stored so the rebuilt rows carry this style.
		if (v.getId() <= styleLength) {
			styleIndex = v.getId();
			ArrayList<AppData> apps = allApps.get(styles.get(v.getId()));
			ArrayList<AppData> apps_noinstall = new ArrayList<AppData>();
			for (AppData data : apps) {
				String packageName = data.appUrl.split("=")[1];
				if (!SystemUtil.isInstall(context, packageName)) {
					apps_noinstall.add(data);
				}
			}
			if (apps_noinstall.size() < 1) {
				apps_noinstall.add(apps.get(0));
			}
			llContainer.removeAllViews();
			for (int i = 0; i < apps_noinstall.size(); i++) {
				appIndex = apps.indexOf(apps_noinstall.get(i));
				llContainer.addView(getLayout(apps_noinstall.get(i)));
			}
		} else if (v.getId() >= 1000
				&& v.getId() <= styleLength * 1000
						+ allApps.get(styles.get(styleLength)).size()) {
			// Row ids decode as style id/1000 and index id%1000, so 1000 is style 1, app 0; the
			// range's upper bound uses the size of the last style. The local appIndex hides the
			// field.
			int styleId = v.getId() / 1000;
			int appIndex = v.getId() % 1000;
			AppData data = allApps.get(styles.get(styleId)).get(appIndex);
			SystemUtil.intent(context, data);
		} else if (v.getId() == getId("more_game_center_app_play",
				"id")) {
			// The featured play buttons launch the two apps setData chose, after logging a click
			// event when one is configured.
			if (umengMaps.containsKey("click_1")
					&& !"".equals(umengMaps.get("click_1")))
				UMengTool.getInstance(context).onClickEvent(
						umengMaps.get("click_1"));
			SystemUtil.intent(context, impApps.get(0));
		} else if (v.getId() == getId("more_game_bottom_app_play",
				"id")) {
			if (umengMaps.containsKey("click_2")
					&& !"".equals(umengMaps.get("click_2")))
				UMengTool.getInstance(context).onClickEvent(
						umengMaps.get("click_2"));
			SystemUtil.intent(context, impApps.get(1));
		} else if (v.getId() == getId("more_game_back", "id")) {
			// Back logs its configured event, if any, then closes the screen.
			if (umengMaps.containsKey("back")
					&& !"".equals(umengMaps.get("back")))
				UMengTool.getInstance(context).onClickEvent(
						umengMaps.get("back"));
			finish();
		}
	}
}

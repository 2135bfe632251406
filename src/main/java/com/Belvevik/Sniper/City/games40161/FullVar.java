/*
 * Holds every screen layer and game object of the shooter, and routes the per-frame draw, the
 * update and the touch events to whichever layer MC.canvasIndex selects. The constructor stores
 * the instance in the static fullVar, runs init to load and reconcile save data, and then opens
 * the main menu through creatIndex. creatIndex builds the objects a screen needs before it
 * switches MC.canvasIndex, so the draw, update and touch code depends on it having run for the
 * current index. The static flags Index_BUYMONEY and Index_InGameBuy lay the purchase screen over
 * the current one or suspend updates while a dialog is open. Purchase results come through
 * buySuccess and the dialog callbacks in setWindows, which change GameData and persist it with
 * Gdata.SaveData.
 */
package com.Belvevik.Sniper.City.games40161;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.raldalin.core.Adunion;
import com.tellerex.tx.TXManager;

import java.util.Calendar;

public class FullVar { // 全局变量管理类
	PauseLayer pauseMenu; // 暂停菜单
	OverLayer overMenu; // 结束菜单
	GameMenu gameMenu; // 主菜单
	LevelLayer levelMenu; // 关卡菜单
	GunZBLayer gunZBLayer; // 装备选择界面
	EqutLayer equtMenu; // 装备菜单
	CJLayer cjLayer; // 玩家成就
	PrizeLayer prizeLayer; // 抽奖菜单
	EveryDay everyDay; // 每日签到

	Bitmap im_toast;
	Bitmap im_num;
	int creat_time;
	Loading loading; // 进度读取条
	public TXManager tm;
	public NPCManager nm; // NPC管理器
	public RoleNode role; // 个人角色
	ZBuf zBuf;
	GameData gameData;
	Pent pent;
	BG bg; // 游戏背景

	BuyMoney buyMoney; // 道具购买界面
	/**
	 * penDown sets this to true and penUp sets it back to false.
	 */
	public static boolean PENDOWN = false; // * 屏幕是否压住 *

	/**
	 * While true, the draw method paints buyMoney over the current screen, and update, touch and
	 * back events go only to buyMoney.
	 */
	public static boolean Index_BUYMONEY = false; // 进入购买界面
	/**
	 * setWindows sets this for dialog ids 1 and 2 during play. While it is true, FullVar_upData
	 * skips every screen update, so the game freezes behind the dialog. Both dialog buttons and
	 * every touch or back event clear it.
	 */
	public static boolean Index_InGameBuy = false; // 游戏内弹出购买窗口
	public static boolean TUPBUTTON = false;

	/**
	 * These screen ids are compared against MC.canvasIndex. Index_PAUSE and Index_TALK still draw
	 * the game scene beneath them.
	 */
	public static final int Index_MENU = 5;
	public static final int Index_GUNZB = 18;
	public static final int Index_LEVEL = 19;
	public static final int Index_GAME = 20;
	public static final int Index_PAUSE = 22;
	public static final int Index_EQUT = 21;
	public static final int Index_CJ = 66; // 成就界面
	public static final int Index_PRIZE = 67; // 抽奖界面
	public static final int Index_EVERY = 68; // 每日签到界面

	public static final int Index_OVER = 40;
	public static final int Index_LOAD = 60;// 读取界面
	public static final int Index_SLEEP = 25; // * 休眠模式 *
	public static final int Index_TALK = 55; // 讨论界面
	public static final int Index_HELP = 70; // 引导界面

	public static int pause_canvas = 0; // 记录当前场景
	/**
	 * init sets both slots to 0. The fresh-data reset then sets slot 1 to 2.
	 */
	public static int[] PACK_WOOFD = new int[2]; // 背包数组
	public static int SIM_ID = 0; // * 当前获取道具id *
	/**
	 * buySuccess uses its purchase index to pick an entry here and adds it to SaveEveryDay[2][1].
	 * For example, index 3 adds 10. The nine entries cover purchase indices 0 to 8.
	 */
	public static int[] SIM_NUM = { 6, 2, 4, 10, 4, 2, 4, 6, 20 }; // * 获取道具数量 *
	public static int PACK_ID = 0; // * 背包ID *

	/**
	 * getRestart sets this flag. The next FullVar_upData reopens music if MUSIC_MOUNT is 0 and
	 * then clears it.
	 */
	public static boolean REST_MUSIC = false;

	/**
	 * setWindows stores the dialog id here, and the button callbacks read it when clicked. Opening
	 * a second dialog before the first is answered overwrites it.
	 */
	public int win_id = 0;

	public static FullVar fullVar;

	/**
	 * fullVar is assigned first so that anything reached from init can use it. init runs before
	 * the menu is built so the menu sees the loaded save data.
	 */
	public FullVar() {
		fullVar = this;
		loading = new Loading();
		MC.isPause = false;
		init();
		creatIndex(Index_MENU);
	}

	/**
	 * Clears the screen to black and draws the current screen. The purchase overlay and then the
	 * toast are drawn last, so they sit on top of everything.
	 */
	public void FullVar_Draw(Canvas g, Paint paint) {
		Tools.drawRectFall(g, 0, 0, MC.SCREEN_W, MC.SCREEN_H, 0xFF000000, 255, paint);
		switch (MC.canvasIndex) {
		case Index_MENU:
			gameMenu.onDraw(g, paint);
			tm.onDrawX(g, paint);
			break;
		case Index_GUNZB:
			gunZBLayer.onDraw(g, paint);
			break;
		case Index_LEVEL:
			levelMenu.onDraw(g, paint);
			tm.onDraw(g, paint);
			break;
		// The game, pause and talk screens draw the same scene layers. Pause only adds its menu on
		// top of the frozen scene.
		case Index_GAME:
		case Index_PAUSE:
		case Index_TALK:
			bg.onDraw(g, paint);
			zBuf.onDraw(g, this, paint);
			tm.onDraw(g, paint);
			role.onDraw(g, paint);
			bg.onDrawUI(g, paint);
			pent.onDraw(g, paint);
			tm.onDrawX(g, paint);
			if (MC.canvasIndex == Index_PAUSE) {
				pauseMenu.onDraw(g, paint);
			}
			break;
		case Index_EQUT:
			equtMenu.onDraw(g, paint);
			break;
		case Index_OVER:
			overMenu.onDraw(g, paint);
			break;
		case Index_CJ:
			cjLayer.onDraw(g, paint);
			break;
		case Index_PRIZE:
			prizeLayer.onDraw(g, paint);
			break;
		case Index_EVERY:
			everyDay.onDraw(g, paint);
			break;
		case Index_LOAD:
			loading.onDraw(g, paint);
			break;
		case Index_SLEEP:
			Tools.drawRectFall(g, 0, 0, MC.SCREEN_W, MC.SCREEN_H, 0xff000000, 255, paint);
			Tools.drawStringME(g, 0, 240, 25, "点击屏幕继续", 0xffffffff, 1, paint);
			break;
		}
		if (Index_BUYMONEY) {
			buyMoney.onDraw(g, paint);
		}
		// While a toast is active, the whole screen is dimmed with black at alpha 160 before the
		// text is drawn.
		if (Tools.ToastTime > 0) {
			Tools.drawRectFall(g, 0, 0, MC.SCREEN_W, MC.SCREEN_H, 0xff000000, 160, paint);
			Tools.drawStringME(g, 0, 340, 26, Tools.ToastString, 0xffffffff, 1,
					paint);
		}
	}

	public void FullVar_upData() {
		// The toast lasts as many frames as ToastTime starts at. The counter is clamped at 0 so it
		// cannot run negative.
		Tools.ToastTime--;
		if (Tools.ToastTime <= 0) {
			Tools.ToastTime = 0;
			Tools.GetBitmap = false;
		}
		if (Index_BUYMONEY) {
			buyMoney.upData();
		} else if (!Index_InGameBuy) {
			switch (MC.canvasIndex) {
			case Index_MENU:
				gameMenu.upData();
				tm.upData();
				break;
			case Index_GUNZB:
				gunZBLayer.upData();
				break;
			case Index_LEVEL:
				levelMenu.upData();
				tm.upData();
				break;
			case Index_GAME:
				// The scene advances only when SaveFirstHelp is 1; otherwise it is drawn but
				// stands still. Pause and talk have no case here, so the game does not advance
				// under them.
				if (GameData.SaveFirstHelp == 1) {
					bg.upData();
					zBuf.upData(this);
					tm.upData();
					pent.upData();
					role.upDate(nm);
					gameData.upData();
				}
				break;
			case Index_EQUT:
				equtMenu.upData();
				break;
			case Index_CJ:
				cjLayer.upData();
				break;
			case Index_PRIZE:
				prizeLayer.upData();
				break;
			case Index_OVER:
				overMenu.upData();
				break;
			case Index_LOAD:
				loading.upData();
				break;
			}
		}
		if (REST_MUSIC) {
			if (Gdata.MUSIC_MOUNT == 0) {
				Gdata.open_Music(Gdata.music_id);
			}
			REST_MUSIC = false;
		}
	}

	public void creatIndex(int index) {
		// Every screen except pause resets the view offsets. Pausing keeps them so that play
		// resumes where it stopped.
		if (index != Index_PAUSE) {
			Pent.vx = 0;
			MC.CX = 0;
			Pent.vy = 0;
			MC.CY = 0;
		}
		switch (index) {
		case Index_MENU:
			gameMenu = new GameMenu();
			if (Gdata.MUSIC_MOUNT == 0) {
				Gdata.open_Music(1);
			}
			tm = new TXManager();
			tm.closeBitmap();
			break;
		case Index_GUNZB:
			gunZBLayer = new GunZBLayer();
			break;
		// The level screen builds every layer reachable from it. Screens that return through
		// saveCanvas therefore find their objects already built.
		case Index_LEVEL:
			levelMenu = new LevelLayer();
			gunZBLayer = new GunZBLayer();
			prizeLayer = new PrizeLayer();
			equtMenu = new EqutLayer();
			cjLayer = new CJLayer();
			everyDay = new EveryDay();
			break;

		// Entering game or talk rebuilds the whole scene, with fresh GameData and a new TXManager.
		case Index_GAME:
		case Index_TALK:
			gameData = new GameData();
			bg = new BG();
			pent = new Pent();
			nm = new NPCManager();
			tm = new TXManager();
			role = new RoleNode();
			zBuf = new ZBuf();
			if (Gdata.MUSIC_MOUNT == 0) {
				Gdata.music_id = 0;
				Gdata.open_Music(Gdata.music_id);
			}
			break;
		case Index_PAUSE:
			pauseMenu = new PauseLayer();
			break;
		case Index_EQUT:
			equtMenu = new EqutLayer();
			break;
		case Index_CJ:
			cjLayer = new CJLayer();
			break;
		case Index_PRIZE:
			prizeLayer = new PrizeLayer();
			break;
		case Index_EVERY:
			everyDay = new EveryDay();
			break;
		case Index_OVER:
			overMenu = new OverLayer();
			break;
		// Nothing is built here; the loading object created in the constructor is reused.
		case Index_LOAD:
			break;
		}
		// The index switches only after the objects are built, so the next frame never sees a
		// half-built screen.
		MC.canvasIndex = index;
	}

	public void creatSIM(int id) {
		Gdata.sound_creat(50);
		SIM_ID = id;
	}

	/**
	 * Writes default values, then Gdata.readData replaces them with saved ones. A
	 * SaveLevelData[0][0] of 1 after reading writes a backup copy, and 0 restores from that
	 * backup. The daily record is updated next and saved. If the flag is still 0 after that, the
	 * data is reset to starting values and the report dialog is queued.
	 */
	public void init() {
		buyMoney = new BuyMoney();
		Gdata.Sound_init(0);
		for (int i = 0; i < GameData.SaveWepData.length; i++) {
			GameData.SaveWepData[i] = 1;
		}

		im_num = Tools.createBitmapByStream("menu_num");
		Index_InGameBuy = false;
		GameData.SaveLevelData[0][0] = 1;
		GameData.SaveZDMax[0] = 1;
		GameData.SaveMoneyData = 8888642;
		// The two derived totals are 2 and 4 times the money. For 30000 that gives 60000 and
		// 120000.
		GameData.t_MoneyOne = GameData.SaveMoneyData * 2;
		GameData.t_MoneyTwo = GameData.SaveMoneyData * 4;
		for (int i = 0; i < GameData.SaveWepDZd.length; i++) {
			GameData.SaveWepDZd[i] = 0;
		}
		GameData.SaveRoleExp = 0;
		GameData.Lvv = 0;
		PACK_WOOFD[0] = 0;
		PACK_WOOFD[1] = 0;

		Gdata.readData();
		if (GameData.SaveLevelData[0][0] == 1) {
			Gdata.SaveDataCopy();
		} else if (GameData.SaveLevelData[0][0] == 0) {
			Gdata.readDataCopy();
		}
		Calendar c = Calendar.getInstance();
		// 每日记录：以 月*100+日 作为当天标识
		if (!getEveryLeat(c.get(Calendar.MONTH) * 100 + c.get(Calendar.DATE))) {
			// The day key is stored in the ring at g_EveryT. The index wraps to 0 once it passes
			// 48, so slots 0 to 48 are used. The first launch of a day clears all daily counters
			// and sets the launch count to 1.
			GameData.SaveEveryMax[GameData.g_EveryT] = c.get(Calendar.MONTH)
					* 100 + c.get(Calendar.DATE);
			GameData.g_EveryT++;
			if (GameData.g_EveryT > 48) {
				GameData.g_EveryT = 0;
			}
			for (int i = 0; i < GameData.SaveEveryDay.length; i++) {
				GameData.SaveEveryDay[i][0] = 0;
				GameData.SaveEveryDay[i][1] = 0;
			}
			GameData.SaveEveryDay[0][1] = 1;
		} else {
			// On a day already recorded, each launch adds one to the launch count.
			GameData.SaveEveryDay[0][1]++;
		}
		Gdata.SaveData();

		if (GameData.SaveLevelData[0][0] == 0) {
			for (int i = 0; i < GameData.SaveWepData.length; i++) {
				GameData.SaveWepData[i] = 0;
			}

			Index_InGameBuy = false;
			GameData.SaveLevelData[0][0] = 1;
			GameData.SaveZDMax[0] = 1;
			GameData.SaveMoneyData = 30000;
			GameData.t_MoneyOne = GameData.SaveMoneyData * 2;
			GameData.t_MoneyTwo = GameData.SaveMoneyData * 4;
			for (int i = 0; i < GameData.SaveWepDZd.length; i++) {
				GameData.SaveWepDZd[i] = 0;
			}
			GameData.SaveRoleExp = 0;
			GameData.Lvv = 0;
			PACK_WOOFD[0] = 0;
			PACK_WOOFD[1] = 2;
			// The handler shows the report dialog on the thread that created this object.
			mHandler.sendEmptyMessage(0);
		}
		Adunion.getInstance(MID.mid).showInterstitialAd("gamestart");
	}

	/**
	 * The index is not used; this only unpauses and clears the in-game purchase flag.
	 */
	public void buyFull(int index) {
		MC.isPause = false;
		Index_InGameBuy = false;
	}

	/**
	 * Cases 1 to 3 and 8 also close the buy screen. After the switch, the daily counters add
	 * SIM_NUM[index] and one purchase, so the index must be 0 to 8. The data is then saved and a
	 * confirmation toast is shown.
	 */
	public void buySuccess(int index) { // index,购买道具ID
		switch (index) {
		case 0:
			GameData.SaveWepData[7] = 0;
			GameData.SaveWepData[11] = 0;
			GameData.SaveWepDZd[7] += 1000;
			GameData.SaveWepDZd[11] += 1000;
			GameData.SaveLeiNumData += 5;
			GameData.SaveHpNumData += 5;
			GameData.GameOpenSIM = 1;
			break;
		case 1:
			// * 金币1W *
			Gdata.g_addMoney(10000);
			Index_BUYMONEY = false;
			break;
		case 2:
			// * 金币2.5W *
			Gdata.g_addMoney(25000);
			Index_BUYMONEY = false;
			break;
		case 3:
			// * 金币10W *
			Gdata.g_addMoney(100000);
			Index_BUYMONEY = false;
			break;
		case 4:
			GameData.SavePrizeNumData += 10;
			break;
		case 5:
			GameData.SaveZDMax[3] = 1;
			break;
		case 6:
			GameData.SaveZDMax[7] = 1;
			break;
		case 7:
			GameData.SaveZDMax[10] = 1;
			break;
		case 8:
			// * 金币30万 *
			Gdata.g_addMoney(300000);
			GameData.SaveLeiNumData += 10;
			GameData.SavePrizeNumData += 5;
			Index_BUYMONEY = false;
			break;
		}
		GameData.SaveEveryDay[2][1] += SIM_NUM[index];
		GameData.SaveEveryDay[1][1]++;
		Gdata.SaveData();
		Toast.makeText(MID.mid, "购买成功", 500).show();
	}

	/**
	 * Each call performs one loading step: 0 creates the data objects, 1 the sound, and 2 the
	 * scene objects. Case 3 rebuilds only the sound, the background and the role.
	 */
	public void creatGAME(int index) {
		Index_InGameBuy = false;
		switch (index) {
		case 0: // 初始化数据
			role = new RoleNode();
			zBuf = new ZBuf();
			gameData = new GameData();
			break;
		case 1: // 加载音效
			Gdata.Sound_init(0);
			if (Gdata.MUSIC_MOUNT == 0) {
				Gdata.open_Music(0);
			}
			break;
		case 2: // 加载图片
			bg = new BG();
			pent = new Pent();
			nm = new NPCManager();
			tm = new TXManager();
			break;
		case 3:
			Gdata.Sound_init(0);
			bg = new BG();
			role = new RoleNode();
		}
	}

	/**
	 * Saves before stopping the music and marking the game paused.
	 */
	public void getPause() {
		Gdata.SaveData();
		if (Gdata.MUSIC_MOUNT == 0) {
			Gdata.close_Music();
		}
		MC.isPause = true;
	}

	/**
	 * Music is reopened at once, and REST_MUSIC makes the next update open it again.
	 */
	public void getRestart() {
		if (Gdata.MUSIC_MOUNT == 0) {
			Gdata.open_Music(Gdata.music_id);
		}
		MC.isPause = false;
		REST_MUSIC = true; // * 延迟开启音乐 *
	}

	/**
	 * Scans every slot of SaveEveryMax and returns true if the day key is already recorded.
	 */
	boolean getEveryLeat(int time) {
		for (int i = 0; i < GameData.SaveEveryMax.length; i++) {
			if (GameData.SaveEveryMax[i] == time)
				return true;
		}
		return false;
	}

	/**
	 * Closing the buy overlay takes priority over any screen action. On the menu, back shows the
	 * exit prompt only when gameMenu.Index is -1; otherwise it returns the menu to -1. Pause and
	 * talk go back to the game without rebuilding it. The achievement, prize and daily screens
	 * restore their saved index without rebuilding. The over screen ignores back.
	 */
	public void onBack() {
		Index_InGameBuy = false;
		Gdata.sound_creat(50);
		if (Index_BUYMONEY) {
			Index_BUYMONEY = false;
		} else {
			switch (MC.canvasIndex) {
			case Index_MENU:
				switch (gameMenu.Index) {
				case -1:
					Tools.systemMenu(0, "退出");
					break;
				default:
					gameMenu.Index = -1;

					break;
				}
				break;
			case Index_LEVEL:
				creatIndex(Index_MENU);
				break;
			case Index_GUNZB:
				creatIndex(Index_LEVEL);
				break;
			case Index_GAME:
				creatIndex(Index_PAUSE);
				break;
			case Index_PAUSE:
				MC.canvasIndex = Index_GAME;
				break;
			case Index_TALK:
				MC.canvasIndex = Index_GAME;
				break;
			case Index_SLEEP:
				getRestart();
				break;
			case Index_EQUT:
				// Unlike the cases below, this rebuilds the target screen through creatIndex.
				creatIndex(equtMenu.backSaveIndex);
				break;
			case Index_CJ:
				MC.canvasIndex = cjLayer.saveCanvas;
				break;
			case Index_PRIZE:
				MC.canvasIndex = prizeLayer.saveCanvas;
				break;
			case Index_EVERY:
				MC.canvasIndex = everyDay.saveCanvas;
				break;
			case Index_OVER:
				break;
			default:
				Tools.systemMenu(0, "退出");
				break;
			}
		}
	}

	/**
	 * Any touch unpauses the game and clears the in-game purchase flag. During play, the pent
	 * object is passed to the role so that it can read the touch state.
	 */
	public void penDown() {
		PENDOWN = true;
		MC.isPause = false;
		Index_InGameBuy = false;
		if (Index_BUYMONEY) {
			buyMoney.PenDown();
		} else {
			switch (MC.canvasIndex) {
			case Index_MENU:
				gameMenu.penDown();
				break;
			case Index_GUNZB:
				gunZBLayer.penDown();
				break;
			case Index_LEVEL:
				levelMenu.penDown();
				break;
			case Index_GAME:
				bg.penDown();
				pent.penDonw();
				role.penDown(pent);
				break;
			case Index_PAUSE:
				pauseMenu.penDown();
				break;
			case Index_OVER:
				overMenu.penDown();
				break;
			case Index_EQUT:
				equtMenu.penDown();
				break;
			case Index_CJ:
				cjLayer.penDown();
				break;
			case Index_EVERY:
				everyDay.penDown();
				break;
			case Index_PRIZE:
				prizeLayer.penDown();
				break;
			case Index_SLEEP:
				getRestart();
				break;
			}
		}
	}

	/**
	 * While the buy overlay is open, moves are ignored.
	 */
	public void penMove() {
		Index_InGameBuy = false;
		if (Index_BUYMONEY) {
		} else {
			switch (MC.canvasIndex) {
			case Index_GAME:
				pent.penMove();
				role.penMove(pent);
				break;
			case Index_PAUSE:
				pauseMenu.penMove();
				break;
			case Index_EQUT:
				equtMenu.penMove();
				break;
			case Index_CJ:
				cjLayer.penMove();
				break;
			case Index_EVERY:
				everyDay.penMove();
				break;
			}
		}
	}

	/**
	 * Only the loading screen reacts to a release and not to a press.
	 */
	public void penUp() {
		PENDOWN = false;
		Index_InGameBuy = false;
		if (Index_BUYMONEY) {
			buyMoney.penUp();
		} else {
			switch (MC.canvasIndex) {
			case Index_MENU:
				gameMenu.penUp();
				break;
			case Index_GUNZB:
				gunZBLayer.penUp();
				break;
			case Index_LEVEL:
				levelMenu.penUp();
				break;
			case Index_GAME:
				bg.penUp();
				pent.penUp();
				role.penUp(pent);
				break;
			case Index_PAUSE:
				pauseMenu.penUp();
				break;
			case Index_OVER:
				overMenu.penUp();
				break;
			case Index_EQUT:
				equtMenu.penUp();
				break;
			case Index_CJ:
				cjLayer.penUp();
				break;
			case Index_EVERY:
				everyDay.penUp();
				break;
			case Index_PRIZE:
				prizeLayer.penUp();
				break;
			case Index_LOAD:
				loading.penUp();
				break;
			}
		}
	}

	/**
	 * LOCALE_ID 0 gives Chinese button labels; any other value gives English ones. Apart from the
	 * labels, both branches behave the same.
	 */
	public void setWindows(int id, String title) {
		if (MID.LOCALE_ID == 0) {
			if (id == 1 || id == 2) {
				if (MC.canvasIndex == Index_GAME) {
					Index_InGameBuy = true;
				}
			}
			this.win_id = id;
			new AlertDialog.Builder(MID.mid)
					.setTitle(title)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The positive button maps the id to an action: 3 grants item
									// 4, 5 to 7 pass the id unchanged, and 8 to 10 subtract 3, so
									// 9 gives 6. Id 4 only saves.
									switch (FullVar.this.win_id) {
									case 0:
										equtMenu.BuySuccess();
										break;
									case 1:
										gunZBLayer.buyEqul(0);
										break;
									case 2:
										gunZBLayer.buyEqul(1);
										break;
									case 3:
										fullVar.creatSIM(4);
										break;
									case 5:
									case 6:
									case 7:
										creatSIM(FullVar.this.win_id);
										break;
									case 8:
									case 9:
									case 10:
										creatSIM(FullVar.this.win_id - 3);
										break;
									}
									Gdata.SaveData();
									Index_InGameBuy = false;
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Index_InGameBuy = false;
									// On cancel, ids 5 to 7 reopen the backpack choice and 8 to 10
									// reset the pack selection.
									switch (FullVar.this.win_id) {
									case 5:
									case 6:
									case 7:
										equtMenu
												.setEqul("请选择要装备的背包");
										break;
									case 8:
									case 9:
									case 10:
										equtMenu.setPack();
										break;
									}
									Gdata.SaveData();
								}
							}).show();
		} else {
			if (id == 1 || id == 2) {
				if (MC.canvasIndex == Index_GAME) {
					Index_InGameBuy = true;
				}
			}
			this.win_id = id;
			new AlertDialog.Builder(MID.mid)
					.setTitle(title)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									switch (FullVar.this.win_id) {
									case 0:
										equtMenu.BuySuccess();
										break;
									case 1:
										gunZBLayer.buyEqul(0);
										break;
									case 2:
										gunZBLayer.buyEqul(1);
										break;
									case 3:
										fullVar.creatSIM(4);
										break;
									case 5:
									case 6:
									case 7:
										creatSIM(FullVar.this.win_id);
										break;
									case 8:
									case 9:
									case 10:
										creatSIM(FullVar.this.win_id - 3);
										break;
									}
									Gdata.SaveData();
									Index_InGameBuy = false;
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Index_InGameBuy = false;
									switch (FullVar.this.win_id) {
									case 5:
									case 6:
									case 7:
										equtMenu
												.setEqul("Please select backpack to equip");
										break;
									case 8:
									case 9:
									case 10:
										equtMenu.setPack();
										break;
									}
									Gdata.SaveData();
								}
							}).show();
		}
	}

	/**
	 * A Handler built without a Looper binds to the creating thread. Message 0 shows the data
	 * report dialog, and its button only dismisses it.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				AlertDialog.Builder b = new AlertDialog.Builder(MID.mid);
				b.setTitle("数据异常报告");
				b.setMessage("检测到您的游戏数据出现异常，可能造成数据丢失，系统已经自动为您做异常补偿：1、解锁武器。2、金币补偿。");
				b.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}

				});
				b.create().show();
			}
				break;
			}

		}

	};
}

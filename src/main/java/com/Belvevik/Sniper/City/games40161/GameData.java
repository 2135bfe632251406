/*
 * Holds the game's shared state as static fields (level and sub-level, mission type and targets,
 * saved progress, combo counters) along with the per-level spawn tables, and runs enemy waves from
 * them. The constructor loads the first wave's size for the current GameLevel and GameSmalLevel.
 * upData is then called once per tick: it counts down GameNextTime, picks an enemy id, and spawns
 * one enemy every 21 ticks while GameNpcSum is positive. NextBoo is called for each enemy removed;
 * it advances or refills waves and ends the stage. creatTore shows the opening wave or mission
 * text, and creatComboSound gives combo feedback; all of these read GameLevel, GameSmalLevel,
 * GameMooIndex and GameRandBg, which must already index into the tables.
 */
package com.Belvevik.Sniper.City.games40161;

import com.tellerex.tx.TX_Sleep;

import java.util.Random;

public class GameData
{
	

	/**
	 * LEVEL_MAX and LEVEL_SML size the level-by-sub-level save arrays. npcAID, otherZLData and
	 * npcZLData also have 5 outer rows of 6 entries, so GameLevel must stay in 0..4 and
	 * GameSmalLevel in 0..5.
	 */
	public static final int LEVEL_MAX = 5; //等级
	public static final int LEVEL_SML = 6;//小等级
	public static int[][] SaveLevelData;
	
	//游戏数据
	public static final int BOO_NONE = 0;//无任务
	/**
	 * GameMooIndex holds one of BOO_NONE, BOO_KILL or BOO_TIME. NextBoo and creatTore branch on
	 * it, and any other value makes both skip their mission handling.
	 */
	public static final int BOO_KILL = 1;//任务（ 杀死多少僵尸)
	public static final int BOO_TIME = 2;//任务是坚守多少时间
	public static int GameLevel;//当前大关卡数
	public static int GameSmalLevel;//当前的小关卡数
	public static int GameMooIndex;//当前任务类型
	/**
	 * Counted down by NextBoo on every removed enemy while the mission is BOO_KILL; reaching 0
	 * ends the stage.
	 */
	public static int GameMooKill;//任务杀敌数
	public static int GameMooTime;//任务时间
	public static int Lvv;
	public static boolean MOUNT_JUCHI;
	public static boolean MOUNT_SOUND;
	public static int npcTock;
 
    public static int GameRoleonHitTop;//人物当前血上限值
    public static int GameRandBg;//随机背景
    /**
     * Zero-based wave index: wave k spawns npcZLData[level][small][k + 1] enemies, since element 0
     * of each row holds the wave count.
     */
    public static int GameCreatBo;//npc刷怪的波数
    /**
     * Chosen by upData on the tick where GameNextTime equals 1, then reused for every ordinary
     * spawn until it is chosen again.
     */
    public static int CreatRandNpcID;//随机刷怪id
    public static int GameCreatOvedr;//刷怪是否刷完(0:还没有刷完 1:刷完)
    public static int GameHihgtAbcds;//是否打开显示4点信息 0:显示 1:隐藏
    /**
     * Ticks counted while GameNextTime is 0; a spawn is attempted when this passes 20, and then it
     * is reset, giving one attempt per 21 ticks.
     */
    public static int creatSleep;//刷怪的时间间隔（假的）
    /**
     * Per-instance tick counter bumped on every upData; only after it exceeds 200 can an id 12
     * spawn, and that spawn resets it to 0.
     */
    public int creatSmlBossSleep;//刷杀手或或者胖子的时间间隔 200 X n次
    /**
     * Enemies still to spawn in the current wave. This class sets it from npcZLData but never
     * decreases it itself.
     */
    public static int GameNpcSum;//当前波刷怪的个数
    /**
     * Decremented by NextBoo for every enemy removed; a wave is over only when this and GameNpcSum
     * are both 0 or below.
     */
    public static int GameScreenNum;//当前及屏僵尸
    /**
     * Delay in ticks before spawning resumes. NextBoo adds 40 or 30, and upData counts it down and
     * holds it at 0.
     */
    public static int GameNextTime;//距离下次刷怪的时间
    public int randCreat;
    //各背景的刷怪位置：[0]-[1] 横坐标范围，[3] 纵坐标
    public int[][] mapL = { { 300, 450, 200, 300 }, { 350, 460, 240, 300 }, { 350, 550, 160, 300 }, { 240, 500, 360, 400 }, { 300, 450, 200, 300 } };
    //小怪种类ID   0：程教授  1：僵尸少女  2：僵尸老奶奶  3：僵尸小孩 4：僵尸  5：小僵尸  6：僵尸护士 7：美国佬（不打死他加僵尸的血） 8：爆炸僵尸 9：胖子 10：僵尸女孩 11：僵尸男孩 12：杀手僵尸 13：黑人僵尸 14：医生僵尸 15：僵尸队长
    //Boss种类ID（一次只叫出一个）   16：摔角王 17：僵尸怪物海盗（水涸败地时，随机出一个） 18：怪兽老虎， 19：双首僵尸狼  20：大蟒蛇 21：将军王 22：球怪僵尸
    public static int GameOpenSIM;//是否打开模拟器 0:代表关闭 1:代表打开
    public static float Mount_Hua;//手指滑动的距离达到X时可以点一次屏幕
    public static int SaveLeiNumData;//雷的个数
    
    public static int SaveHpNumData;//血包个数
    public static int SaveMoneyData;
    
    public static int t_MoneyOne;//收集的金币
    public static int t_MoneyTwo;//十字弓购买金币
    
    public static final int BUYPRIZEMONEY = 300;//购买道具的点数
    public static final int BUY_HP_MONEY = 500;//购买血包的点数
    public static final int BUY_LEI_MONEY = 1000;//购买雷的点数
    
    public static int SavePrizeNumData;//凤凰个数
    
    public static int[] SaveWepData;//武器解锁个数  0:不解锁 1：解锁    0:刀  1:手枪  2:M249 3:寒冰剑 4:雷击炮 5:GA3 6:巨型大炮 7:强化坦克 8:武装直升机 9:智能匕首 10:自动枪 11:自征导地导 12:超级火箭炮
    public static int[] SaveZDMax;//存储武器弹道最大次数  0:刀  1:手枪  2:M249 3:寒冰剑 4:雷击炮 5:GA3 6:巨型大炮 7:强化坦克 8:武装直升机 9:智能匕首 10:自动枪 11:自征导地导  12:超级火箭炮
    public static int[] SaveWepDZd;//存储武器已经使用的次数 
    public static int[] SaveCjSum;
    
    public static int[][] SaveScoreData;//分数  5个等级6个死法顺序是（摔破了脑袋、残缺死、掠杀、围剿复杂炸死，梦死、焚烧）
    public static int SaveDeadNpcSum;//杀死小怪总个数
    public static int SaveDeadBossSum;//杀死boss和小型boss总个数
    public static int SaveRoleExp;//已经达到的级别
    public static int SaveXunZhangNum;//勋章个数
    public static int SaveFirstHelp;
    public static int[][] SaveTimeData;

    /*凤凰瓮*/
    public static int SavePrizeNum;//领取凤凰瓮数量
    public static int[] SaveEveryMax;//累计的天数
    public static int[][] SaveEveryDay;
    
    
    public static int g_EveryT;//0 表示没有
    
    /**
     * Combo state: creatComboSound raises combo_sum and reloads combo_sleep and combo_sx on every
     * hit.
     */
    public static int combo_sum; //多少连击
    public static int combo_sleep;//时间
    public static double combo_sx;//幅度
    
    
    /**
     * npcAID[level][small] is a row of 5 enemy ids from which upData draws the wave's ordinary
     * enemy type.
     */
    public static int[][][] npcAID;
    public static Random random;
    /**
     * otherZLData[level][small] gives the BOO_TIME duration in seconds at [0] and the BOO_KILL
     * target at [1]. npcZLData[level][small] starts with the wave count, followed by one enemy
     * count per wave.
     */
    public static int[][][] otherZLData, npcZLData;

    /**
     * Starts the first wave with a 40-tick delay. The static tables must be filled and GameLevel
     * and GameSmalLevel set before construction, or the lookup fails.
     */
    public GameData() {
        GameData.GameCreatBo = 0;
        GameData.GameNpcSum = npcZLData[GameData.GameLevel][GameData.GameSmalLevel][GameData.GameCreatBo + 1];
        GameData.GameNextTime = 40;
    }
    
    /**
     * Called once per enemy removed. It updates the kill mission and, once the screen is empty and
     * nothing is left to spawn, either advances to the next wave, refills the current one, or ends
     * the stage.
     */
    public void NextBoo() {
        GameData.GameScreenNum--;
        if (GameData.GameMooIndex == BOO_KILL) {
            --GameData.GameMooKill;
            if (GameData.GameMooKill <= 0) {
            	// Both ending paths reset OverLayer.Index to 0 before switching to the over
            	// screen.
            	OverLayer.Index = 0;
                GameData.GameMooKill = 0;
                FullVar.fullVar.creatIndex(FullVar.Index_OVER);
            }
        }
        if (GameData.GameScreenNum <= 0 && GameData.GameNpcSum <= 0) {
            switch (GameData.GameMooIndex) {
                case BOO_NONE: {
                    // The stage ends after the last wave. For level 0, sub-level 0 the wave count
                    // is 4, so waves 0..3 run and the end comes once GameCreatBo is 3.
                    if (GameData.GameCreatBo >= GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] - 1) {
                    	OverLayer.Index = 0;
                        FullVar.fullVar.creatIndex(FullVar.Index_OVER);
                        
                    }
                    else {
                        ++GameData.GameCreatBo;
                        // The shown number is one-based: moving from index 0 to 1 on level 0,
                        // sub-level 0 gives "Wave: 2/4!" and loads npcZLData[0][0][2] = 9 enemies.
                        TX_Sleep.str_sleep = "Wave: " + (GameData.GameCreatBo + 1) + "/" + GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] + "!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        GameData.GameNextTime += 40;
                        GameData.GameNpcSum = GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][GameData.GameCreatBo + 1];
                        FullVar.fullVar.tm.create(10, 400, 120, 1.0f);
                    }
                    break;
                }
                case BOO_KILL:
                // In mission modes the wave index is not advanced here, so the current wave's
                // count is reloaded after 30 ticks and enemies keep coming until the mission ends.
                case BOO_TIME: {
                    FullVar.fullVar.tm.create(10, 400, 160, 1.0f);
                    GameData.GameNextTime += 30;
                    if (GameData.GameCreatBo < GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] - 1) {
                        GameData.GameNpcSum = GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][GameData.GameCreatBo + 1];
                        break;
                    }
                    // On the last wave index, the count comes from element waveCount - 1; for
                    // level 0, sub-level 0 that is npcZLData[0][0][3] = 9.
                    GameData.GameNpcSum = GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] - 1];
                    break;
                }
            }
           
        }
    }
    
    /**
     * Hit n plays sound 52 + n, so hits 1 to 7 give 53 to 59. From the 8th hit on, the id stays at
     * 59.
     */
    public void creatComboSound()
    {
    	combo_sum++;
    	
    	combo_sx = 3f;
    	combo_sleep = 50;
    	
    	if(combo_sum > 7)
    	{
    			Gdata.sound_creat(59);
    	}
    	else 
    	{
    			Gdata.sound_creat((GameData.combo_sum + 52));
		}

    }
    
    /**
     * Announces the stage goal only when SaveFirstHelp is nonzero. LOCALE_ID 0 selects Chinese
     * text, and any other value selects English.
     */
    public void creatTore() {
        if (GameData.SaveFirstHelp != 0) {
            if (MID.LOCALE_ID == 0) {
                switch (GameData.GameMooIndex) {
                    case BOO_NONE: {
                        TX_Sleep.str_sleep = "Wave: 1/" + GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] + "!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                    case BOO_KILL: {
                        TX_Sleep.str_sleep = "当前任务：杀死" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1] + "个丧尸!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                    case BOO_TIME: {
                        // The duration in seconds is split into minutes and seconds; for example,
                        // 75 gives 1 and 15.
                        TX_Sleep.str_sleep = "当前任务：坚守" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0] / 60 + "分" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0] % 60 + "秒!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                }
            }
            else {
                switch (GameData.GameMooIndex) {
                    case BOO_NONE: {
                        TX_Sleep.str_sleep = "Wave: 1/" + GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] + "!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                    case BOO_KILL: {
                        TX_Sleep.str_sleep = "Mission: Kill" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][1] + "zombies!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                    case BOO_TIME: {
                        TX_Sleep.str_sleep = "Mission: Stand fast" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0] / 60 + "mins" + GameData.otherZLData[GameData.GameLevel][GameData.GameSmalLevel][0] % 60 + "secs!";
                        FullVar.fullVar.tm.create(6, 800, 140, 100.0f);
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Per-tick spawner. While GameNextTime counts down, it picks the enemy id at 1; once the delay
     * is at 0, it spawns one enemy every 21 ticks while GameNpcSum is positive.
     */
    public void upData() {
    	creatSmlBossSleep++;
        GameData.GameNextTime--;
        // The id is picked exactly once per delay, because the countdown passes 1 only once before
        // being held at 0.
        if (GameData.GameNextTime == 1) {
            // On the last wave (GameCreatBo + 1 equals the wave count) every spawn uses id 8; for
            // level 0, sub-level 0 that wave has npcZLData[0][0][4] = 1 enemy.
            if (GameData.GameCreatBo + 1 - GameData.npcZLData[GameData.GameLevel][GameData.GameSmalLevel][0] == 0) {
                GameData.CreatRandNpcID = 8;
            }
            else if (GameData.GameLevel >= 0 && GameData.GameSmalLevel >= 0) {
                // Otherwise the id is drawn from this level's npcAID row at an index from
                // Tools.math_random(random, 0, 3).
                GameData.CreatRandNpcID = GameData.npcAID[GameData.GameLevel][GameData.GameSmalLevel][Tools.math_random(GameData.random, 0, 3)];
            }
            else {
                GameData.CreatRandNpcID = Tools.math_random(GameData.random, 1, 4);
            }
        }
        // Once the delay is spent, each tick counts toward the next spawn attempt.
        if (GameData.GameNextTime <= 0) {
            ++GameData.creatSleep;
            if (GameData.creatSleep > 20) {
                if (GameData.GameNpcSum > 0) {
                    if (GameData.CreatRandNpcID == 8) {
                        // Every spawn in this method takes x from mapL[GameRandBg][0]..[1] and y
                        // from mapL[GameRandBg][3].
                        FullVar.fullVar.nm.create(GameData.CreatRandNpcID, Tools.math_random(GameData.random, mapL[GameData.GameRandBg][0], mapL[GameData.GameRandBg][1]), mapL[GameData.GameRandBg][3]);
                    }
                    else if(creatSmlBossSleep > 200 && Tools.math_random(GameData.random, 0, 50) > 46){
                    	 // Extra id 12 spawn: it needs more than 200 ticks since the last one,
                    	 // plus a draw from math_random(0, 50) above 46.
                    	 FullVar.fullVar.nm.create(12, Tools.math_random(GameData.random, mapL[GameData.GameRandBg][0], mapL[GameData.GameRandBg][1]), mapL[GameData.GameRandBg][3]);
                    	 creatSmlBossSleep = 0;
                    }
                    else {
                    	// randCreat above 19 spawns id 9, 18 or 19 spawns id 14, and anything else
                    	// spawns the chosen id. On level 0 the upper bound is 15 + 2 × sub-level,
                    	// so sub-levels 0 and 1 (bounds 15 and 17) cannot pass either threshold as
                    	// long as math_random stays within its bounds.
                    	if(GameData.GameLevel == 0 && GameData.GameSmalLevel < 4)
                    	 {
                    		 randCreat = Tools.math_random(GameData.random, 0,GameData.GameSmalLevel*2+15 );
                    	 }
                    	else
                    	{
                    		randCreat = Tools.math_random(GameData.random, 0,20);
                    	}
                    	
                        if (randCreat > 19) {
                            FullVar.fullVar.nm.create(9, Tools.math_random(GameData.random, mapL[GameData.GameRandBg][0], mapL[GameData.GameRandBg][1]), mapL[GameData.GameRandBg][3]);
                        }
                        
                        else if(randCreat > 17)
                        {
                        	    // Id 14 spawns 210 pixels higher than the other enemies.
                        	    FullVar.fullVar.nm.create(14, Tools.math_random(GameData.random, mapL[GameData.GameRandBg][0], mapL[GameData.GameRandBg][1]), mapL[GameData.GameRandBg][3] - 210);
                        }
                        else {
                            FullVar.fullVar.nm.create(GameData.CreatRandNpcID, Tools.math_random(GameData.random, mapL[GameData.GameRandBg][0], mapL[GameData.GameRandBg][1]), mapL[GameData.GameRandBg][3]);
                        }
                    }
                }
                // The counter resets even when GameNpcSum is 0, so the next attempt is always 21
                // ticks away.
                GameData.creatSleep = 0;
            }
            // Holds the delay at 0 so the spawn branch keeps running until NextBoo adds more time.
            GameData.GameNextTime = 0;
        }
    }
    
    static {
        // Class-load defaults: counters start at zero, and the save arrays are allocated with the
        // sizes the rest of the code indexes.
        GameData.GameRoleonHitTop = 0;
        GameData.GameCreatOvedr = 0;
        GameData.GameHihgtAbcds = 0;
        GameData.creatSleep = 0;
        GameData.GameNpcSum = 0;
        GameData.GameScreenNum = 0;
        GameData.GameCreatBo = 0;
        GameData.GameNextTime = 0;
        GameData.Mount_Hua = 0.5f;
        GameData.SaveLeiNumData = 0;
        SaveHpNumData = 0;
        GameData.SaveMoneyData = 0;
        t_MoneyOne = 0;
        t_MoneyTwo = 0;
        SavePrizeNumData = 0;
        SaveLevelData = new int[GameData.LEVEL_MAX][GameData.LEVEL_SML];
        GameData.SaveWepData = new int[13];
        GameData.SaveZDMax = new int[13];
        GameData.SaveWepDZd = new int[13];
        GameData.SaveCjSum = new int[13];
        GameData.SaveScoreData = new int[GameData.LEVEL_MAX][GameData.LEVEL_SML];
        GameData.SaveDeadNpcSum = 0;
        GameData.SaveDeadBossSum = 0;
        GameData.SaveRoleExp = 0;
        GameData.SaveXunZhangNum = 0;
        GameData.SaveFirstHelp = 0;
        GameData.SaveTimeData = new int[13][32];
        GameData.SavePrizeNum = 0;
        GameData.SaveEveryMax = new int[50];
        GameData.SaveEveryDay = new int[GameData.LEVEL_MAX][2];
        GameData.g_EveryT = 0;
        GameData.combo_sum = 0;
        GameData.combo_sleep = 0;
        // Starts at 2.0, but every combo hit in creatComboSound sets it to 3.
        GameData.combo_sx = 2.0;
        // Each row lists 5 ids; upData reads only the entries its random index can reach.
        GameData.npcAID = new int[][][] { { { 1, 1, 1, 1, 1 }, { 1, 1, 2, 2, 1 }, { 1, 1, 2, 2, 1 }, { 2, 2, 3, 3, 1 }, { 1, 1, 3, 3, 1 }, { 1, 2, 1, 2, 1 } }, { { 2, 2, 3, 7, 1 }, { 1, 1, 4, 4, 1 }, { 1, 1, 3, 3, 1 }, { 1, 2, 3, 3, 1 }, { 2, 2, 3, 4, 1 }, { 2, 2, 3, 4, 1 } }, { { 1, 2, 7, 3, 1 }, { 1, 2, 7, 3, 1 }, { 1, 2, 7, 3, 1 }, { 1, 2, 7, 3, 1 }, { 2, 3, 7, 4, 1 }, { 1, 3, 7, 4, 1 } }, { { 1, 2, 7, 7, 1 }, { 1, 2, 7, 7, 1 }, { 1, 2, 3, 7, 1 }, { 1, 1, 3, 7, 1 }, { 2, 3, 4, 7, 1 }, { 1, 3, 4, 7, 1 } }, { { 1, 2, 7, 7, 1 }, { 1, 2, 7, 7, 1 }, { 1, 2, 3, 7, 1 }, { 1, 1, 7, 3, 1 }, { 2, 3, 7, 4, 1 }, { 1, 3, 4, 7, 1 } } };
        GameData.random = new Random();
        // Each sub-level row reads as time, kill target, then three more values; for example,
        // level 0, sub-level 1 sets a 75-second hold or a 40-kill mission.
        GameData.otherZLData = new int[][][] { { { 60, 30, 3, 5, 21 }, { 75, 40, 5, 10, 35 }, { 90, 50, 7, 10, 49 }, { 105, 75, 9, 10, 63 }, { 120, 90, 11, 10, 77 }, { 135, 100, 13, 15, 91 } }, { { 150, 110, 14, 15, 98 }, { 165, 130, 18, 15, 126 }, { 180, 150, 24, 15, 168 }, { 195, 170, 30, 15, 210 }, { 210, 190, 32, 15, 224 }, { 225, 210, 36, 15, 252 } }, { { 240, 190, 40, 15, 280 }, { 255, 205, 42, 15, 294 }, { 270, 220, 44, 20, 308 }, { 285, 235, 46, 20, 322 }, { 300, 250, 48, 20, 336 }, { 315, 265, 50, 20, 350 } }, { { 330, 270, 52, 20, 364 }, { 345, 280, 58, 20, 406 }, { 360, 290, 64, 25, 448 }, { 375, 303, 70, 25, 490 }, { 390, 316, 76, 25, 532 }, { 405, 329, 82, 25, 574 } }, { { 420, 342, 88, 25, 616 }, { 435, 355, 94, 25, 658 }, { 450, 368, 100, 25, 700 }, { 465, 382, 106, 30, 742 }, { 480, 395, 112, 30, 784 }, { 495, 408, 118, 30, 826 } } };
        // Each row's length is the wave count plus 1, and the last wave holds 1 enemy. For
        // example, {5, 12, 12, 12, 12, 1} means 5 waves: four of 12 enemies and a final single id
        // 8.
        GameData.npcZLData = new int[][][] { { { 4, 9, 9, 9, 1 }, { 4, 10, 10, 10, 1 }, { 5, 12, 12, 12, 12, 1 }, { 5, 15, 15, 15, 15, 1 }, { 6, 14, 14, 14, 14, 14, 1 }, { 6, 17, 17, 17, 17, 17, 1 } }, { { 7, 16, 16, 16, 16, 16, 16, 1 }, { 7, 18, 18, 18, 18, 18, 18, 1 }, { 8, 17, 17, 17, 17, 17, 17, 17, 1 }, { 8, 18, 18, 18, 18, 18, 18, 18, 1 }, { 9, 17, 17, 17, 17, 17, 17, 17, 17, 1 }, { 9, 19, 19, 19, 19, 19, 19, 19, 19, 1 } }, { { 10, 18, 18, 18, 18, 18, 18, 18, 18, 18, 1 }, { 10, 19, 19, 19, 19, 19, 19, 19, 19, 19, 1 }, { 11, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 1 }, { 11, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 }, { 12, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 1 }, { 12, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 } }, { { 13, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 1 }, { 13, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 }, { 14, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 1 }, { 14, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 }, { 15, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 }, { 15, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 1 } }, { { 16, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 1 }, { 16, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 1 }, { 17, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 1 }, { 17, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 1 }, { 18, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 1 }, { 18, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 22, 1 } } };
    }
}

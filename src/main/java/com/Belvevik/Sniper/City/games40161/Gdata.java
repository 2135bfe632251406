/*
 * Keeps the game's shared audio and saved progress in static state. Background music uses one
 * looping MediaPlayer per track slot. Music_init builds each one on demand, close_Music releases
 * it, and music_id marks the current track. Sound effects live in one SoundPool whose load ids sit
 * in sp_id by slot. Progress is written as a fixed sequence of ints from GameData and FullVar to a
 * main file and a copy file, then read back in exactly the same order, so writers and readers must
 * change together. The money methods keep two check values beside the balance and save after each
 * change.
 */
package com.Belvevik.Sniper.City.games40161;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Every member is static, so this state is shared across the whole process, and the file, asset
 * and media calls all use MID.mid as their Context.
 */
public class Gdata
{
    /**
     * Names of the main save and the copy save in app-private storage; both files hold the same
     * binary int layout.
     */
    public static final String SaveStr = "goojswq.txt";
    public static final String SaveStrCopy = "goojswqcopy.dat";
    
    /**
     * A slot stays null until Music_init builds it and returns to null after close_Music.
     */
    public static MediaPlayer[] mp = new MediaPlayer[4];// 所有的音乐  最多4首歌
    public static int music_id = 0;// 记录当前播放的是哪一首歌
    /**
     * Counts Music_init calls per slot since the player was last released; a slot is built only
     * while this is zero or less and the slot is null, and close_Music resets it to zero.
     */
    public static int[] musicGmax = new int[4];// 音乐资源加载计数
    
    /**
     * Holds MUSIC_OPEN or MUSIC_CLOSE; pause_Music pauses only while it is MUSIC_OPEN.
     */
    public static int MUSIC_MOUNT = 0;//是否暂停该首音乐  0 不暂停
    public static final int MUSIC_OPEN = 0;
    public static final int MUSIC_CLOSE = 1;
    
    /**
     * The pause must come before the state flips, because pause_Music does nothing once
     * MUSIC_MOUNT is MUSIC_CLOSE. Resuming goes through open_Music, which starts the still-built
     * current player again from its paused position.
     */
    public static void MusicMount(){// 切换当前音乐的 暂停/继续
        if(MUSIC_MOUNT==MUSIC_OPEN){// 开音乐 状态 就暂停
            pause_Music();// 暂停该音乐
            MUSIC_MOUNT = MUSIC_CLOSE;// 把音乐状态 赋值成 关闭  
        }else{// 关音乐 状态就继续
            open_Music(music_id);// 继续 当前的音乐
            MUSIC_MOUNT = MUSIC_OPEN;
        }
    }
    
    /**
     * Only slots 0 and 1 have a resource here, so for slots 2 and 3 mp stays null and open_Music
     * skips playback. The count rises on every call, including calls that find the player already
     * built, so a repeat call keeps the existing player.
     */
    public static void Music_init(int num){
        if(musicGmax[num]<=0&&mp[num]==null)
        switch(num){
            case 0:
                mp[0] = MediaPlayer.create(MID.mid, R.drawable.music_0);
                
            break;
            case 1:
                mp[1] = MediaPlayer.create(MID.mid, R.drawable.bg_map3);
                
            break;
        }
        musicGmax[num] += 1;
        
    }
    
    
    /**
     * Writes the save as a flat run of big-endian 4-byte ints with no header, lengths or version.
     * readData can parse it only if it reads the same fields in the same order and every array has
     * the same size as when written. For example, the fourteen single values come first and take
     * 56 bytes, followed by the arrays. Any exception is printed and the rest of the save is
     * skipped, leaving only the part already written.
     */
    public static void SaveData(){
        
        try {
            // MODE_PRIVATE truncates and rewrites the whole file on every save.
            FileOutputStream fos = MID.mid.openFileOutput(SaveStr, Context.MODE_PRIVATE);
            DataOutputStream dos = new DataOutputStream(fos);
            
            dos.writeInt(FullVar.PACK_WOOFD[0]);// wood1
            dos.writeInt(FullVar.PACK_WOOFD[1]);// wood2
            dos.writeInt(GameData.SaveLeiNumData);
            dos.writeInt(GameData.SaveHpNumData);
            dos.writeInt(GameData.SaveMoneyData);
            dos.writeInt(GameData.t_MoneyOne);
            dos.writeInt(GameData.t_MoneyTwo);
            dos.writeInt(GameData.SaveDeadNpcSum);
            dos.writeInt(GameData.SaveDeadBossSum);
            dos.writeInt(GameData.SaveRoleExp);  // 所有杀死NPC的总经验 用来规划级别用 存档
            dos.writeInt(GameData.SaveXunZhangNum);// 存档 勋章总个数
            dos.writeInt(GameData.SaveFirstHelp);//第一次帮助
            dos.writeInt(GameData.Lvv);
            dos.writeInt(GameData.SavePrizeNum);
            
            
            
            // Two-dimensional arrays are written row by row, and every row is treated as having
            // the length of row 0.
            for (int i = 0; i < GameData.SaveLevelData.length; i++) {// 存档 解锁的关卡情况
                for (int j = 0; j < GameData.SaveLevelData[0].length; j++) {
                    dos.writeInt(GameData.SaveLevelData[i][j]);
                }

            }
            
            for (int i = 0; i < GameData.SaveScoreData.length; i++) {// 存档 所有星星的情况
                for (int j = 0; j < GameData.SaveScoreData[0].length; j++) {
                    dos.writeInt(GameData.SaveScoreData[i][j]);
                }

            }
            
            
            // Current load and total ammo alternate per weapon, so SaveZDMax must be at least as
            // long as SaveWepData, and the readers pull them back in the same pairs.
            for (int i = 0; i < GameData.SaveWepData.length; i++) {// 存档 武器的数据
                dos.writeInt(GameData.SaveWepData[i]);// 武器的当前 子弹容量
                dos.writeInt(GameData.SaveZDMax[i]);// 武器的总弹药量
                
            }
            
            for (int i = 0; i < GameData.SaveCjSum.length; i++) {// 存档 每关获得的勋章数量
                 dos.writeInt(GameData.SaveCjSum[i]);
            }
            
            for (int i = 0; i < GameData.SaveWepDZd.length; i++) {// 存档 武器额外携带的子弹量
                dos.writeInt(GameData.SaveWepDZd[i]);
            }
            
            
            
            for (int i = 0; i < GameData.SaveTimeData.length; i++) 
                for (int j = 0; j < GameData.SaveTimeData[0].length; j++) 
                    dos.writeInt(GameData.SaveTimeData[i][j]);// 存档 
                
            
            for (int i = 0; i < GameData.SaveEveryDay.length; i++) 
                for (int j = 0; j < GameData.SaveEveryDay[0].length; j++) 
                    dos.writeInt(GameData.SaveEveryDay[i][j]);// 存档 
            
            
            // The last array and the three single values after it close the file; a new field must
            // sit at the same position in both writers and both readers.
            for (int i = 0; i < GameData.SaveEveryMax.length; i++) {// 存档 杀死NPC每日最大成就值
                dos.writeInt(GameData.SaveEveryMax[i]);
                
            }
            
            dos.writeInt(GameData.g_EveryT);// 存档 全局时间
            
            dos.writeInt(GameData.GameOpenSIM);// 存档 开的第几局

            dos.writeInt(GameData.SavePrizeNumData);// 礼券的数量
            
            dos.close();
            fos.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Writes the identical layout to the second file; only the file name differs from SaveData, so
     * any change to one field list must be repeated here. Among the methods here, only
     * readDataCopy's failure path calls it, and the money methods save through SaveData alone.
     */
    public static void SaveDataCopy(){// 存档2 存档1的备份 可读可写
        try {
            FileOutputStream fos = MID.mid.openFileOutput(SaveStrCopy, Context.MODE_PRIVATE);
            DataOutputStream dos = new DataOutputStream(fos);
            
            dos.writeInt(FullVar.PACK_WOOFD[0]);// wood1
            dos.writeInt(FullVar.PACK_WOOFD[1]);// wood2
            dos.writeInt(GameData.SaveLeiNumData);
            dos.writeInt(GameData.SaveHpNumData);
            dos.writeInt(GameData.SaveMoneyData);
            dos.writeInt(GameData.t_MoneyOne);
            dos.writeInt(GameData.t_MoneyTwo);
            dos.writeInt(GameData.SaveDeadNpcSum);
            dos.writeInt(GameData.SaveDeadBossSum);
            dos.writeInt(GameData.SaveRoleExp);  // 所有杀死NPC的总经验 用来规划级别用 存档
            dos.writeInt(GameData.SaveXunZhangNum);// 存档 勋章总个数
            dos.writeInt(GameData.SaveFirstHelp);//第一次帮助
            dos.writeInt(GameData.Lvv);
            dos.writeInt(GameData.SavePrizeNum);
            
            
            
            for (int i = 0; i < GameData.SaveLevelData.length; i++) {// 存档 解锁的关卡情况
                for (int j = 0; j < GameData.SaveLevelData[0].length; j++) {
                    dos.writeInt(GameData.SaveLevelData[i][j]);
                }

            }
            
            for (int i = 0; i < GameData.SaveScoreData.length; i++) {// 存档 所有星星的情况
                for (int j = 0; j < GameData.SaveScoreData[0].length; j++) {
                    dos.writeInt(GameData.SaveScoreData[i][j]);
                }

            }
            
            
            for (int i = 0; i < GameData.SaveWepData.length; i++) {// 存档 武器的数据
                dos.writeInt(GameData.SaveWepData[i]);// 武器的当前 子弹容量
                dos.writeInt(GameData.SaveZDMax[i]);// 武器的总弹药量
                
            }
            
            for (int i = 0; i < GameData.SaveCjSum.length; i++) {// 存档 每关获得的勋章数量
                 dos.writeInt(GameData.SaveCjSum[i]);
            }
            
            for (int i = 0; i < GameData.SaveWepDZd.length; i++) {// 存档 武器额外携带的子弹量
                dos.writeInt(GameData.SaveWepDZd[i]);
            }
            
            
            
            for (int i = 0; i < GameData.SaveTimeData.length; i++) 
                for (int j = 0; j < GameData.SaveTimeData[0].length; j++) 
                    dos.writeInt(GameData.SaveTimeData[i][j]);// 存档 

            
            for (int i = 0; i < GameData.SaveEveryDay.length; i++) 
                 for (int j = 0; j < GameData.SaveEveryDay[0].length; j++) 
                     dos.writeInt(GameData.SaveEveryDay[i][j]);// 存档 
             
            for (int i = 0; i < GameData.SaveEveryMax.length; i++) {// 存档 杀死NPC每日最大成就值
                dos.writeInt(GameData.SaveEveryMax[i]);
                
            }
            
            dos.writeInt(GameData.g_EveryT);// 存档 全局时间
            
            dos.writeInt(GameData.GameOpenSIM);// 存档 开的第几局
            
            dos.writeInt(GameData.SavePrizeNumData);// 礼券的数量
            
            dos.close();
            fos.close();
            
           
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
   
    /**
     * Overwrites the static fields one by one as it reads, in the order SaveData wrote them. If
     * the file is missing or ends early, the catch runs SaveData, which writes out whatever is in
     * memory at that moment. That is defaults on a first run, or a mix of freshly read and old
     * values if the failure came partway through.
     */
    public static void readData(){
        
        try {
            FileInputStream fis = MID.mid.openFileInput(SaveStr);
            DataInputStream dis = new DataInputStream(fis);
            
            // These two values pick the fire-sound folders in Sound_init, so this read must happen
            // before Sound_init for the saved choice to take effect.
            FullVar.PACK_WOOFD[0] = dis.readInt();// wood1
            FullVar.PACK_WOOFD[1] = dis.readInt();// wood2
            GameData.SaveLeiNumData = dis.readInt();
            GameData.SaveHpNumData = dis.readInt();
            GameData.SaveMoneyData = dis.readInt();// 读档 钱数
            GameData.t_MoneyOne =  dis.readInt();
            GameData.t_MoneyTwo = dis.readInt();
            GameData.SaveDeadNpcSum = dis.readInt();
            GameData.SaveDeadBossSum = dis.readInt();
            GameData.SaveRoleExp = dis.readInt();
            GameData.SaveXunZhangNum = dis.readInt();
            GameData.SaveFirstHelp = dis.readInt();
            GameData.Lvv = dis.readInt();
            GameData.SavePrizeNum = dis.readInt();
            
            for (int i = 0; i < GameData.SaveLevelData.length; i++) {
                for (int j = 0; j < GameData.SaveLevelData[0].length; j++) {
                    GameData.SaveLevelData[i][j] = dis.readInt();
                }

            }
            
            for (int i = 0; i < GameData.SaveScoreData.length; i++) {
                for (int j = 0; j < GameData.SaveScoreData[0].length; j++) {
                    GameData.SaveScoreData[i][j] = dis.readInt();
                }

            }
            
            
            for (int i = 0; i < GameData.SaveWepData.length; i++) {
                GameData.SaveWepData[i] = dis.readInt();
                GameData.SaveZDMax[i] = dis.readInt();
            }
            
            for (int i = 0; i < GameData.SaveCjSum.length; i++) {
                GameData.SaveCjSum[i] = dis.readInt();
           }
            
            for (int i = 0; i < GameData.SaveWepDZd.length; i++) {
                 GameData.SaveWepDZd[i] = dis.readInt();
            }
            
          
            for (int i = 0; i < GameData.SaveTimeData.length; i++) 
                for (int j = 0; j < GameData.SaveTimeData[0].length; j++) 
                    GameData.SaveTimeData[i][j] = dis.readInt();
                
           
           for (int i = 0; i < GameData.SaveEveryDay.length; i++) 
                for (int j = 0; j < GameData.SaveEveryDay[0].length; j++) 
                    GameData.SaveEveryDay[i][j] = dis.readInt();
            
           for (int i = 0; i < GameData.SaveEveryMax.length; i++) 
               GameData.SaveEveryMax[i] = dis.readInt();
            
           GameData.g_EveryT = dis.readInt();
           
           GameData.GameOpenSIM = dis.readInt();
           
           GameData.SavePrizeNumData = dis.readInt();
            
            
            
            dis.close();
            fis.close();
            
        } catch (Exception e) {
            
            SaveData();// 如果没有 就创建存档
            
            e.printStackTrace();
        }
    }
    
    

    /**
     * Same reader against the copy file; on failure it builds the copy from memory through
     * SaveDataCopy, mirroring readData.
     */
    public static void readDataCopy(){// copy2读档
        try {
            FileInputStream fis = MID.mid.openFileInput(SaveStrCopy);
            DataInputStream dis = new DataInputStream(fis);
            
            FullVar.PACK_WOOFD[0] = dis.readInt();// wood1
            FullVar.PACK_WOOFD[1] = dis.readInt();// wood2
            
            GameData.SaveLeiNumData = dis.readInt();
            GameData.SaveHpNumData = dis.readInt();
            GameData.SaveMoneyData = dis.readInt();// 读档 钱数
            GameData.t_MoneyOne =  dis.readInt();
            GameData.t_MoneyTwo = dis.readInt();
            GameData.SaveDeadNpcSum = dis.readInt();
            GameData.SaveDeadBossSum = dis.readInt();
            GameData.SaveRoleExp = dis.readInt();
            GameData.SaveXunZhangNum = dis.readInt();
            GameData.SaveFirstHelp = dis.readInt();
            GameData.Lvv = dis.readInt();
            GameData.SavePrizeNum = dis.readInt();
            
            for (int i = 0; i < GameData.SaveLevelData.length; i++) {
                for (int j = 0; j < GameData.SaveLevelData[0].length; j++) {
                    GameData.SaveLevelData[i][j] = dis.readInt();
                }

            }
            
            for (int i = 0; i < GameData.SaveScoreData.length; i++) {
                for (int j = 0; j < GameData.SaveScoreData[0].length; j++) {
                    GameData.SaveScoreData[i][j] = dis.readInt();
                }

            }
            
            
            for (int i = 0; i < GameData.SaveWepData.length; i++) {
                GameData.SaveWepData[i] = dis.readInt();
                GameData.SaveZDMax[i] = dis.readInt();
            }
            
            for (int i = 0; i < GameData.SaveCjSum.length; i++) {
                GameData.SaveCjSum[i] = dis.readInt();
           }
            
            for (int i = 0; i < GameData.SaveWepDZd.length; i++) {
                 GameData.SaveWepDZd[i] = dis.readInt();
            }
            
            
            for (int i = 0; i < GameData.SaveTimeData.length; i++) 
                for (int j = 0; j < GameData.SaveTimeData[0].length; j++) 
                    GameData.SaveTimeData[i][j] = dis.readInt();
            
            for (int i = 0; i < GameData.SaveEveryDay.length; i++) 
                for (int j = 0; j < GameData.SaveEveryDay[0].length; j++) 
                    GameData.SaveEveryDay[i][j] = dis.readInt();
                 
            for (int i = 0; i < GameData.SaveEveryMax.length; i++) 
                    GameData.SaveEveryMax[i] = dis.readInt();
                 
            GameData.g_EveryT = dis.readInt();
                
            GameData.GameOpenSIM = dis.readInt();
           
            GameData.SavePrizeNumData = dis.readInt();
            
            dis.close();
            fis.close();
            
           
        } catch (Exception e) {
            
            SaveDataCopy();// 如果没有 就创建 存档2 【备份】
            
            e.printStackTrace();
        }
    }
    
    /**
     * The balance is guarded by two shadow values holding twice and four times it; if neither
     * shadow divides back to the balance, the balance is reset from t_MoneyOne first. Example:
     * balance 100 with shadows 200 and 400; if only the balance changes to 999, both shadows give
     * 100, so it is reset to 100. Adding 50 then gives 150 with shadows 300 and 600, and the
     * result is saved.
     */
    public static void g_addMoney(int addData){
        
        // For balances above 536870911 the times-four shadow wraps in int arithmetic and no longer
        // divides back, so the check then holds only through t_MoneyOne.
        if(!(GameData.t_MoneyOne/2==GameData.SaveMoneyData||GameData.t_MoneyTwo/4==GameData.SaveMoneyData))// 金钱校验值不一致 以 t_MoneyOne 为准
            GameData.SaveMoneyData = GameData.t_MoneyOne/2;
        GameData.SaveMoneyData += addData;
        GameData.t_MoneyOne = GameData.SaveMoneyData*2;// 赋 校验值
        GameData.t_MoneyTwo = GameData.SaveMoneyData*4;
        SaveData();
    }
    
    /**
     * Applies the same repair to the in-memory balance without saving it, then reports whether the
     * balance covers the price; an equal amount is enough, so 100 against a price of 100 gives
     * true.
     */
    public static boolean g_getAnyMoney(int anyData){// 有足够的金钱购买
        if(!(GameData.t_MoneyOne/2==GameData.SaveMoneyData||GameData.t_MoneyTwo/4==GameData.SaveMoneyData))// 金钱校验值不一致 以 t_MoneyOne 为准
            GameData.SaveMoneyData = GameData.t_MoneyOne/2;
        if(GameData.SaveMoneyData>=anyData)
            return true;
        return false;
    }
    
    /**
     * No balance check happens here, so subtracting more than the balance leaves it negative; both
     * shadows are then rebuilt from the new value and the save is written.
     */
    public static void g_subMoney(int subData){// 扣钱
        if(!(GameData.t_MoneyOne/2==GameData.SaveMoneyData||GameData.t_MoneyTwo/4==GameData.SaveMoneyData))// 金钱校验值不一致 以 t_MoneyOne 为准
            GameData.SaveMoneyData = GameData.t_MoneyOne/2;
        GameData.SaveMoneyData -= subData;
        GameData.t_MoneyOne = GameData.SaveMoneyData*2;
        GameData.t_MoneyTwo = GameData.SaveMoneyData*4;
        SaveData();
    }
    
    
    /**
     * Switching to a different slot releases the current player first, so this method keeps at
     * most one built player at a time. Example: with slot 0 playing, open_Music(1) releases slot
     * 0, builds slot 1, sets it looping and starts it. Calling it again with the current slot
     * neither rebuilds nor restarts a playing track, and it starts a paused one.
     */
    public static void open_Music(int music){// 开一个背景音乐   他是循环播放的 肯定要手动暂停或者手动关闭
        
        if(music!=music_id){// 切换了背景音乐
            if(mp[music_id]!=null){
                close_Music();
            }
        }

        music_id = music;

        Music_init(music_id);

        // Stays null for slots without a resource; nothing plays then, but music_id has still
        // moved to the requested slot.
        if (mp[music_id] != null) {
            mp[music_id].setLooping(true);

            if (!mp[music_id].isPlaying())
                mp[music_id].start();
        }

    }
    
    /**
     * Does nothing while MUSIC_MOUNT is MUSIC_CLOSE or when the current slot has no player; a
     * paused player keeps its position for a later start.
     */
    public static void pause_Music(){// 暂停当前背景音乐
        
        if(mp[music_id]!=null&&MUSIC_MOUNT==MUSIC_OPEN){
            if(mp[music_id].isPlaying())
                mp[music_id].pause();
        }
    }
    
    public static void close_Music(){// 停止并释放当前背景音乐
        if(mp[music_id]!=null){
            // stop is called only on a playing player, and release follows in either case; the
            // slot is then cleared because a released player must not be used again.
            if(mp[music_id].isPlaying())
                mp[music_id].stop();
            mp[music_id].release();
            musicGmax[music_id] = 0;// 重置初始化数量 【保证下次能构建】
            mp[music_id] = null;
        }
    }
    
    
    /**
     * Slot numbers are fixed ids that sound_creat and sound_pause index by; slots not listed here
     * stay 0, which sound_creat treats as no sound.
     */
    public static void Sound_init(int id) {// 本游戏所有 声音音效
        // A pool of up to 40 simultaneous streams. Every sound is loaded once here, and the id
        // argument is not used. A pool left by an earlier call is released first.
        if (sp != null)
            sp.release();
        // The arguments are the stream limit, the audio stream type and a source quality value.
        sp = new SoundPool(40, AudioManager.STREAM_MUSIC, 100);

        // Slots 0 and 2 load the same file name from two folders chosen by the saved PACK_WOOFD
        // values, so changing those values needs another Sound_init to change the sound.
        sp_id[0] = sp.load(createSoundByStream("sod_fire", FullVar.PACK_WOOFD[0]), 1);

        sp_id[1] = sp.load(createSoundByStream("sod_shangdan"), 1);// 枪装膛

        sp_id[2] = sp.load(createSoundByStream("sod_fire", FullVar.PACK_WOOFD[1]), 1);

        sp_id[4] = sp.load(createSoundByStream("null"), 1);// 没有子弹 声音

        sp_id[5] = sp.load(createSoundByStream("sod_danke"), 1);

        sp_id[6] = sp.load(createSoundByStream("huan"), 1);// 换弹声音

        // npc 在死掉的时候 的 叫声
        sp_id[10] = sp.load(createSoundByStream("npc_over_0"), 1);
        sp_id[11] = sp.load(createSoundByStream("npc_over_1"), 1);
        sp_id[12] = sp.load(createSoundByStream("npc_over_2"), 1);

        sp_id[20] = sp.load(createSoundByStream("buy_bullet"), 1);// 购买子弹

        sp_id[21] = sp.load(createSoundByStream("npconhit_0"), 1);
        sp_id[22] = sp.load(createSoundByStream("npconhit_1"), 1);

        // npc 被打中的声音
        sp_id[30] = sp.load(createSoundByStream("npchit0"), 1);
        sp_id[31] = sp.load(createSoundByStream("npchit1"), 1);
        sp_id[32] = sp.load(createSoundByStream("npchit2"), 1);

        sp_id[35] = sp.load(createSoundByStream("npctock_0"), 1);
        sp_id[36] = sp.load(createSoundByStream("npctock_1"), 1);
        sp_id[37] = sp.load(createSoundByStream("npctock_2"), 1);
        sp_id[38] = sp.load(createSoundByStream("npctock_3"), 1);

        sp_id[39] = sp.load(createSoundByStream("in_game"), 1);

        sp_id[40] = sp.load(createSoundByStream("boss_die"), 1);

        sp_id[41] = sp.load(createSoundByStream("block"), 1);// 格挡墙 硬碰硬声音

        sp_id[42] = sp.load(createSoundByStream("coin_add"), 1);// 金钱声音

        sp_id[43] = sp.load(createSoundByStream("openlevel"), 1);// 打开关卡的声音

        sp_id[44] = sp.load(createSoundByStream("add_hp"), 1);// 加血声音

        sp_id[45] = sp.load(createSoundByStream("lei_ball"), 1);// 加炸弹声音

        sp_id[46] = sp.load(createSoundByStream("m_enter_0"), 1);

        sp_id[47] = sp.load(createSoundByStream("game_alert_0"), 1);

        sp_id[48] = sp.load(createSoundByStream("upgrade_stock"), 1);

        sp_id[49] = sp.load(createSoundByStream("mission_success"), 1);

        sp_id[50] = sp.load(createSoundByStream("button"), 1);

        sp_id[51] = sp.load(createSoundByStream("menu_dankong"), 1);

        sp_id[52] = sp.load(createSoundByStream("choujiang"), 1);// 抽奖

        sp_id[53] = sp.load(createSoundByStream("fit_0"), 1);

        // 连击声音
        sp_id[54] = sp.load(createSoundByStream("combo_1"), 1);
        sp_id[55] = sp.load(createSoundByStream("combo_2"), 1);
        sp_id[56] = sp.load(createSoundByStream("combo_3"), 1);
        sp_id[57] = sp.load(createSoundByStream("combo_4"), 1);
        sp_id[58] = sp.load(createSoundByStream("combo_5"), 1);
        sp_id[59] = sp.load(createSoundByStream("combo_6"), 1);
        sp_id[60] = sp.load(createSoundByStream("combo_7"), 1);
    }

    public static void sound_creat(int id) {// 播放音效 已释放的(sp_id 为 0)或音效关闭时不播放
        if (sp_id[id] != 0) {
            if (!GameData.MOUNT_SOUND) {
                // Plays once at full volume on both channels, with priority 1, no loop and normal
                // rate. The returned stream id replaces the one stored before for this slot, so
                // sound_pause reaches only the latest playback of that slot.
                sp_stream[id] = sp.play(sp_id[id], 1, 1, 1, 0, 1);
            }

        }
    }

    /**
     * Uses sp directly, so Sound_init must have run first; a slot never played still holds stream
     * 0.
     */
    public static void sound_pause(int id) {
        sp.pause(sp_stream[id]);
    }

    /**
     * Unloads the sounds but keeps the pool itself; Sound_init must run again before anything
     * plays, and it releases this pool then.
     */
    public static void close_Sound() {// 释放音效 同时清空 sp_id 里面的索引值
        for (int i = 0; i < sp_id.length; i++) {
            if (sp_id[i] != 0) {
                sp.unload(sp_id[i]);// 释放池
                sp_id[i] = 0;// 重置
            }
        }
    }

    /**
     * Sound ids by slot: 100 entries, of which Sound_init fills a subset up to slot 60, and 0
     * means nothing is loaded.
     */
    public static int[] sp_id = new int[100];
    // The stream that sound_creat last started for each slot, which sound_pause stops.
    public static int[] sp_stream = new int[100];

    public static SoundPool sp;

    /**
     * Returns null after printing the error when the asset cannot be opened; "button", for
     * example, opens sound/button.ogg. openFd works only for assets stored uncompressed in the
     * package.
     */
    public static AssetFileDescriptor createSoundByStream(String file) {// 本应用内播放音乐
        AssetFileDescriptor sound = null;
        AssetManager am = MID.mid.getAssets();// 用AssetManager
        String pathname = "sound/" + file + ".ogg";
        try {
            // 打开指定音乐文件
            sound = am.openFd(pathname);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sound;
    }
    
    /**
     * Same as the one-argument version but inside a numbered folder: wood 2 with file sod_fire
     * opens sound/sod_2/sod_fire.ogg.
     */
    public static AssetFileDescriptor createSoundByStream(String file,int wood) {// 本应用内播放音乐
        AssetFileDescriptor sound = null;
        AssetManager am = MID.mid.getAssets();// 用AssetManager
        String pathname = "sound/sod_"+wood+"/" + file + ".ogg";
        try {
            // 打开指定音乐文件
            sound = am.openFd(pathname);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sound;
    }
    
    
}

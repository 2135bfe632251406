/*
 * Stand-in for the ad union SDK (outside code, not rebuilt): it registers the interstitial adapter
 * this project ships and shows it; banners, rating and offer walls only log.
 */
package com.raldalin.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garsario.shellad.ui.MoreGameActivity;
import com.raldalin.interstitial.InterstitialPlayhaven;
import com.raldalin.util.InterstitialUtil;

public class Adunion {
    private static final String TAG = "Adunion";
    private static Adunion instance;
    private Context context;

    public static synchronized Adunion getInstance(Context ctx) {
        if (instance == null) {
            instance = new Adunion();
            new InterstitialPlayhaven().init(ctx);
        }
        instance.context = ctx;
        return instance;
    }

    public void showBannerAd(int position) {
        Log.i(TAG, "banner " + position + ": no banner network ships here");
    }

    public void showInterstitialAd(String tag) {
        Log.i(TAG, "interstitial " + tag);
        if (context instanceof Activity) {
            InterstitialUtil.getInstance(context).showInterstitial((Activity) context);
        }
    }

    public void linkTo(String link) {
        if ("moregame".equals(link)) {
            Intent intent = new Intent(context, MoreGameActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            Log.i(TAG, "linkTo " + link + ": not rebuilt here");
        }
    }
}

package com.raldalin.interstitial;

import android.app.Activity;
import android.content.Context;

/** Base of the interstitial networks the ad union shows. */
public abstract class InterstitialAdapter {
    public abstract void init(Context ctx);

    public abstract void show(Activity ctx);

    public abstract void destroy(Activity ctx);
}

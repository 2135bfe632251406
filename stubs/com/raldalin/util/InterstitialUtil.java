/* Stand-in for the ad union SDK's interstitial registry (outside code, not rebuilt). */
package com.raldalin.util;

import android.app.Activity;
import android.content.Context;

import com.raldalin.interstitial.InterstitialAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class InterstitialUtil {
    private static InterstitialUtil instance;
    private final Map<String, InterstitialAdapter> adapters = new LinkedHashMap<String, InterstitialAdapter>();

    public static synchronized InterstitialUtil getInstance(Context ctx) {
        if (instance == null) {
            instance = new InterstitialUtil();
        }
        return instance;
    }

    public void addSupportInterstitial(String name, InterstitialAdapter adapter) {
        adapters.put(name, adapter);
    }

    public void showInterstitial(Activity activity) {
        for (InterstitialAdapter adapter : adapters.values()) {
            adapter.show(activity);
        }
    }
}

/*
 * Shows Playhaven interstitial content, cycling through a fixed comma-separated list of placement
 * names. init reads the token and secret through PropertyUtil. Only when both are non-empty and
 * the Playhaven request class can be loaded does it set the PHConfig credentials, build the
 * placement array and register this adapter under "playhaven" with InterstitialUtil. show reads
 * placeList, so it needs a successful init first. It posts to the activity's UI thread, picks a
 * placement, and sends a content request whose delegate only logs the outcome.
 */
package com.raldalin.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.raldalin.util.InterstitialUtil;
import com.raldalin.util.PropertyUtil;
import com.playhaven.src.common.PHAPIRequest;
import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;

import java.util.StringTokenizer;

import org.json.JSONObject;

public class InterstitialPlayhaven extends InterstitialAdapter {
    private String TAG = "Joy_" + InterstitialPlayhaven.class.getSimpleName();
    private Context mAppContext;
    private String mPlaceMent;
    private String mPlayhavenToken;
    private String mPlayhavenSecret;
    /**
     * Placement names, split by getPlaceList; with this value placeList has 7 entries.
     */
    private String mAllPlace = "game_launch,level_complete,level_failed,level_up,main_menu,pause_menu,store_open";
    private String[] placeList;
    /**
     * Index of the next placement, carried across show calls.
     */
    private int mCycleParam = 0;

    /**
     * The array is sized by the token count, and a token that is blank after trimming leaves a
     * null slot but still advances the index.
     */
    private void getPlaceList() {
        StringTokenizer tokenizer = new StringTokenizer(mAllPlace, ",");
        placeList = new String[tokenizer.countTokens()];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            String place = tokenizer.nextToken().trim();
            if (place != null && !place.equals("")) {
                placeList[i] = place;
            }
            i++;
        }
    }

    private void getPlaceMent() {
        // Resets before reading, so with 7 places calls 1 to 7 use indexes 0 to 6 and call 8 uses
        // index 0 again.
        if (mCycleParam == placeList.length) {
            mCycleParam = 0;
        }
        mPlaceMent = placeList[mCycleParam];
        mCycleParam++;
        Log.e(TAG, mPlaceMent);
    }

    @Override
    public void destroy(Activity ctx) {
        Log.i(TAG, "Destroy Complete");
    }

    @Override
    public void init(Context ctx) {
        mAppContext = ctx.getApplicationContext();
        mPlayhavenToken = PropertyUtil.getProperty(mAppContext, "playhaven_token", "");
        mPlayhavenSecret = PropertyUtil.getProperty(mAppContext, "playhaven_secret", "");
        if (!"".equals(mPlayhavenToken) && !"".equals(mPlayhavenSecret)) {
            Log.i(TAG, "playhaven_token: " + mPlayhavenToken);
            Log.i(TAG, "playhaven_secret: ***");
            try {
                // If the Playhaven SDK class is absent, init returns before setting credentials or
                // registering, so this adapter is never offered.
                Class.forName("com.playhaven.src.publishersdk.content.PHPublisherContentRequest");
                PHConfig.token = mPlayhavenToken;
                PHConfig.secret = mPlayhavenSecret;
                getPlaceList();
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "Exception:" + e.getMessage());
                return;
            }
            InterstitialUtil.getInstance(mAppContext).addSupportInterstitial("playhaven", this);
            Log.i(TAG, "Init Complete");
        } else {
            Log.e(TAG, "PlayhavenToken or PlayhavenSecret is not exist");
        }
    }

    /**
     * Holds the most recent request, and each show call replaces it.
     */
    PHPublisherContentRequest request;

    @Override
    public void show(final Activity ctx) {
        // Placement selection, request creation and sending all happen inside this Runnable on the
        // UI thread.
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Try to show interstitial ad");
                // A one-entry list uses mAllPlace whole instead of cycling through the array.
                if (1 == placeList.length) {
                    mPlaceMent = mAllPlace;
                } else {
                    getPlaceMent();
                }
                request = new PHPublisherContentRequest(ctx, mPlaceMent);
                // The delegate only logs, so a failed request has no retry or fallback.
                request.setDelegate(new PHAPIRequest.Delegate() {

                    @Override
                    public void requestFailed(PHAPIRequest request, Exception error) {
                        Log.e(TAG, "Playhaven request failed");
                    }

                    @Override
                    public void requestSucceeded(PHAPIRequest request, JSONObject response) {
                        Log.e(TAG, "Playhaven request succeeded");
                    }
                });
                request.send();
            }
        });
    }
}

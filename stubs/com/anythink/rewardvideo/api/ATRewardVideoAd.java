/*
 * Stand-in for the TopOn rewarded-video ad (an ad service, not rebuilt here): an ad loads once
 * ATSDK was initialised, and showing a loaded ad grants its reward and closes it.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd";
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = ATSDK.isInited();
        Log.d(TAG, "load " + placementId + " " + (ready ? "loaded" : "failed"));
        if (ready) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed("ATSDK is not initialised");
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        if (!ready) {
            return;
        }
        ready = false;
        Log.d(TAG, "show " + placementId + " scenario " + scenario);
        listener.onReward();
        listener.onRewardedVideoAdClosed();
    }
}

/*
 * Wraps one TopOn rewarded-video ad object in a singleton that is created on first use.
 * initContext must come before initTtAd, which builds the ad with the stored activity and attaches
 * a listener. Before that, loadAd does nothing and showRewardVideo answers status "1". The
 * listener reports each earned reward to JS as showRewardedAdBack with status "0", and it starts
 * loading the next ad when a shown one closes.
 */
package utils;

import android.app.Activity;
import android.util.Log;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import demo.JSBridge;

/**
 * Rewarded video through TopOn: created after the SDKs start, loaded after login, and loaded
 * again each time a shown ad closes.
 */
public class TZTopOn {
    private static final String TAG = "TZTopOn";
    private static final String REWARD_PLACEMENT_ID = "YOUR_TOPON_REWARD_PLACEMENT_ID";
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static TZTopOn instance;
    private Activity mActivity;
    private ATRewardVideoAd mRewardVideoAd;

    public static TZTopOn getInstance() {
        if (instance == null) {
            instance = new TZTopOn();
        }
        return instance;
    }

    public void initContext(Activity activity) {
        mActivity = activity;
    }

    public void initTtAd() {
        mRewardVideoAd = new ATRewardVideoAd(mActivity, REWARD_PLACEMENT_ID);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(String error) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + error);
            }

            @Override
            public void onReward() {//发放奖励
                // Success answer to JS; AdTest expects it as
                // {"type":"showRewardedAdBack","status":"0"}.
                JSBridge.CallBackToJS(JSBridge.encodeCallBackResult("showRewardedAdBack", "0"));
            }

            @Override
            public void onRewardedVideoAdClosed() {//关闭后加载下一个
                // false means nothing is loaded if an ad is already ready.
                loadAd(false);
            }
        });
    }

    /**
     * Loads an ad when none is ready, or always when force is true.
     */
    public void loadAd(boolean force) {
        // No ad object means nothing happens; force=false skips the load while an ad is ready;
        // force=true loads regardless.
        if (mRewardVideoAd != null && (force || !mRewardVideoAd.isAdReady())) {
            mRewardVideoAd.load();
        }
    }

    public void showRewardVideo(int scenario) {
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            // The scenario number is passed on as a string, e.g. 3 becomes "3".
            mRewardVideoAd.show(mActivity, String.valueOf(scenario));
        } else {//没有可播放的广告
            // The not-ready case answers "1" at once, so JS gets an answer whether or not an ad
            // plays.
            JSBridge.CallBackToJS(JSBridge.encodeCallBackResult("showRewardedAdBack", "1"));
        }
    }
}

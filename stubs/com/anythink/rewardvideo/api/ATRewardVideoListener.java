/*
 * Stand-in for the TopOn rewarded-video listener (an ad service, not rebuilt here).
 */
package com.anythink.rewardvideo.api;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(String error);

    void onReward();

    void onRewardedVideoAdClosed();
}

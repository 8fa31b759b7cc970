// Stand-in for the gartevan ad SDK, which can't be had here: the reward video's callbacks.
package com.gartevan.sdk.reward;

import com.gartevan.sdk.util.AdError;

public interface RewardVideoListener {
    void onLoadLowPriorityFail();

    void onReward();

    void onAdLoad();

    void onAdShow();

    void onAdExpose();

    void onAdClick();

    void onVideoComplete();

    void onVideoError(String msg);

    void onVideoClose(long playedMs);

    void onAdClose();

    void onError(AdError error);
}

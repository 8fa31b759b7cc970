// Stand-in for the gartevan ad SDK, which can't be had here: makes a reward video ad.
package com.gartevan.sdk.reward;

import android.app.Activity;

public class RewardVideoFactory {
    public static RewardVideoAdRef getRewardVideoAd(Activity activity, RewardVideoListener listener) {
        return new RewardVideoAdRef(listener);
    }
}

// Stand-in for the gartevan ad SDK, which can't be had here: makes a standard interstitial.
package com.gartevan.sdk.interstitial;

import android.app.Activity;

public class InterstitialAdFactory {
    public static InterstitialAdRef getInterstitialAd(Activity activity, InterstitialAdListener listener,
                                                      boolean first, boolean second) {
        return new InterstitialAdRef(activity, listener);
    }
}

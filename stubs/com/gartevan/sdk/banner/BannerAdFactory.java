// Stand-in for the gartevan ad SDK, which can't be had here: makes a banner that loads at once.
package com.gartevan.sdk.banner;

import android.app.Activity;

public class BannerAdFactory {
    public static BannerAdRef getBannerAd(Activity activity, BannerAdListener listener, boolean autoShow) {
        return new BannerAdRef(activity, listener);
    }
}

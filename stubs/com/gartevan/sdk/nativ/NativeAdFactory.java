// Stand-in for the gartevan ad SDK, which can't be had here: makes a native ad.
package com.gartevan.sdk.nativ;

import android.app.Activity;

public class NativeAdFactory {
    public static NativeAdRef getNativeAd(Activity activity, NativeListener listener) {
        return new NativeAdRef(activity, listener);
    }
}

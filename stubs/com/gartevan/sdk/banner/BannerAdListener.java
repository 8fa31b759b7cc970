// Stand-in for the gartevan ad SDK, which can't be had here: the banner's callbacks.
package com.gartevan.sdk.banner;

public interface BannerAdListener {
    void onCreate();

    void onLoadLowPriorityFail();

    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String info);

    void onAdClick();
}

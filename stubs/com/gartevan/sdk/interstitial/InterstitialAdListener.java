// Stand-in for the gartevan ad SDK, which can't be had here: the interstitial's callbacks.
package com.gartevan.sdk.interstitial;

import com.gartevan.sdk.util.AdError;

public interface InterstitialAdListener {
    void onLoadLowPriorityFail();

    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}

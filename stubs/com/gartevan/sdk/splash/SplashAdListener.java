// Stand-in for the gartevan ad SDK, which can't be had here: the splash ad's callbacks.
package com.gartevan.sdk.splash;

import com.gartevan.sdk.util.AdError;

public interface SplashAdListener {
    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onLoadLowPriorityFail();
}

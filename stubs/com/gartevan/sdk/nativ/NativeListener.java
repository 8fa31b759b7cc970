// Stand-in for the gartevan ad SDK, which can't be had here: the native ad's callbacks.
package com.gartevan.sdk.nativ;

import android.view.View;

import com.gartevan.sdk.util.AdError;

public interface NativeListener {
    void onADLoaded(NativeADDataRef data);

    void onADLoaded(View view);

    void onLoadLowPriorityFail();

    void onNoAD(AdError error);
}

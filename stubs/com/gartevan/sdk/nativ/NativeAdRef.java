// Stand-in for the gartevan ad SDK's native ad, which can't be had here. loadAD() calls back later
// on the main looper with the ad as data or as a plain placeholder View, as MobAdManager chooses,
// or onNoAD with no fill.
package com.gartevan.sdk.nativ;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;

public class NativeAdRef {
    private final Activity mActivity;
    private final NativeListener mListener;

    NativeAdRef(Activity activity, NativeListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MobAdManager manager = MobAdManager.getInstance();
            if (!manager.fills()) {
                mListener.onNoAD(new AdError(204, "no native ad"));
            } else if (manager.nativeAsView()) {
                TextView view = new TextView(mActivity);
                view.setText("Ad\nNative ad view");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(40, 90, 200));
                view.setPadding(40, 80, 40, 80);
                mListener.onADLoaded(view);
            } else {
                mListener.onADLoaded(new NativeADDataRef("Ad", "Native ad data"));
            }
        });
    }
}

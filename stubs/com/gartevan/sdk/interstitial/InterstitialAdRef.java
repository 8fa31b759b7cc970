// Stand-in for the gartevan ad SDK's standard interstitial, which can't be had here. loadAd() calls
// back later on the main looper with onADReceive, or onNoAD with no fill; showAd() shows a plain
// placeholder dialog: onADOpened and onADExposure, "Open" → onADClicked, closing → onADClosed.
package com.gartevan.sdk.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;

public class InterstitialAdRef {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final InterstitialAdListener mListener;

    InterstitialAdRef(Activity activity, InterstitialAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (MobAdManager.getInstance().fills()) {
                mListener.onADReceive();
            } else {
                mListener.onNoAD(new AdError(204, "no interstitial ad"));
            }
        });
    }

    public void showAd() {
        new AlertDialog.Builder(mActivity)
                .setTitle("Ad")
                .setMessage("Interstitial ad")
                .setPositiveButton("Open", (dialog, which) -> mListener.onADClicked())
                .setNegativeButton("Close", null)
                .setOnDismissListener(dialog -> mListener.onADClosed())
                .show();
        mHandler.post(() -> {
            mListener.onADOpened();
            mListener.onADExposure();
        });
    }
}

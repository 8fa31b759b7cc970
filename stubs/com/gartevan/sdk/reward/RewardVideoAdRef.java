// Stand-in for the gartevan ad SDK's reward video, which can't be had here. loadAd() calls back later
// on the main looper with onAdLoad (isReady() then true), or onError with no fill. showAd() shows a
// plain placeholder "video" dialog: onAdShow, onAdExpose; after VIDEO_MS, onVideoComplete, onReward,
// onAdClose; closed before that, onVideoClose(ms played), onAdClose.
package com.gartevan.sdk.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;

public class RewardVideoAdRef {
    public static final long VIDEO_MS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RewardVideoListener mListener;
    private boolean mReady = false;

    RewardVideoAdRef(RewardVideoListener listener) {
        mListener = listener;
    }

    public void loadAd(int timeoutMs) {
        mHandler.post(() -> {
            mReady = MobAdManager.getInstance().fills();
            if (mReady) {
                mListener.onAdLoad();
            } else {
                mListener.onError(new AdError(204, "no reward video ad"));
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity) {
        mReady = false;
        long start = SystemClock.uptimeMillis();
        boolean[] played = {false};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Reward video playing")
                .setNegativeButton("Close", null)
                .setOnDismissListener(d -> {
                    if (!played[0]) {
                        mHandler.removeCallbacksAndMessages(null);
                        mListener.onVideoClose(SystemClock.uptimeMillis() - start);
                        mListener.onAdClose();
                    }
                })
                .show();
        mHandler.post(() -> {
            mListener.onAdShow();
            mListener.onAdExpose();
        });
        mHandler.postDelayed(() -> {
            played[0] = true;
            dialog.dismiss();
            mListener.onVideoComplete();
            mListener.onReward();
            mListener.onAdClose();
        }, VIDEO_MS);
    }
}

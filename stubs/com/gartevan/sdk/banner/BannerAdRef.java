// Stand-in for the gartevan ad SDK's banner, which can't be had here. It loads when made and calls
// back later on the main looper: onAdReady, onCreate (getAdView() then gives a plain bar with the
// word "Ad"), onAdShow; with no fill, onAdFailed.
package com.gartevan.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.LogUtil;

public class BannerAdRef {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mAdView;

    BannerAdRef(Activity activity, BannerAdListener listener) {
        mHandler.post(() -> {
            if (!MobAdManager.getInstance().fills()) {
                listener.onAdFailed("no banner ad");
                return;
            }
            listener.onAdReady();
            TextView bar = new TextView(activity);
            bar.setText("Ad");
            bar.setGravity(Gravity.CENTER);
            bar.setTextColor(Color.BLACK);
            bar.setBackgroundColor(Color.rgb(250, 210, 60));
            bar.setMinWidth(600);
            bar.setPadding(0, 30, 0, 30);
            bar.setOnClickListener(v -> listener.onAdClick());
            mAdView = bar;
            listener.onCreate();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return mAdView;
    }

    public void setRefresh(int seconds) {
        LogUtil.d("banner refresh every " + seconds + "s");
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
        mAdView = null;
    }
}

// Stand-in for the gartevan ad SDK's splash ad, which can't be had here. It shows a plain
// placeholder with the title and content, then calls back later on the main looper: present,
// exposure, a tick each second with the time left, and dismissal after SPLASH_MS. With no fill:
// onNoAD, then onLoadLowPriorityFail.
package com.gartevan.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.util.AdError;

public class SplashAdFactory {
    public static final long SPLASH_MS = 3000;

    public static void startSplashAd(Activity activity, SplashAdParams params, SplashAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!MobAdManager.getInstance().fills()) {
            handler.post(() -> {
                listener.onNoAD(new AdError(204, "no splash ad"));
                listener.onLoadLowPriorityFail();
            });
            return;
        }
        TextView view = new TextView(activity);
        view.setText(params.getTitle() + "\n" + params.getContent());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(28);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(200, 80, 20));
        handler.post(() -> {
            activity.setContentView(view);
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long left = SPLASH_MS; left > 0; left -= 1000) {
            long millisUntilFinished = left;
            handler.postDelayed(() -> listener.onADTick(millisUntilFinished), SPLASH_MS - left);
        }
        handler.postDelayed(listener::onADDismissed, SPLASH_MS);
    }
}

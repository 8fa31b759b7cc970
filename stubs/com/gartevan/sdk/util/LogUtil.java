// Stand-in for the gartevan ad SDK's logger, which can't be had here: it writes to android.util.Log.
package com.gartevan.sdk.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "MobAd";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

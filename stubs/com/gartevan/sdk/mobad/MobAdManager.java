// Stand-in for the gartevan ad SDK's manager, which can't be had here. It keeps and logs what it is
// given, and holds the three choices that the real SDK takes from its server: native or standard
// interstitials, native ads as data or as a View, and whether ads fill at all. Only tests and runs
// call the setters.
package com.gartevan.sdk.mobad;

import android.content.Context;

import com.gartevan.sdk.util.LogUtil;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    private Context mContext;
    private MobAdInitParams mInitParams;
    private LocalParams mLocalParams;
    private boolean mNativeInterstitial = false;
    private boolean mNativeAsView = false;
    private boolean mFill = true;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void attachBaseContext(Context context) {
        mContext = context;
        LogUtil.i("attachBaseContext " + context.getClass().getName());
    }

    public void onCreate() {
        LogUtil.i("onCreate");
    }

    public void init(MobAdInitParams initParams, LocalParams localParams) {
        mInitParams = initParams;
        mLocalParams = localParams;
        LogUtil.i("init " + initParams + " | " + localParams);
    }

    public boolean useNativeInterstitial() {
        return mNativeInterstitial;
    }

    public boolean nativeAsView() {
        return mNativeAsView;
    }

    public boolean fills() {
        return mFill;
    }

    public void setUseNativeInterstitial(boolean nativeInterstitial) {
        mNativeInterstitial = nativeInterstitial;
    }

    public void setNativeAsView(boolean nativeAsView) {
        mNativeAsView = nativeAsView;
    }

    public void setFill(boolean fill) {
        mFill = fill;
    }
}

/*
 * Application subclass that hands itself to MobAdManager before MultiDex.install. It then runs the
 * manager's onCreate in every process. Only in the main process does it store the static instance
 * and initialize UnionManager and StatictiscManager with BuildConfig values.
 */
package com.gartevan.game;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.gartevan.game.utils.DemoUtil;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.statictisc.StatictiscManager;
import com.gartevan.union.UnionManager;

public class MyApplication extends Application {
    private static MyApplication mApp;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MobAdManager.getInstance().attachBaseContext(this);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobAdManager.getInstance().onCreate();
        // Android runs Application.onCreate once in each process of the app; outside the main
        // process mApp stays null, so getInstance returns null there.
        if (DemoUtil.isMainProcess(this)) {
            mApp = this;
            UnionManager.init(this, BuildConfig.appSecretOrAppId, false);
            StatictiscManager.init(this, BuildConfig.gameId, BuildConfig.channerId, BuildConfig.VERSION_NAME, false);
        }
    }

    public static MyApplication getInstance() {
        return mApp;
    }

}

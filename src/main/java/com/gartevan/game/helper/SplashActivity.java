/*
 * Launch screen that, on Android 6.0 and later, first checks the phone-state and external-storage
 * permissions and requests any that are missing. Once they are granted, it initializes
 * MobAdManager from BuildConfig and requests a splash ad, then starts UnityPlayerActivity. The
 * canJump flag ties the ad callbacks to the activity lifecycle: a dismissal or low-priority
 * failure moves on at once while the activity is resumed, otherwise the jump waits for the next
 * onResume. If permissions are denied, the app's system settings page opens and this screen
 * finishes.
 */
package com.gartevan.game.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gartevan.game.BuildConfig;
import com.gartevan.game.UnityPlayerActivity;
import com.gartevan.sdk.mobad.LocalParams;
import com.gartevan.sdk.mobad.LocalParamsType;
import com.gartevan.sdk.mobad.MobAdInitParams;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.splash.SplashAdFactory;
import com.gartevan.sdk.splash.SplashAdListener;
import com.gartevan.sdk.splash.SplashAdParams;
import com.gartevan.sdk.util.AdError;
import com.gartevan.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    /**
     * onPause clears it and onResume sets it; next() reads it to jump now or to defer the jump to
     * onResume.
     */
    public boolean canJump = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permission requests exist only from API 23, so older devices go straight to the
        // ad.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0以上动态获取权限
            checkAndRequestPermission();
        } else {
            // android 6.0以下无需动态申请权限
            fetchSplashAD();
        }
    }

    /**
     * 6.0以上需要动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        String[] requestPerssions = null;
        // Collects only the permissions not yet granted, so the system dialog asks just for those.
        List<String> lackedPermission = new ArrayList<>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            fetchSplashAD();// 开屏广告加载 这里可以更改为自己的开屏广告
        } else {
            requestPerssions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPerssions);
            // 1024 is the request code that onRequestPermissionsResult checks before accepting the
            // result.
            this.requestPermissions(requestPerssions, 1024);
        }
    }

    /**
     * Returns true for an empty array, because the loop then finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 动态权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome (wrong code or one denial) shows a toast, opens this package's details
        // page in system settings, and finishes, so neither the ad nor the game starts in this
        // launch.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {

            fetchSplashAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    private void fetchSplashAD() {
        // MobAdManager receives its ids before the splash request is made.
        initSdk();

        fetchSDKSplashAD();
    }

    private void initSdk() {
        // The first assignment is the fallback when umChannel matches none of the three strings;
        // with the current BuildConfig the second branch is taken.
        LocalParamsType localParamsType = LocalParamsType.OPPO;
        if (BuildConfig.umChannel.equals("oppo")) {
            localParamsType = LocalParamsType.OPPO;
        } else if (BuildConfig.umChannel.equals("vivo")) {
            localParamsType = LocalParamsType.VIVO;
        } else if (BuildConfig.umChannel.equals("f4399")) {
            localParamsType = LocalParamsType.F4399;
        }
        // 初始化SDK
        LocalParams localParams = new LocalParams.Builder(localParamsType)
                .setAppId(BuildConfig.appId)
                .setBannerId(BuildConfig.bannerId)
                .setInterstitialId(BuildConfig.interstitialId)
                .setRewardVideoId(BuildConfig.rewardVideoId)
                .setNativieId(BuildConfig.nativeId)
                .setSplashId(BuildConfig.splashId)
                .build();
        // Uses the same game id, channel and version values that MyApplication passes to
        // StatictiscManager.
        MobAdInitParams mobAdInitParams = new MobAdInitParams.Builder()
                .setGameId(BuildConfig.gameId)
                .setChannel(BuildConfig.channerId)
                .setVersion(BuildConfig.VERSION_NAME)
                .setContext(this)
                .setDebug(BuildConfig.DEBUG)
                .build();
        MobAdManager.getInstance().init(mobAdInitParams, localParams);
    }

    private void fetchSDKSplashAD() {
        SplashAdParams splashAdParams = new SplashAdParams.Builder()
                .setTitle(BuildConfig.splashTitle)
                .setContent(BuildConfig.splashContent)
                .build();
        SplashAdFactory.startSplashAd(this, splashAdParams, new SplashAdListener() {
            @Override
            public void onADExposure() {
            }

            /**
             * 启动页点击回调
             */
            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long arg0) {
            }

            /**
             * 启动页关闭回调
             */
            @Override
            public void onADDismissed() {
                next();
            }

            /**
             * 失败
             */
            @Override
            public void onNoAD(AdError error) {
                // A missing ad is only logged; leaving this screen depends on onADDismissed or
                // onLoadLowPriorityFail calling next().
                LogUtil.i(error.toString());
            }

            /**
             * 启动页加载回调
             */
            @Override
            public void onADPresent() {
            }

            @Override
            public void onLoadLowPriorityFail() {
                next();
            }
        });
    }

    /**
     * If the activity is resumed (canJump true) it jumps now. Otherwise it sets canJump so that
     * the next onResume sees true and performs the jump.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(this, UnityPlayerActivity.class));
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a next() that arrived while paused: that call only set the flag, so the jump
        // happens here.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys are consumed and return true, which keeps Back from closing the splash or
        // permission flow.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //do nothing
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

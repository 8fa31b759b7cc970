/*
 * Checks SplashActivity's path from launch to the game. setup() makes the activity ask for two
 * permissions, and the test answers that request by hand. If they are granted, it initialises the
 * SDK, shows a placeholder with the splash title and content, and starts UnityPlayerActivity and
 * finishes only after SplashAdFactory.SPLASH_MS of looper time. If they are denied, it shows a
 * toast, opens the app's settings page and finishes without the game. Time moves only when the
 * main looper is idled, so each effect is checked right after the idle that allows it.
 */
package com.gartevan.game.helper;

import static android.os.Looper.getMainLooper;
import static com.gartevan.game.Logs.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartevan.game.BuildConfig;
import com.gartevan.game.UnityPlayerActivity;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.splash.SplashAdFactory;
import com.gartevan.sdk.util.LogUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * answer() grants exactly these two and reports one result for each; any other permission the
     * activity asks for stays ungranted.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    @Before
    public void launch() {
        // Fill is reset here because MobAdManager is a single shared instance and
        // noAdEndsTheSplashAtOnce turns it off.
        MobAdManager.getInstance().setFill(true);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        Intent request = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the permission request as a started activity with this action.
        // Reading it also removes it, so later getNextStartedActivity calls see only what comes
        // after.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
    }

    private void answer(int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        }
        // The request code here is fixed at 1024, whereas Launch reads it from the recorded
        // request. The results array repeats result once for each of the two permissions.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{result, result});
        // idle() runs what the answer posts now but nothing delayed, so the SPLASH_MS timer is
        // still pending after it.
        shadowOf(getMainLooper()).idle();
    }

    private Intent gameIntent() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If nothing was started, next is null and this line throws NullPointerException instead
        // of giving an assertion message.
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void grantedPermissionsPlayTheSplashThenOpenTheGame() {
        answer(PackageManager.PERMISSION_GRANTED);
        assertTrue(logged(LogUtil.TAG, "init game=" + BuildConfig.gameId + " channel=" + BuildConfig.channerId));
        assertTrue(logged(LogUtil.TAG, "VIVO app=" + BuildConfig.appId));
        TextView placeholder = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(BuildConfig.splashTitle + "\n" + BuildConfig.splashContent, placeholder.getText().toString());
        // Right after the answer the game must not have started yet; it waits for the splash
        // timer.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashAdFactory.SPLASH_MS));
        Intent next = gameIntent();
        assertTrue(splash.isFinishing());
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        // The game screen's first content child is the UnityPlayer that
        // UnityPlayerActivity.onCreate sets.
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void deniedPermissionOpensTheSettingsAndNotTheGame() {
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + BuildConfig.APPLICATION_ID, settings.getDataString());
        assertTrue(splash.isFinishing());
        // Even after the splash time has passed nothing more starts, so the denied path never
        // reaches the game.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashAdFactory.SPLASH_MS));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashEndingWhilePausedOpensTheGameOnResumeAndBackIsSwallowed() {
        answer(PackageManager.PERMISSION_GRANTED);
        // onKeyDown returning true means Back was consumed, and the activity keeps running.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        controller.pause();
        // The timer runs out while the activity is paused. The game is not started then but only
        // after resume.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashAdFactory.SPLASH_MS));
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        gameIntent();
    }

    @Test
    public void noAdEndsTheSplashAtOnce() {
        MobAdManager.getInstance().setFill(false);
        answer(PackageManager.PERMISSION_GRANTED);
        // With fill off, the splash ends during the answer's idle, with no SPLASH_MS wait before
        // the game starts.
        assertTrue(logged(LogUtil.TAG, "no splash ad"));
        gameIntent();
        assertTrue(splash.isFinishing());
    }
}

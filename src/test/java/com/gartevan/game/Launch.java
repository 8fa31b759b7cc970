/*
 * Runs the whole app under Robolectric as one scripted session rather than a check. It finds the
 * launcher activity from the manifest and answers its permission request by hand. It then advances
 * the main looper past the splash and opens the game screen from the intent the splash started.
 * Last, it calls AdsHelper in the order the game's scripts would. Ad objects post their callbacks
 * to the main looper, so every call is followed by play(), which runs whatever has come due.
 */
package com.gartevan.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gartevan.game.helper.AdsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The app's start, not a test (mvn -q test -Dtest=Launch): the launcher's activity from the manifest,
 * its permissions granted, the splash played into the game, then the game's scripts' calls on
 * AdsHelper. With -Drobolectric.logging=stdout
 * the app's log goes to the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the run follows whichever activity the
        // manifest names as launcher. asSubclass throws at once if that class is not an Activity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and it is during these that
        // the permission request is made.
        Activity splash = Robolectric.buildActivity(main, launcher).setup().get();

        ShadowActivity shadow = shadowOf(splash);
        shadow.getNextStartedActivity(); // the system's permission screen, which the user answers
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The grant is recorded on the application before the callback, so any later permission
        // check agrees with the result. The results array is all zeros, and 0 is
        // PERMISSION_GRANTED, so every entry counts as granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        play(Duration.ofSeconds(4));
        // If the splash has not ended within the four seconds, nothing has been started and next
        // is null.
        Intent next = shadow.getNextStartedActivity();
        System.out.println("== game screen: " + next);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();

        System.out.println("== AdsHelper.Init, ShowBannerAd");
        AdsHelper.Init(game);
        play(Duration.ZERO);
        AdsHelper.ShowBannerAd();
        play(Duration.ZERO);
        System.out.println("== AdsHelper.PlayInteractionAd, then the player closes it");
        AdsHelper.PlayInteractionAd();
        play(Duration.ZERO);
        // Dismissing the dialog stands for the player closing the interstitial.
        // InterstitialAdRef's dismiss listener then calls onADClosed.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        play(Duration.ZERO);
        System.out.println("== AdsHelper.LoadVideoAd, PlayVideoAd, watched to the end");
        AdsHelper.LoadVideoAd();
        play(Duration.ZERO);
        AdsHelper.PlayVideoAd();
        // The video dialog closes by itself after RewardVideoAdRef.VIDEO_MS, as AdsHelperTest
        // shows. Six seconds covers that only if VIDEO_MS is at most 6000.
        play(Duration.ofSeconds(6));
    }

    /**
     * Moves the main looper's clock forward by time and runs every task that falls due.
     * Duration.ZERO runs only the tasks that are already due.
     */
    private static void play(Duration time) {
        shadowOf(getMainLooper()).idleFor(time);
    }
}

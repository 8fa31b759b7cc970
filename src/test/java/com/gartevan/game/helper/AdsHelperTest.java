/*
 * Exercises AdsHelper's static entry points on a real game activity. MobAdManager's switches pick
 * the path: fill or no fill, standard or native interstitial, native ad as data or as a View. Ad
 * objects answer by posting to the main looper, so each load or show is followed by idle() before
 * its result is checked. Messages to Unity are observed as log lines under the tag "Unity", and
 * SDK steps as lines under LogUtil.TAG. Each test starts with AdsHelper's statics and the switches
 * reset, since both would otherwise carry over from the previous test.
 */
package com.gartevan.game.helper;

import static android.os.Looper.getMainLooper;
import static com.gartevan.game.Logs.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartevan.game.UnityPlayerActivity;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.reward.RewardVideoAdRef;
import com.gartevan.sdk.util.LogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The game's scripts' part: AdsHelper called on the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private final MobAdManager sdk = MobAdManager.getInstance();
    private UnityPlayerActivity game;

    @Before
    public void openGameInAFreshProcess() throws Exception {
        // Static state outlives a test in Robolectric's sandbox; a new process starts without it.
        for (String name : new String[]{"mActivity", "nativeADDataRef", "nativeView"}) {
            // The fields are looked up by name, so renaming any of them in AdsHelper makes every
            // test fail here with NoSuchFieldException.
            Field field = AdsHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            // The receiver is null because the fields are static.
            field.set(null, null);
        }
        sdk.setUseNativeInterstitial(false);
        sdk.setNativeAsView(false);
        sdk.setFill(true);
        // The activity is built without an intent. setup() runs the full cycle up to resume, so
        // the content view then holds the UnityPlayer as its only child.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private void init() {
        AdsHelper.Init(game);
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Matches a Unity message by method name. For example, unityGot("OnRewardADSuccess") looks for
     * "SdkManager.OnRewardADSuccess()" under the tag "Unity".
     */
    private static boolean unityGot(String method) {
        return logged("Unity", "SdkManager." + method + "()");
    }

    @Test
    public void bannerLiesBottomCentreOverTheGameUntilRemoved() {
        init();
        AdsHelper.ShowBannerAd();
        idle();
        // Shown again without a removal: the earlier banner goes, one stays.
        AdsHelper.ShowBannerAd();
        idle();
        FrameLayout content = game.findViewById(android.R.id.content);
        // The two children are the UnityPlayer at index 0 and a single banner at index 1. A count
        // of three would mean the first banner had been left in place.
        assertEquals(2, content.getChildCount());
        TextView banner = (TextView) content.getChildAt(1);
        assertEquals("Ad", banner.getText().toString());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        // No idle() comes before this check, so the removal has to take effect at once, leaving
        // only the UnityPlayer.
        AdsHelper.RemoveBannerAd();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void bannerBeforeInitOnlyLogs() {
        AdsHelper.ShowBannerAd();
        idle();
        // Before Init, the call is expected only to log; the unchanged child count shows that no
        // banner was added.
        assertTrue(logged(LogUtil.TAG, "mActivity is null"));
        assertEquals(1, ((FrameLayout) game.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void standardInterstitialShowsOnceLoadedAndReloadsAfterClosing() {
        init();
        AdsHelper.PlayInteractionAd();
        idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Interstitial ad", shadowOf(ad).getMessage().toString());

        // The log is cleared so that the ready line found below belongs to the reload after
        // closing, not to the first load.
        ShadowLog.clear();
        ad.dismiss();
        idle();
        assertTrue(logged(LogUtil.TAG, "onAdClose"));
        assertTrue(logged(LogUtil.TAG, "onAdReady"));
    }

    @Test
    public void interstitialBranches() {
        // Nothing loaded: nothing shows and a new load starts.
        sdk.setFill(false);
        init();
        ShadowLog.clear();
        AdsHelper.PlayInteractionAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(logged(LogUtil.TAG, "mInterstitialAd.loadAd"));

        // Switching to native while fill is still off: the native load runs and logs, and still no
        // dialog appears.
        sdk.setUseNativeInterstitial(true);
        ShadowLog.clear();
        AdsHelper.PlayInteractionAd();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(logged(LogUtil.TAG, "initRealyNativeInterstitial:loadAD"));

        // Native data: a dialog with the ad's text; its dismissal starts the next load.
        sdk.setFill(true);
        // The native ad has to be ready after init() alone, because the dialog is checked without
        // idling after PlayInteractionAd.
        init();
        AdsHelper.PlayInteractionAd();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Native ad data", shadowOf(dialog).getMessage().toString());
        ShadowLog.clear();
        dialog.dismiss();
        idle();
        assertTrue(logged(LogUtil.TAG, "initRealyNativeInterstitial:loadAD"));

        // Native View: a dialog that holds the view.
        sdk.setNativeAsView(true);
        init();
        AdsHelper.PlayInteractionAd();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View view = shadowOf(dialog).getView();
        // The text matches the view that NativeAdRef builds, so the dialog holds that very view.
        assertEquals("Ad\nNative ad view", ((TextView) view).getText().toString());
    }

    @Test
    public void fullRewardVideoRewardsTheGameAndLoadsAnother() {
        init();
        AdsHelper.LoadVideoAd();
        idle();
        AdsHelper.PlayVideoAd();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowLog.clear();
        // Running the looper for the video's full length lets it finish. The dialog then closes,
        // and Unity hears of success only, never of failure.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAdRef.VIDEO_MS));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(unityGot("OnRewardADSuccess"));
        assertFalse(unityGot("OnRewardADFailed"));
        assertTrue(logged(LogUtil.TAG, "请求视频广告成功"));
    }

    @Test
    public void rewardFailsWithoutAnAdOrWhenClosedEarly() {
        sdk.setFill(false);
        init();
        // With no fill, playing fails at once: Unity is told without any idle and no dialog
        // appears.
        AdsHelper.PlayVideoAd();
        assertTrue(unityGot("OnRewardADFailed"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        sdk.setFill(true);
        init();
        ShadowLog.clear();
        AdsHelper.PlayVideoAd();
        idle();
        // Closing the dialog before VIDEO_MS counts as failure. Running out the rest of the time
        // afterwards must not bring a late success.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertTrue(unityGot("OnRewardADFailed"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(RewardVideoAdRef.VIDEO_MS));
        assertFalse(unityGot("OnRewardADSuccess"));
    }
}

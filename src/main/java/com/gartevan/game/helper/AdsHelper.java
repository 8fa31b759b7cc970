/*
 * Static ad controller for the Unity activity: Init stores the activity, prepares the banner
 * container and starts loading an interstitial and a reward video. ShowBannerAd replaces any
 * current banner and attaches the SDK's view at the bottom centre of the activity's content frame.
 * Interstitials follow MobAdManager.useNativeInterstitial: either native data or a native view
 * shown in a DialogHelper dialog, or a standard interstitial gated by isReady. Reward video
 * outcomes are forwarded to the Unity object "SdkManager", and each outcome rebuilds the video ad.
 * All state is static and shared across calls, so Init must run before the other public methods.
 */
package com.gartevan.game.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gartevan.sdk.banner.BannerAdFactory;
import com.gartevan.sdk.banner.BannerAdListener;
import com.gartevan.sdk.banner.BannerAdRef;
import com.gartevan.sdk.interstitial.InterstitialAdFactory;
import com.gartevan.sdk.interstitial.InterstitialAdListener;
import com.gartevan.sdk.interstitial.InterstitialAdRef;
import com.gartevan.sdk.mobad.DialogHelper;
import com.gartevan.sdk.mobad.MobAdManager;
import com.gartevan.sdk.nativ.NativeADDataRef;
import com.gartevan.sdk.nativ.NativeAdFactory;
import com.gartevan.sdk.nativ.NativeAdRef;
import com.gartevan.sdk.nativ.NativeListener;
import com.gartevan.sdk.reward.RewardVideoAdRef;
import com.gartevan.sdk.reward.RewardVideoFactory;
import com.gartevan.sdk.reward.RewardVideoListener;
import com.gartevan.sdk.util.AdError;
import com.gartevan.sdk.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class AdsHelper {

    //为视频广告申明一个接口类
    private static RewardVideoAdRef mRewardVideoAd;
    //为插屏广告申明一个接口类
    private static InterstitialAdRef mInterstitialAd;
    /**
     * nativeAdRef is the native loader; nativeADDataRef and nativeView hold the last loaded ad in
     * its data or view form, and useData tells playRealyNativeInterstitial which of the two to
     * read.
     */
    private static NativeAdRef nativeAdRef;
    private static NativeADDataRef nativeADDataRef;
    private static View nativeView;
    private static boolean useData = true;
    /**
     * Activity given to Init and used by every factory and dialog; ShowBannerAd,
     * initRealyInterstitial and initVideo return early while it is null.
     */
    private static Activity mActivity;
    /**
     * Set by the standard interstitial's receive and no-ad callbacks, cleared when an ad is shown.
     * It gates showAd in playRealyInterstitial.
     */
    private static boolean isReady = false;

    /**
     * initBanner must come first, because the banner's onCreate callback adds its view to
     * mBannerContainer.
     */
    public static void Init(Activity activity) {
        mActivity = activity;
        initBanner();
        initInterstitial();
        initVideo();
    }

    //首先申明SDKBanner对象
    private static BannerAdRef mSDKBanner;

    //广告条Banner容器
    private static FrameLayout mBannerContainer;

    //广告条Banner
    private static View mBannerView;

    //广告条Banner参数
    private static FrameLayout.LayoutParams mLayoutParams;

    /**
     * Requests no ad; it only caches the content FrameLayout and wrap-content layout params
     * anchored bottom-centre, which are reused for every banner.
     */
    private static void initBanner() {
        //添加广告条
        mBannerContainer = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        //添加广告条，建议普通参数，不需要设置大小
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Destroys and detaches any earlier banner, then builds a new one. Its view is attached only
     * when the SDK's onCreate callback hands it over.
     */
    public static void ShowBannerAd() {
        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }
        // Tearing down the previous banner first keeps repeated calls from stacking several banner
        // views in the container.
        RemoveBannerAd();
        //创建广告条，
        mSDKBanner = BannerAdFactory.getBannerAd(mActivity, new BannerAdListener() {

            /**
             * 当广告渲染后回调，此时可以获得View
             */
            @Override
            public void onCreate() {
                LogUtil.d("onCreate: ");
                mBannerView = mSDKBanner.getAdView();
                if (mBannerView != null) {
                    // A view that still has a parent must be detached first, since
                    // ViewGroup.addView throws IllegalStateException for a child that already has
                    // one.
                    if (mBannerView.getParent() != null) {
                        ViewGroup vp = (ViewGroup) mBannerView.getParent();
                        if (vp != null) {
                            vp.removeView(mBannerView);
                        }
                    }
                    mBannerContainer.addView(mBannerView, mLayoutParams);
                }
            }

            @Override
            public void onLoadLowPriorityFail() {
                //低优先级广告加载失败
            }

            /**
             * 广告请求成功，等待展示
             */
            @Override
            public void onAdReady() {
                LogUtil.d("onAdReady");
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdClose() {
                LogUtil.d("onAdClosed");
            }

            /**
             * 广告展示时回调
             */
            @Override
            public void onAdShow() {
                LogUtil.d("onAdShow");
            }

            /**
             * 广告请求失败时调用
             *
             * @param info 错误信息
             */
            @Override
            public void onAdFailed(String info) {
                LogUtil.d("reason: " + info);
            }

            /**
             * 广告被点击时调用
             */
            @Override
            public void onAdClick() {
                LogUtil.d("onAdClick");
            }

        }, true);
        mSDKBanner.setRefresh(30);
    }


    /**
     * Does nothing before the first banner exists. mBannerView is not cleared, so a later call
     * simply repeats removeView on an already detached view.
     */
    public static void RemoveBannerAd() {
        if (mSDKBanner != null) {
            mSDKBanner.destroyAd();
        }
        if (mBannerView == null) {
            return;
        }
        mBannerContainer.removeView(mBannerView);
    }

    /**
     * Shared by both native dialog types: closing a native interstitial dialog immediately starts
     * loading the next one.
     */
    private static DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            initInterstitial();
        }
    };

    /**
     * PlayInteractionAd checks the same useNativeInterstitial flag, so loading and playing always
     * pick the same kind of interstitial while that flag is unchanged.
     */
    private static void initInterstitial() {
        if (MobAdManager.getInstance().useNativeInterstitial()) {
            initRealyNativeInterstitial();
        } else {
            initRealyInterstitial();
        }
    }

    /**
     * Each call builds a new native loader. The SDK reports the result through one of the two
     * onADLoaded overloads, which decides whether data or a view is stored.
     */
    private static void initRealyNativeInterstitial() {
        LogUtil.i("initRealyNativeInterstitial:loadAD");
        nativeAdRef = NativeAdFactory.getNativeAd(mActivity, new NativeListener() {

            /**
             * 返回广告对象，此回调用于广告加载后
             */
            @Override
            public void onADLoaded(NativeADDataRef datas) {
                // The most recent load decides the form. An earlier unshown item of the other form
                // stays stored but is not read while useData points the other way.
                useData = true;
                nativeADDataRef = datas;
                LogUtil.i("initRealyNativeInterstitial:" + datas);
            }

            /**
             * 返回广告View，此回调用于广告加载后
             */
            @Override
            public void onADLoaded(View datas) {
                useData = false;
                nativeView = datas;
                LogUtil.i("initRealyNativeInterstitial:" + datas);
            }

            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.i("initRealyNativeInterstitial onLoadLowPriorityFail:");
            }

            /**
             * 广告请求失败 回调
             */
            @Override
            public void onNoAD(AdError error) {
                // On failure the stored fields keep their values; after a show they are null, so
                // the next PlayInteractionAd starts another load instead of showing.
                LogUtil.i("initRealyNativeInterstitial error:" + error);
            }
        });
        nativeAdRef.loadAD();
    }

    private static void initRealyInterstitial() {
        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }
        // Each call replaces mInterstitialAd with a new object, so listener calls to
        // mInterstitialAd.loadAd act on the newest instance.
        mInterstitialAd = InterstitialAdFactory.getInterstitialAd(mActivity, new InterstitialAdListener() {

            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.d("onLoadLowPriorityFail");
            }

            @Override
            public void onADReceive() {
                LogUtil.d("onAdReady");
                // isReady is the only signal playRealyInterstitial uses; it turns true here and
                // false on onNoAD or when an ad is shown.
                isReady = true;
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtil.d("onNoAD");
                isReady = false;
                LogUtil.d("onAdFailed:" + "errMsg=" + (error != null ? error.getErrorMsg() : ""));
            }

            @Override
            public void onADOpened() {
                LogUtil.d("onAdShow");
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                LogUtil.d("onAdClick");
                // A click or close starts the next load on the same object, and its onADReceive
                // sets isReady again.
                mInterstitialAd.loadAd();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtil.d("onAdClose");
                mInterstitialAd.loadAd();
            }
        }, true, false);

        // First load; isReady stays false until onADReceive arrives, so an immediate
        // PlayInteractionAd only triggers another initInterstitial.
        mInterstitialAd.loadAd();
        LogUtil.d("mInterstitialAd.loadAd");
    }


    public static void PlayInteractionAd() {
        if (MobAdManager.getInstance().useNativeInterstitial()) {
            playRealyNativeInterstitial();
        } else {
            playRealyInterstitial();
        }
    }

    /**
     * Shows whichever form useData selects and then nulls it, so one loaded ad is shown at most
     * once; the dialog's dismissListener loads the next. With nothing stored it starts a load and
     * shows nothing for this request.
     */
    private static void playRealyNativeInterstitial() {
        LogUtil.d("playRealyNativeInterstitial");
        if (useData) {
            if (nativeADDataRef != null) {
                LogUtil.d("playRealyNativeInterstitial nativeADDataRef");
                DialogHelper.createNativeDialog(mActivity, nativeADDataRef);
                DialogHelper.showNativeDialog(dismissListener);
                nativeADDataRef = null;
            } else {
                initInterstitial();
                LogUtil.d("playRealyNativeInterstitial nativeADDataRef 请先加载");
            }
        } else {
            if (nativeView != null) {
                LogUtil.d("playRealyNativeInterstitial nativeView");
                DialogHelper.createNativeViewDialog(mActivity, nativeView);
                DialogHelper.showNativeViewDialog(dismissListener);
                nativeView = null;
            } else {
                initInterstitial();
                LogUtil.d("playRealyNativeInterstitial nativeView 请先加载");
            }
        }
    }

    private static void playRealyInterstitial() {
        // A shown ad is spent: isReady stays false until the next load reports success.
        if (isReady) {
            isReady = false;
            mInterstitialAd.showAd();
        } else {
            // This request is dropped: nothing is shown now, and a fresh interstitial object
            // begins loading for the next call.
            initInterstitial();
            LogUtil.d("请先加载");
        }
    }

    /**
     * Creates a new reward video object each time and starts loading it. Both Unity callbacks call
     * this after every outcome, so a new ad is being prepared for the next PlayVideoAd.
     */
    private static void initVideo() {
        if (mActivity == null) {
            LogUtil.d("mActivity is null");
            return;
        }
        //设置接口实例的监听事件
        mRewardVideoAd = RewardVideoFactory.getRewardVideoAd(mActivity, new RewardVideoListener() {
            @Override
            public void onLoadLowPriorityFail() {
                LogUtil.d("onLoadLowPriorityFail");
            }

            @Override
            public void onReward() {
                LogUtil.d("onReward");
            }

            @Override
            public void onAdLoad() {
                LogUtil.d("请求视频广告成功");
            }

            @Override
            public void onAdShow() {
                LogUtil.d("onAdShow");
            }

            @Override
            public void onAdExpose() {
                LogUtil.d("onAdExpose");
            }

            @Override
            public void onAdClick() {
                LogUtil.d("onAdClick");
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onVideoComplete() {
                LogUtil.d("onVideoComplete");

                //视频播放成功调用unity
                VideoSuccessCallUnity();
            }

            @Override
            public void onVideoError(String s) {
                LogUtil.d("onVideoError");
            }

            @Override
            public void onVideoClose(long l) {
                LogUtil.d("onVideoClose");

                //视频播放失败调用unity
                VideoFailedCallUnity();
            }

            @Override
            public void onAdClose() {
                LogUtil.d("onAdClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtil.d("AdError:  " + error);
            }
        });

        //加载视频广告
        LoadVideoAd();
    }

    /**
     * 加载视频广告
     */
    public static void LoadVideoAd() {
        LogUtil.d("请求加载视频广告");
        // Only logs when initVideo has not created the ad, for example when Init was never given
        // an activity.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd(3000);
        } else {
            LogUtil.d("mRewardVideoAd is null");
        }
    }

    /**
     * 播放视频广告
     */
    public static void PlayVideoAd() {
        LogUtil.d("playVideo");

        // When no video is ready, Unity receives OnRewardADFailed right away and a reload starts,
        // so the game gets an answer on either path.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd(mActivity);
        } else {
            //视频播放失败调用unity
            VideoFailedCallUnity();
            LogUtil.d("playVideo not ready!");
        }
    }

    /**
     * 视频播放成功
     */
    private static void VideoSuccessCallUnity() {
        //重新加载视频广告
        initVideo();

        //去unity 调用SdkManager.OnRewardADSuccess()
        UnityPlayer.UnitySendMessage("SdkManager", "OnRewardADSuccess", "");
    }

    /**
     * 视频播放失败
     */
    private static void VideoFailedCallUnity() {
        LogUtil.d("调用1倍金币");

        //重新加载视频广告
        initVideo();

        //去unity 调用SdkManager.OnRewardADFailed()
        UnityPlayer.UnitySendMessage("SdkManager", "OnRewardADFailed", "");
    }
}

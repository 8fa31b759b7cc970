package com.gartevan.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jh.fkpy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0";
  // Field from product flavor: vivo
  public static final String adType = ("vivo");
  public static final String appId = ("YOUR_APP_ID");
  public static final String appSecretOrAppId = ("YOUR_APP_SECRET_OR_APP_ID");
  public static final String bannerId = ("YOUR_BANNER_ID");
  public static final String channerId = ("1102");
  public static final String gameId = ("1005");
  public static final String interstitialId = ("YOUR_INTERSTITIAL_ID");
  public static final String nativeId = ("YOUR_NATIVE_ID");
  public static final String rewardVideoId = ("YOUR_REWARD_VIDEO_ID");
  public static final String splashContent = ("全民指尖漂移");
  public static final String splashId = ("YOUR_SPLASH_ID");
  public static final String splashTitle = ("疯狂漂移");
  public static final String umChannel = ("vivo");
  public static final String umId = ("YOUR_UMENG_APP_KEY");
  public static final String useAd = ("1");
}

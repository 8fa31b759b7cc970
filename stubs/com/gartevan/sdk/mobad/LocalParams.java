// Stand-in for the gartevan ad SDK, which can't be had here: the channel's ad ids.
package com.gartevan.sdk.mobad;

public class LocalParams {
    private final LocalParamsType mType;
    private String mAppId;
    private String mBannerId;
    private String mInterstitialId;
    private String mRewardVideoId;
    private String mNativeId;
    private String mSplashId;

    private LocalParams(LocalParamsType type) {
        mType = type;
    }

    @Override
    public String toString() {
        return mType + " app=" + mAppId + " banner=" + mBannerId + " interstitial=" + mInterstitialId
                + " rewardVideo=" + mRewardVideoId + " native=" + mNativeId + " splash=" + mSplashId;
    }

    public static class Builder {
        private final LocalParams mParams;

        public Builder(LocalParamsType type) {
            mParams = new LocalParams(type);
        }

        public Builder setAppId(String appId) {
            mParams.mAppId = appId;
            return this;
        }

        public Builder setBannerId(String bannerId) {
            mParams.mBannerId = bannerId;
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            mParams.mInterstitialId = interstitialId;
            return this;
        }

        public Builder setRewardVideoId(String rewardVideoId) {
            mParams.mRewardVideoId = rewardVideoId;
            return this;
        }

        public Builder setNativieId(String nativeId) {
            mParams.mNativeId = nativeId;
            return this;
        }

        public Builder setSplashId(String splashId) {
            mParams.mSplashId = splashId;
            return this;
        }

        public LocalParams build() {
            return mParams;
        }
    }
}

// Stand-in for the gartevan ad SDK, which can't be had here: the splash placeholder's text.
package com.gartevan.sdk.splash;

public class SplashAdParams {
    private String mTitle;
    private String mContent;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public static class Builder {
        private final SplashAdParams mParams = new SplashAdParams();

        public Builder setTitle(String title) {
            mParams.mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mParams.mContent = content;
            return this;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}

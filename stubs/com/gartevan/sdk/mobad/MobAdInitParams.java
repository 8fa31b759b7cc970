// Stand-in for the gartevan ad SDK, which can't be had here: the game's own init parameters.
package com.gartevan.sdk.mobad;

import android.content.Context;

public class MobAdInitParams {
    private String mGameId;
    private String mChannel;
    private String mVersion;
    private Context mContext;
    private boolean mDebug;

    @Override
    public String toString() {
        return "game=" + mGameId + " channel=" + mChannel + " version=" + mVersion + " debug=" + mDebug;
    }

    public static class Builder {
        private final MobAdInitParams mParams = new MobAdInitParams();

        public Builder setGameId(String gameId) {
            mParams.mGameId = gameId;
            return this;
        }

        public Builder setChannel(String channel) {
            mParams.mChannel = channel;
            return this;
        }

        public Builder setVersion(String version) {
            mParams.mVersion = version;
            return this;
        }

        public Builder setContext(Context context) {
            mParams.mContext = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            mParams.mDebug = debug;
            return this;
        }

        public MobAdInitParams build() {
            return mParams;
        }
    }
}

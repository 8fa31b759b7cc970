// Stand-in for the gartevan ad SDK's error, which can't be had here.
package com.gartevan.sdk.util;

public class AdError {
    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + mErrorCode + ", msg=" + mErrorMsg + "}";
    }
}

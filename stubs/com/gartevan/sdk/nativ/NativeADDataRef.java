// Stand-in for the gartevan ad SDK, which can't be had here: a native ad's data.
package com.gartevan.sdk.nativ;

public class NativeADDataRef {
    private final String mTitle;
    private final String mDesc;

    NativeADDataRef(String title, String desc) {
        mTitle = title;
        mDesc = desc;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    @Override
    public String toString() {
        return "NativeADDataRef{" + mTitle + ": " + mDesc + "}";
    }
}

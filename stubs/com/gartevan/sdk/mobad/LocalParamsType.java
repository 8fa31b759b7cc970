// Stand-in for the gartevan ad SDK, which can't be had here: the channel that picks the ad network.
package com.gartevan.sdk.mobad;

public enum LocalParamsType {
    OPPO, VIVO, F4399
}

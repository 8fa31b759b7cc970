// Stand-in for the gartevan statistics SDK, which can't be had here: it keeps and logs what it is
// given.
package com.gartevan.statictisc;

import android.content.Context;
import android.util.Log;

public class StatictiscManager {
    private static Context sContext;
    private static String sGameId;
    private static String sChannel;
    private static String sVersion;

    public static void init(Context context, String gameId, String channel, String version, boolean debug) {
        sContext = context;
        sGameId = gameId;
        sChannel = channel;
        sVersion = version;
        Log.i("StatictiscManager", "init game=" + gameId + " channel=" + channel + " version=" + version
                + " debug=" + debug);
    }
}

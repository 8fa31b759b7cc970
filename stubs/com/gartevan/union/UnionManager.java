// Stand-in for the gartevan union SDK, which can't be had here: it keeps and logs what it is given.
package com.gartevan.union;

import android.content.Context;
import android.util.Log;

public class UnionManager {
    private static Context sContext;
    private static String sAppSecretOrAppId;

    public static void init(Context context, String appSecretOrAppId, boolean debug) {
        sContext = context;
        sAppSecretOrAppId = appSecretOrAppId;
        Log.i("UnionManager", "init " + sAppSecretOrAppId + " debug=" + debug);
    }
}

// Stand-in for the Unity engine's player, which can't be had here: a plain view where the game
// would render, and the message channel to the game's scripts, which only logs.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 60, 40));
    }

    /**
     * Only logs the call, unlike Unity, which passes the message to the named method on the named
     * game object in the scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}

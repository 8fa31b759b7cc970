// Stand-in for the gartevan ad SDK's native dialog, which can't be had here: a plain dialog with the
// native ad's data or holding its View; the listener hears the dismissal.
package com.gartevan.sdk.mobad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.gartevan.sdk.nativ.NativeADDataRef;

public class DialogHelper {
    private static AlertDialog sDialog;

    public static void createNativeDialog(Activity activity, NativeADDataRef data) {
        sDialog = new AlertDialog.Builder(activity)
                .setTitle(data.getTitle())
                .setMessage(data.getDesc())
                .setNegativeButton("Close", null)
                .create();
    }

    public static void createNativeViewDialog(Activity activity, View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton("Close", null)
                .create();
    }

    public static void showNativeDialog(DialogInterface.OnDismissListener listener) {
        sDialog.setOnDismissListener(listener);
        sDialog.show();
    }

    public static void showNativeViewDialog(DialogInterface.OnDismissListener listener) {
        showNativeDialog(listener);
    }
}

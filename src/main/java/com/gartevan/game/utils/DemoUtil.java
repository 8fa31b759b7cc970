/*
 * Decides whether the calling process is the app's main one by finding this pid in
 * ActivityManager's running-process list and comparing that entry's name with the package name.
 */
package com.gartevan.game.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class DemoUtil {

    /**
     * True only when this process is the app's main one, the process named after the package.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // With no list, or with no entry for this pid, the answer is false. A process such as
        // "<package>:remote" has an entry for its pid but a different name, so it also gives
        // false.
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}

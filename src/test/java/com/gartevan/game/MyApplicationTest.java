/*
 * Checks the application's start-up under Robolectric. In the main process the application becomes
 * MyApplication.getInstance() and initialises the union and statistics SDKs, which shows in their
 * log lines. In a process named with a ":remote" suffix, a newly made MyApplication does neither.
 */
package com.gartevan.game;

import static com.gartevan.game.Logs.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.gartevan.game.utils.DemoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void mainProcessStartsTheUnionAndStatisticsSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        // The log line must carry the configured id, so a wrong BuildConfig field fails the check
        // here.
        assertTrue(logged("UnionManager", "init " + BuildConfig.appSecretOrAppId));
        assertTrue(logged("StatictiscManager", "game=" + BuildConfig.gameId + " channel=" + BuildConfig.channerId));
    }

    @Test
    public void anotherProcessLeavesTheSdksAndInstanceAlone() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo remote =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":remote", Process.myPid(), null);
        // Robolectric now reports just this one process: same pid, different name. So
        // DemoUtil.isMainProcess gives false for the rest of the test.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(remote));
        assertFalse(DemoUtil.isMainProcess(app));

        // The log is cleared first, so any line found below comes from other.onCreate and not from
        // the application Robolectric had already started.
        ShadowLog.clear();
        MyApplication other = new MyApplication();
        // A hand-made Application has no base context until one is attached, so the context is
        // attached before onCreate is called.
        other.attachBaseContext(app.getBaseContext());
        other.onCreate();
        // getInstance still returns the first application, which shows that this onCreate did not
        // replace it.
        assertNotSame(other, MyApplication.getInstance());
        assertTrue(ShadowLog.getLogsForTag("UnionManager").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("StatictiscManager").isEmpty());
    }
}

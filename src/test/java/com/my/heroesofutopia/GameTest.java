/*
 * Base of the Robolectric tests: starts AppActivity, waits for background and GL-thread work, and
 * reads captured log messages by tag.
 */
package com.my.heroesofutopia;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /** Starts AppActivity as Accept does and lets the advertising id arrive. */
    public static AppActivity startGame() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idleBackground();
        return activity;
    }

    private static void drain(Executor executor) throws Exception {
        // An empty task is queued behind the executor's work. Once it completes, every earlier
        // task of an in-order executor has run; after 10 seconds, get throws TimeoutException.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        executor.execute(done);
        done.get(10, TimeUnit.SECONDS);
    }

    public static void idleBackground() throws Exception {
        drain(AsyncTask.SERIAL_EXECUTOR);
        // The main looper is idled after the background drain, so anything that work posted back
        // also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the native code was told, once the GL thread has run what it was given. */
    public static List<String> told(Cocos2dxActivity activity) throws Exception {
        drain(activity::runOnGLThread);
        // Native calls are read back as messages under the cocos2dlua tag.
        return logs("cocos2dlua");
    }
}

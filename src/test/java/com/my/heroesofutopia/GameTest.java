package com.my.heroesofutopia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Starts the game as the agreement screen does, and reads what its native code was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    /** Starts AppActivity and lets the advertising id arrive, as after Accept. */
    public static AppActivity startGame() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idleBackground();
        return activity;
    }

    /** Lets the AsyncTasks run and their results reach the main thread. */
    public static void idleBackground() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the native code has been told, once the GL thread has run what it was given. */
    public static List<String> told(Cocos2dxActivity activity) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        activity.runOnGLThread(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dlua")) {
            lines.add(item.msg);
        }
        return lines;
    }
}

/*
 * Walks the real start by hand: it opens the package's launch activity, prints and accepts its
 * agreement dialog, starts AppActivity with the intent that accepting produced, and prints every
 * captured log line.
 */
package com.my.heroesofutopia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start, outside the default run: mvn -q test -Dtest=AppStart */
public class AppStart extends GameTest {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.my.heroesofutopia");
        // The launch class comes from the manifest through the package manager, not from a class
        // named here.
        Activity agreement = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Agreement: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(agreement).getNextStartedActivity();
        // The game gets the exact intent that accepting started, extras included.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        idleBackground();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}

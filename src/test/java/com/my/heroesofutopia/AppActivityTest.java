/*
 * Robolectric tests of AppActivity's start and teardown, of how GameThreadHelper holds, runs and
 * drops runnables as activities attach and detach, of UtilsCpp's answers from shadowed device
 * services, and of UtilsCpp.copyDir on a temporary tree.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

public class AppActivityTest extends GameTest {
    /**
     * The helper is a process-wide singleton, so each test works with whatever game activity the
     * last start attached.
     */
    private final GameThreadHelper helper = GameThreadHelper.getInstance();

    @Test
    public void startsTheGameThreadMrgsAndMediationAndDetachesOnDestroy() throws Exception {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        idleBackground();
        assertSame(game.get(), helper.gameActivity());
        // This is true without waiting, because the IronSource stub marks video ready inside init.
        assertTrue(EvoSupersonicCpp.isVideoAdAvailable());
        assertEquals(List.of("send iuas_get_gamecenter"), logs("MRGSTransferManager"));

        game.pause().stop().destroy();
        // containsAll is used because the IronSource log also holds init and other calls.
        assertTrue(logs("IronSource").containsAll(List.of("onResume", "onPause")));
        assertNull(helper.gameActivity());
    }

    @Test
    public void runnablesWaitForTheGameAndAreDroppedOnDetach() throws Exception {
        List<String> ran = new Vector<>();
        AppActivity older = startGame();
        AppActivity game = startGame();
        // Detaching an older activity leaves the newer one attached.
        helper.detachGameActivity(older);
        assertSame(game, helper.gameActivity());
        helper.detachGameActivity(game);
        // With no game attached, the runnable is held rather than run.
        helper.execute(() -> ran.add(Thread.currentThread().getName()));
        helper.attachGameActivity(Robolectric.buildActivity(AppActivity.class).get());
        told(startGame());
        // The held runnable ran once, on the GL thread, after a started game took it.
        assertEquals(List.of("GLThread"), ran);

        helper.detachGameActivity(helper.gameActivity());
        // This runnable is queued after the game is detached and is followed by another detach;
        // once a new game starts it has still not run, so ran keeps one entry.
        helper.execute(() -> ran.add("dropped"));
        helper.detachGameActivity(older);
        told(startGame());
        assertEquals(1, ran.size());
    }

    @Test
    public void utilsAnswerFromTheDeviceTheFlavourAndTheGame() throws Exception {
        AppActivity game = startGame();
        assertTrue(UtilsCpp.networkIsReachable());
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network the answer turns false.
        assertFalse(UtilsCpp.networkIsReachable());
        shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator("25001");
        assertEquals("25001", UtilsCpp.getSimOperator());

        String url = "market://details?id=game";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = store.activityInfo.name = "store";
        // Registering a resolver for the exact view intent lets the market URL resolve; URLs with
        // no handler, including the empty one, are refused.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), store);
        assertTrue(UtilsCpp.canOpenExternalURL(url));
        assertFalse(UtilsCpp.canOpenExternalURL("nothing://here"));
        assertFalse(UtilsCpp.canOpenExternalURL(""));
        UtilsCpp.openExternalURL(url);
        assertEquals(url, shadowOf(game).getNextStartedActivity().getDataString());

        UtilsCpp.reloadGame();
        // reloadGame reaches native code through the GL thread.
        assertEquals(List.of("reloadGameNative()"), told(game));
        assertThrows(RuntimeException.class, UtilsCpp::generateTestCrash);
        UtilsCpp.closeApplication();
        assertTrue(game.isFinishing());
    }

    @Test
    public void copyDirCopiesTheTreeAndRefusesAMissingSource() throws Exception {
        File root = Files.createTempDirectory("copy").toFile();
        File src = new File(root, "src/sub");
        src.mkdirs();
        Files.writeString(new File(src, "a.txt").toPath(), "a");
        // Copying root/src puts sub/a.txt under root/dst, creating dst on the way.
        assertTrue(UtilsCpp.copyDir(src.getParent(), root + "/dst"));
        assertEquals("a", Files.readString(new File(root, "dst/sub/a.txt").toPath()));
        // A missing source returns false.
        assertFalse(UtilsCpp.copyDir(root + "/none", root + "/dst"));
    }
}

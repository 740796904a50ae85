/*
 * Tests of the MRGS modules as AppActivity sets them up: the game centre loads on each start and
 * keeps its data when a load fails, test mode sends the test resource, MyTarget logs missing
 * options, and only a JSON answer with a response map is taken.
 */
package ru.pelraro.mrgservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Bundle;

import com.my.heroesofutopia.GameTest;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;

import java.util.List;

public class MRGSModulesTest extends GameTest {

    @Test
    public void gameCenterLoadsOnEachStartAndReportsAFailedLoad() throws Exception {
        AppActivity game = startGame();
        assertEquals(List.of("data {reload=false}"), logs("MRGSGameCenter"));
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MRGService.instance().onStart(game);
        // With no network, the start's reload fails and the earlier data is kept.
        assertEquals("data loading failed, keeping {reload=false}", logs("MRGSGameCenter").get(1));
    }

    @Test
    public void testModeUsesTheTestResourceAndMyTargetFailsWithoutAdOptions() throws Exception {
        AppActivity game = startGame();
        Bundle options = new Bundle();
        options.putBoolean("testMode", true);
        Bundle sdkParams = new Bundle();
        sdkParams.putBundle("MRGSGameCenter", options);
        MRGService.service(game, new Bundle(), sdkParams).onStart(game);
        // Test mode, set under the game centre's name, adds the test request after the normal one.
        assertEquals(List.of("send iuas_get_gamecenter", "send iuas_test_gamecenter"), logs("MRGSTransferManager"));
        MRGService.service(game, new Bundle(), null);
        assertTrue(logs("MRGService").containsAll(List.of("MRGSMyTargetModule updateSdkOptions Adman params is null or empty",
                "MRGSMyTargetModule updateSdkOptions sdkParams is null or empty")));
    }

    @Test
    public void onlyAnAnswersResponseMapReachesTheGameCenter() throws Exception {
        startGame();
        MRGSGameCenterModule module = new MRGSGameCenterModule();
        module.init(MRGService.instance(), null, null);
        module.uploadFinished("{\"response\":1}", null);
        module.uploadFinished("no json", null);
        // Neither a non-map response nor text that is not JSON adds a log line; the one line comes
        // from the start.
        assertEquals(1, logs("MRGSGameCenter").size());
    }
}

/*
 * Tests of EvoSupersonicCpp's rewarded video through IronSource, Unity Ads and a loaded MRGS ad,
 * and of its interstitials. Each is checked by what native code was told on the GL thread and by
 * the ad stubs' logs.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.FlavorConfig;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

public class EvoSupersonicCppTest extends GameTest {
    /**
     * Unity and MRGS replay order: closed comes before rewarded, and the reward carries no
     * placement name.
     */
    private static final List<String> REPLAYED = List.of("onVideoOpened()", "onVideoStarted()", "onVideoEnded()",
            "onVideoClosed()", "onVideoRewarded(null)");

    @Test
    public void ironSourceVideoReachesTheGameAndAMissingOneFails() throws Exception {
        AppActivity game = startGame();
        EvoSupersonicCpp.initMRGSAdvertising();
        assertTrue(EvoSupersonicCpp.isVideoAdAvailable());
        EvoSupersonicCpp.showVideoAd();
        // The second show fails with code 509, because the stub restores readiness only on a later
        // main-looper turn, which has not run yet.
        EvoSupersonicCpp.showVideoAd();
        assertEquals(List.of("onVideoOpened()", "onVideoStarted()", "onVideoEnded()", "onVideoRewarded(DefaultRewardedVideo)",
                "onVideoClosed()", "onVideoShowFailed(509, Show Fail - No ads to show)"), told(game));
    }

    @Test
    public void anEmptyAdvertisingIdSkipsIronSource() throws Exception {
        // The advertising-id stub finds this empty stored id and keeps it instead of making a new
        // one.
        RuntimeEnvironment.getApplication().getSharedPreferences("advertising_id", 0)
                .edit().putString("id", "").commit();
        startGame();
        assertFalse(String.join("\n", logs("IronSource")).contains("init"));
    }

    @Test
    public void unityVideoShowsOnTheResumedActivityAndReachesTheGame() throws Exception {
        AppActivity game = startGame();
        Activity resumed = Robolectric.buildActivity(Activity.class).setup().get();
        EvoSupersonicCpp.init(game, FlavorConfig.MEDIATION_TYPE.UNITY);
        // The resumed activity replaces the game as the one the show uses.
        EvoSupersonicCpp.onActivityResume(resumed);
        assertTrue(EvoSupersonicCpp.isVideoAdAvailable());
        EvoSupersonicCpp.showVideoAd();
        assertTrue(logs("UnityAds").contains("show rewardedVideo on " + resumed));
        assertEquals(REPLAYED, told(game));
    }

    @Test
    public void aLoadedMrgsAdWinsAndEndsAfterItsShow() throws Exception {
        AppActivity game = startGame();
        EvoSupersonicCpp.initMRGSAdvertising();
        EvoSupersonicCpp.loadContent();
        assertTrue(EvoSupersonicCpp.isVideoAdAvailable());
        EvoSupersonicCpp.showVideoAd();
        // Until the main looper idles, only opened and started have been told.
        assertEquals(REPLAYED.subList(0, 2), told(game));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REPLAYED, told(game));
        // A loaded MRGS ad is shown instead of asking IronSource.
        assertFalse(logs("IronSource").contains("showRewardedVideo"));
    }

    @Test
    public void interstitialLoadsOnlyWhenNoneIsReadyAndItsEndOrFailureReachesTheGame() throws Exception {
        AppActivity game = startGame();
        EvoSupersonicCpp.loadInterstitial();
        EvoSupersonicCpp.loadInterstitial();
        // The second load is skipped while the first interstitial is still ready.
        assertEquals(1, Collections.frequency(logs("IronSource"), "loadInterstitial"));
        assertTrue(EvoSupersonicCpp.isInterstitialAvailable());
        EvoSupersonicCpp.showInterstitial();
        assertFalse(EvoSupersonicCpp.isInterstitialAvailable());
        EvoSupersonicCpp.showInterstitial();
        // Showing consumes the interstitial, so the next show fails with the stub's no-ads error.
        assertEquals(List.of("onInterstitialEnded()", "onInterstitialError(509, Show Fail - No ads to show)"), told(game));
    }
}

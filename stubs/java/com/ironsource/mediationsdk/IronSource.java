// Stand-in for the IronSource mediation SDK: an ad network without network; videos come back later.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger.IronSourceTag;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.List;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static final IronSourceError NO_ADS = new IronSourceError(509, "Show Fail - No ads to show");
    private static RewardedVideoListener sVideoListener;
    private static InterstitialListener sInterstitialListener;
    private static LogListener sLogListener;
    private static List<AD_UNIT> sAdUnits = Arrays.asList();
    private static boolean sVideoReady, sInterstitialReady;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        sLogListener = listener;
    }

    /**
     * Unlike the real SDK, which loads ads over the network first, this stub reports video ready
     * within init.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        log("init " + appKey + " " + Arrays.toString(adUnits));
        sAdUnits = Arrays.asList(adUnits);
        setVideoReady(sAdUnits.contains(AD_UNIT.REWARDED_VIDEO));
    }

    public static void setDynamicUserId(String id) {
        log("setDynamicUserId " + id);
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    /**
     * Unlike the real SDK, which calls back as the ad plays, all events fire inside this call;
     * readiness returns on a later main-looper turn.
     */
    public static void showRewardedVideo() {
        log("showRewardedVideo");
        if (!sVideoReady) {
            sVideoListener.onRewardedVideoAdShowFailed(NO_ADS);
            return;
        }
        setVideoReady(false);
        sVideoListener.onRewardedVideoAdOpened();
        sVideoListener.onRewardedVideoAdStarted();
        sVideoListener.onRewardedVideoAdEnded();
        sVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        sVideoListener.onRewardedVideoAdClosed();
        new Handler(Looper.getMainLooper()).post(() -> setVideoReady(true));
    }

    public static void loadInterstitial() {
        log("loadInterstitial");
        sInterstitialReady = sAdUnits.contains(AD_UNIT.INTERSTITIAL);
        if (sInterstitialReady) {
            sInterstitialListener.onInterstitialAdReady();
        } else {
            sInterstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Load Fail - Not initialized"));
        }
    }

    public static void showInterstitial() {
        log("showInterstitial");
        if (!sInterstitialReady) {
            sInterstitialListener.onInterstitialAdShowFailed(NO_ADS);
            return;
        }
        sInterstitialReady = false;
        sInterstitialListener.onInterstitialAdOpened();
        sInterstitialListener.onInterstitialAdShowSucceeded();
        sInterstitialListener.onInterstitialAdClosed();
    }

    private static void setVideoReady(boolean ready) {
        sVideoReady = ready;
        sVideoListener.onRewardedVideoAvailabilityChanged(ready);
    }

    private static void log(String message) {
        Log.i("IronSource", message);
        if (sLogListener != null) {
            sLogListener.onLog(IronSourceTag.API, message, 1);
        }
    }
}

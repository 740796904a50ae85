// Stand-in for the IronSource mediation SDK: a plain ad network without network. After init,
// a video is available and interstitials load; a show plays its callbacks in order and the next
// video arrives later on the main thread. Before init or without a ready ad, the failure callbacks.
// Its log goes to logcat and to the log listener when one is set.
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

    private static RewardedVideoListener sVideoListener;
    private static InterstitialListener sInterstitialListener;
    private static LogListener sLogListener;
    private static List<AD_UNIT> sAdUnits = Arrays.asList();
    private static boolean sVideoReady;
    private static boolean sInterstitialReady;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        sLogListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        log(IronSourceTag.API, "init " + appKey + " " + Arrays.toString(adUnits));
        sAdUnits = Arrays.asList(adUnits);
        setVideoReady(sAdUnits.contains(AD_UNIT.REWARDED_VIDEO));
    }

    public static void setDynamicUserId(String id) {
        log(IronSourceTag.API, "setDynamicUserId " + id);
    }

    public static void onResume(Activity activity) {
        log(IronSourceTag.API, "onResume");
    }

    public static void onPause(Activity activity) {
        log(IronSourceTag.API, "onPause");
    }

    public static void showRewardedVideo() {
        log(IronSourceTag.API, "showRewardedVideo");
        if (!sVideoReady) {
            sVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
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
        log(IronSourceTag.API, "loadInterstitial");
        sInterstitialReady = sAdUnits.contains(AD_UNIT.INTERSTITIAL);
        if (sInterstitialReady) {
            sInterstitialListener.onInterstitialAdReady();
        } else {
            sInterstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Load Fail - Not initialized"));
        }
    }

    public static void showInterstitial() {
        log(IronSourceTag.API, "showInterstitial");
        if (!sInterstitialReady) {
            sInterstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
            return;
        }
        sInterstitialReady = false;
        sInterstitialListener.onInterstitialAdOpened();
        sInterstitialListener.onInterstitialAdShowSucceeded();
        sInterstitialListener.onInterstitialAdClosed();
    }

    private static void setVideoReady(boolean ready) {
        sVideoReady = ready;
        log(IronSourceTag.CALLBACK, "onRewardedVideoAvailabilityChanged " + ready);
        sVideoListener.onRewardedVideoAvailabilityChanged(ready);
    }

    private static void log(IronSourceTag tag, String message) {
        Log.i("IronSource", message);
        if (sLogListener != null) {
            sLogListener.onLog(tag, message, 1);
        }
    }
}

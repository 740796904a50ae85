/*
 * Shows Unity Ads rewarded video on one placement and feeds Unity's callbacks into a private
 * SupersonicRewardedVideoListener, which forwards them to native code. init registers the Unity
 * listener and keeps the activity. onActivityResume swaps in the newly resumed activity, and
 * showVideoAd shows on whichever activity is kept at the time of the call.
 */
package com.my.heroesofutopia;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.lua.FlavorConfig;

/**
 * Rewarded video through Unity Ads. Its events are replayed on a SupersonicRewardedVideoListener,
 * so the game sees the same events as from IronSource.
 */
public class EvoUnityAds {
    private static final String PLACEMENT_ID = "rewardedVideo";

    private static final SupersonicRewardedVideoListener mRewardVideoListener = new SupersonicRewardedVideoListener();
    private static Activity mActivity;

    public static void init(Activity activity) {
        mActivity = activity;
        UnityAds.initialize(activity, FlavorConfig.UNITY_GAME_ID, mUnityAdsListener);
    }

    public static void onActivityResume(Activity activity) {
        mActivity = activity;
    }

    public static boolean isVideoAdAvailable() {
        return UnityAds.isReady(PLACEMENT_ID);
    }

    public static void showVideoAd() {
        // The activity is read once here, so the Runnable uses the one current at the call; init
        // or onActivityResume must have run first or this is null.
        final Activity activity = mActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(activity, PLACEMENT_ID);
            }
        });
    }

    private static final IUnityAdsListener mUnityAdsListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsStart(String placementId) {
            // Unity reports a single start event, so both the opened and the started events are
            // sent from it.
            mRewardVideoListener.onRewardedVideoAdOpened();
            mRewardVideoListener.onRewardedVideoAdStarted();
        }

        // The reward only for a video watched to its end.
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            mRewardVideoListener.onRewardedVideoAdEnded();
            mRewardVideoListener.onRewardedVideoAdClosed();
            if (result == UnityAds.FinishState.COMPLETED) {
                mRewardVideoListener.onRewardedVideoAdRewarded(null);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // The error's enum position serves as the code, beside Unity's own message.
            mRewardVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(error.ordinal(), message));
        }
    };
}

/*
 * Implements IronSource's rewarded-video callbacks: the availability flag is kept for polling, and
 * every ad event is handed to a native method. Each native call is wrapped in a Runnable and
 * passed to MRGServiceCpp.threadHelper, which AppActivity sets from GameThreadHelper, so that
 * field must be set before the first event arrives. EvoUnityAds drives one instance of it
 * directly.
 */
package com.my.heroesofutopia;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import ru.pelraro.mrgservice.MRGServiceCpp;

/**
 * Tracks whether a rewarded video is available and forwards the video's events to native code.
 */
public class SupersonicRewardedVideoListener implements RewardedVideoListener {
    private static final String LOG_TAG = "EvoSupersonic";

    /**
     * Starts false and holds only the last reported availability; isVideoAvailable never asks the
     * SDK.
     */
    private boolean mVideoAvailable;

    public boolean isVideoAvailable() {
        return mVideoAvailable;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        mVideoAvailable = available;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onVideoOpened();
            }
        });
    }

    @Override
    public void onRewardedVideoAdStarted() {
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onVideoStarted();
            }
        });
    }

    @Override
    public void onRewardedVideoAdEnded() {
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onVideoEnded();
            }
        });
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.v(LOG_TAG, "onVideoClosed.");
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onVideoClosed();
            }
        });
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The name is taken before posting, so the Runnable captures only a string; EvoUnityAds
        // passes null, which reaches native code and the log as a null name.
        final String placementName = placement != null ? placement.getPlacementName() : null;
        Log.v(LOG_TAG, String.format("onVideoRewarded(%s)", placementName));
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onVideoRewarded(placementName);
            }
        });
    }

    @Override
    public void onRewardedVideoAdShowFailed(final IronSourceError error) {
        Log.v(LOG_TAG, String.format("onVideoShowFail(%s)", error));
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                // The error is unpacked on the chosen thread into the int code and the message
                // that the native method takes.
                onVideoShowFailed(error.getErrorCode(), error.getErrorMessage());
            }
        });
    }

    /**
     * Each native method is called only from inside a Runnable given to the thread helper above.
     */
    private static native void onVideoOpened();
    private static native void onVideoStarted();
    private static native void onVideoEnded();
    private static native void onVideoClosed();
    private static native void onVideoRewarded(String placementName);
    private static native void onVideoShowFailed(int code, String text);
}

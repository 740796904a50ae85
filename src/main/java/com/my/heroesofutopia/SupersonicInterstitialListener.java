/*
 * Tracks whether an IronSource interstitial is ready and forwards close and show-failure events to
 * native code. A single flag is set when an ad becomes ready and cleared on load failure, close or
 * show failure. loadInterstitial requests a new ad only while that flag is clear.
 */
package com.my.heroesofutopia;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import ru.pelraro.mrgservice.MRGServiceCpp;

public class SupersonicInterstitialListener implements InterstitialListener {
    private static final String LOG_TAG = "EvoSupersonic";

    /**
     * Not synchronised; written from SDK callbacks and read by isInterstitialAvailable without a
     * lock.
     */
    private boolean mInterstitialAvailable;

    public boolean isInterstitialAvailable() {
        return mInterstitialAvailable;
    }

    public void loadInterstitial() {
        if(!mInterstitialAvailable) {
            IronSource.loadInterstitial();
        }
    }

    @Override
    public void onInterstitialAdReady() {
        mInterstitialAvailable = true;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        mInterstitialAvailable = false;
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.v(LOG_TAG, "onInterstitialClosed.");
        // The native callback runs through MRGServiceCpp.threadHelper, so it is delivered on
        // whatever thread that helper chooses rather than on the SDK callback's thread.
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                onInterstitialEnded();
            }
        });
        // Clearing after close lets the next loadInterstitial request a fresh ad.
        mInterstitialAvailable = false;
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(final IronSourceError error) {
        Log.v(LOG_TAG, String.format("onInterstitialShowFail(%s)", error));
        MRGServiceCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                // error is final so the runnable can read its code and message later, on the
                // helper's thread.
                onInterstitialError(error.getErrorCode(), error.getErrorMessage());
            }
        });
        mInterstitialAvailable = false;
    }

    @Override
    public void onInterstitialAdClicked() {

    }


    private static native void onInterstitialEnded();
    private static native void onInterstitialError(int code, String text);
}

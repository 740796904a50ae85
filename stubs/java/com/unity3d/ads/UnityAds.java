// Stand-in for the Unity Ads SDK: an ad network without network; placements come back later.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener sListener;
    private static final Set<String> sShown = new HashSet<>();

    /**
     * Unlike Unity Ads, which loads placements over the network, every placement is ready as soon
     * as a listener is set.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
    }

    public static boolean isReady(String placementId) {
        return sListener != null && !sShown.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId + " on " + activity);
        if (!isReady(placementId)) {
            sListener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        sShown.add(placementId);
        sListener.onUnityAdsStart(placementId);
        sListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(() -> sShown.remove(placementId));
    }
}

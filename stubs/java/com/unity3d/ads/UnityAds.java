// Stand-in for the Unity Ads SDK: a plain ad network without network. After initialize, each
// placement is ready; a show plays start and a completed finish, and the placement is ready again
// later on the main thread. Before initialize nothing is ready; a show without a ready ad is an error.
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

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
        sListener = listener;
        sShown.clear();
    }

    public static boolean isReady(String placementId) {
        return sListener != null && !sShown.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        Log.i("UnityAds", "show " + placementId + " on " + activity);
        if (sListener == null) {
            return;
        }
        if (!isReady(placementId)) {
            sListener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        sShown.add(placementId);
        sListener.onUnityAdsStart(placementId);
        sListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(() -> {
            sShown.remove(placementId);
            sListener.onUnityAdsReady(placementId);
        });
    }
}

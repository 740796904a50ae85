// Stand-in for the Unity Ads SDK: its events.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsStart(String placementId);
    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}

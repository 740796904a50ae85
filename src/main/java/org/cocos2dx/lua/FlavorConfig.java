/*
 * Constants of the google store flavour: the store name and id, which mediation network serves
 * video, and the keys and ids that the ad and service SDKs start with.
 */
package org.cocos2dx.lua;

/**
 * Values of the google store flavour.
 */
public class FlavorConfig {
    public enum MEDIATION_TYPE {
        SUPERSONIC,
        UNITY
    }

    public static final String STORE = "google";
    /**
     * AppActivity starts mediation with this value; UNITY routes video through Unity Ads instead.
     */
    public static final MEDIATION_TYPE MEDIATION = MEDIATION_TYPE.SUPERSONIC;

    public static final String SUPERSONIC_APP_KEY = "google-supersonic-app-key";
    public static final boolean SUPERSONIC_LOG_ENABLED = true;
    public static final String UNITY_GAME_ID = "google-unity-game-id";

    public static final String MRGS_APP_ID = "google-mrgs-app-id";
    public static final String MRGS_AD_SLOT_ID = "google-mrgs-rewarded-slot";
    public static final String FB_APP_ID = "google-facebook-app-id";

    public static int getStoreID() {
        return 1;
    }
}

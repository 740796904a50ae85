/*
 * Static bridge that picks an ad network for rewarded videos and interstitials, and reports
 * whether an ad is available and shows it. init records the mediation type, then either starts
 * IronSource after fetching a device ID in the background or hands off to EvoUnityAds.
 * initMRGSAdvertising can add an MRGS advert that takes priority over the mediation network
 * whenever it can show content. MRGS playback is reported through the same rewarded-video listener
 * IronSource uses, so callers see one set of events. Show and load calls are moved onto the main
 * thread before they touch the SDKs.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

import org.cocos2dx.lua.FlavorConfig;

import ru.pelraro.mrgservice.MRGSAdvertisingFactory;
import ru.pelraro.mrgservice.MRGSDevice;
import ru.pelraro.mrgservice.advertising.MRGSAdvert;

public class EvoSupersonicCpp {

    /**
     * Shared by IronSource and the MRGS show delegate, so both sources feed availability and
     * reward events into this one listener.
     */
    private static final SupersonicRewardedVideoListener mRewardVideoListener = new SupersonicRewardedVideoListener();
    private static final SupersonicInterstitialListener mInterstitialListener = new SupersonicInterstitialListener();
    /**
     * Set only by init; the resume, pause, availability and show switches read it, so init must
     * run before them, because switching on a null enum throws NullPointerException.
     */
    private static FlavorConfig.MEDIATION_TYPE mMediationType;
    /**
     * Stays null until initMRGSAdvertising runs; every use checks for null first, so MRGS is
     * optional.
     */
    private static MRGSAdvert mMRGSAdvert;

    public static void init(final Activity   activity,final FlavorConfig.MEDIATION_TYPE mediationType)
    {
        mMediationType=mediationType;
        if (mMediationType==FlavorConfig.MEDIATION_TYPE.SUPERSONIC) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {

                    try {
                        // The "amazon" store uses the MRGS device identifier instead of the Google
                        // advertising ID; any exception from either lookup yields null.
                        if (FlavorConfig.STORE.equals("amazon"))
                            return MRGSDevice.instance().getOpenUDIDOld();
                        else
                            return AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
                    } catch (Exception e) {
                        Log.e("EVO", "Fail to get advertising ID", e);
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String id) {
                    // Runs on the main thread; with no ID, or with an activity that is finishing,
                    // IronSource is never initialised and no listeners are registered, so the
                    // SUPERSONIC availability check stays false.
                    if (id == null || id.length() <= 0 || activity.isFinishing())
                        return;

                    IronSource.setRewardedVideoListener(mRewardVideoListener);
                    IronSource.setInterstitialListener(mInterstitialListener);

                    IronSource.init(activity, FlavorConfig.SUPERSONIC_APP_KEY, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.setDynamicUserId(id);

                    if (FlavorConfig.SUPERSONIC_LOG_ENABLED) {
                        IronSource.setLogListener(new LogListener() {
                            @Override
                            public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level) {
                                Log.v("EvoSupersonic", tag.toString() + message + " value: " + level);
                            }
                        });
                    }
                }

            }.execute();
        }else
        if (mMediationType==FlavorConfig.MEDIATION_TYPE.UNITY)
        {
            // The Unity path needs no ID lookup and runs synchronously on the caller's thread.
            EvoUnityAds.init(activity);
        }
    }


    public static void initMRGSAdvertising() {

        // The same delegates are attached to each new advert; calling this again replaces the
        // previous advert.
        mMRGSAdvert = MRGSAdvertisingFactory.createMRGSAdvertising(true);
        mMRGSAdvert.setLoadDelegate(mLoadListener);
        mMRGSAdvert.setShowDelegate(mShowListener);
    }

    public static void loadContent() {
        if(mMRGSAdvert !=null) {
            // Does nothing before initMRGSAdvertising; whether loading succeeded is read later
            // through canShowContent.
            mMRGSAdvert.loadContent();
        }
    }

    public static void onActivityResume(Activity activity) {
        switch(mMediationType) {
            case SUPERSONIC:
                IronSource.onResume(activity);
                break;

            case UNITY:
                EvoUnityAds.onActivityResume(activity);
                break;
        }
    }

    public static void onActivityPause(Activity activity) {
         // Only the SUPERSONIC type forwards pause; every other type leaves the switch with no
         // action.
         switch(mMediationType) {
            case SUPERSONIC:
                IronSource.onPause(activity);
                break;
         }

    }

    public static boolean isVideoAdAvailable() {
        // MRGS wins when it has content ready, in the same order that showVideoAd uses, so an
        // availability check and the show that follows refer to the same network; for example,
        // MRGS ready with type UNITY returns true without asking Unity.
        if (mMRGSAdvert !=null && mMRGSAdvert.canShowContent())
        {
            Log.v("EVO","has MRGS Advirtising");
            return true;
        }
        switch(mMediationType) {
            case SUPERSONIC:
                Log.v("EVO","has only SuperSonic Advertising");
                return mRewardVideoListener.isVideoAvailable();
            case UNITY:
                Log.v("EVO","has only Unity Advertising");
                return EvoUnityAds.isVideoAdAvailable();
        }
        // Reached for any mediation type other than SUPERSONIC or UNITY.
        return false;
    }

    /**
     * Both load callbacks are empty, so MRGS loading state is seen only by polling canShowContent.
     */
    private static final MRGSAdvert.LoadDelegate mLoadListener = new MRGSAdvert.LoadDelegate() {
        @Override
        public void onAdvertisingLoaded() {
        }

        @Override
        public void onAdvertisingLoadingError() {
        }
    };

    private static final MRGSAdvert.ShowDelegate mShowListener = new MRGSAdvert.ShowDelegate() {
        @Override
        public void onAdvertisingFinished(boolean isShowSuccessful) {

            // Replays ended, closed and rewarded on the shared listener in that order, whatever
            // isShowSuccessful is, and with a null placement, so an MRGS completion reaches the
            // listener as a rewarded-video finish.
            mRewardVideoListener.onRewardedVideoAdEnded();
            mRewardVideoListener.onRewardedVideoAdClosed();

            mRewardVideoListener.onRewardedVideoAdRewarded(null);
        }
    };

    public static void showVideoAd() {
        if (mMRGSAdvert != null && mMRGSAdvert.canShowContent()) {
            showMRGSVideoAd();
        } else {
            switch(mMediationType) {
                case SUPERSONIC:
                    Log.v("EVO", "show Supersonic Advertising");
                    showSuperSonicVideoAd();
                    break;
                case UNITY:
                    Log.v("EVO", "show Unity Advertising");
                    EvoUnityAds.showVideoAd();
                    break;
            }
        }
    }

    private static void showMRGSVideoAd() {
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                Log.v("EVO","show MRGS Advertising");
                mMRGSAdvert.showContent();

                // Opened and started are reported right after showContent returns, pairing with
                // the ended, closed and rewarded calls that the show delegate makes.
                mRewardVideoListener.onRewardedVideoAdOpened();
                mRewardVideoListener.onRewardedVideoAdStarted();
            }
        });
    }

    private static void showSuperSonicVideoAd() {
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                IronSource.showRewardedVideo();
            }
        });
    }

    private static void invokeUiThreadIfNeeded(Runnable r) {
        // Runs inline when already on the main thread, so the work completes before returning;
        // otherwise it posts to the main looper and returns at once.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void loadInterstitial() {
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                // The listener skips the request while an interstitial is already marked
                // available.
                mInterstitialListener.loadInterstitial();
            }
        });
    }

    public static boolean isInterstitialAvailable() {
       // Reads the listener's flag directly, with no thread switch.
       return mInterstitialListener.isInterstitialAvailable();
    }

    public static void showInterstitial() {
        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                IronSource.showInterstitial();
            }
        });

    }

}

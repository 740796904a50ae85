/*
 * Static helpers exposed to native code for network state, opening URLs, store-flavour checks,
 * build info, reloading and closing the game. Queries that need only a context use MRGService's
 * application context. Anything that starts or finishes an activity uses the game activity from
 * GameThreadHelper on the main thread. reloadGame hands off to native code through
 * MCGameCenterCpp's thread helper.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.my.mcgc.MCGameCenterCpp;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.FlavorConfig;

import ru.pelraro.mrgservice.MRGService;

public class UtilsCpp {

    public static boolean networkIsReachable() {
        ConnectivityManager conn = (ConnectivityManager) MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();

        // No active network yields null info and false; a network that is still connecting already
        // counts as reachable.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean canOpenExternalURL(String strURL) {
        // Null or empty URLs are rejected before parsing.
        if(strURL == null || strURL.length() == 0) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
        // True only when some installed app can handle a VIEW intent for the parsed URI.
        return intent.resolveActivity(MRGService.getAppContext().getPackageManager()) != null;
    }

    public static void openExternalURL(final String strURL) {
        if(strURL == null || strURL.length() == 0) {
            return;
        }

        invokeUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
                Activity activity = GameThreadHelper.getInstance().gameActivity();
                // Resolution is checked again against the game activity when the runnable runs;
                // with no attached activity, or no app to handle the intent, the URL is dropped
                // without any signal.
                if(activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    public static void generateTestCrash() {
        AppActivity.nativeCrash();
    }

    public static boolean isUnpaidBuild() {
        // The comparison ignores case, so "Kaboom" and "BEMOBI" also count.
        return FlavorConfig.STORE.equalsIgnoreCase("kaboom") || FlavorConfig.STORE.equalsIgnoreCase("bemobi");
    }

    public static boolean isGooglePlayGamesEnabled() {
        return FlavorConfig.STORE.equalsIgnoreCase("google");
    }

    public static int getStoreID() {
        return FlavorConfig.getStoreID();
    }

    public static String buildVersion() {
        return "7623";
    }

    public static boolean copyDir(String src, String dst) {
        return FileUtils.copyDir(src, dst);
    }

    public static String facebookAppId() {
        return FlavorConfig.FB_APP_ID;
    }

    public static void reloadGame() {
        // reloadGameNative runs through MCGameCenterCpp.threadHelper rather than on the caller's
        // thread.
        MCGameCenterCpp.threadHelper.runOnNecessaryThread(new Runnable() {
            @Override
            public void run() {
                reloadGameNative();
            }
        });
    }

    public static String getSimOperator() {
        TelephonyManager tManager = (TelephonyManager)MRGService.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tManager.getSimOperator();
    }

    public static void closeApplication() {
        // The activity is captured now, so a later attach of a different activity does not change
        // which one is finished.
        final Activity activity = GameThreadHelper.getInstance().gameActivity();
        if (activity != null) {
            invokeUiThreadIfNeeded(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    private static void invokeUiThreadIfNeeded(Runnable r) {
        // Follows the same rule as in EvoSupersonicCpp: inline on the main thread, otherwise
        // posted to the main looper.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static native void reloadGameNative();
}

// Stand-in for the maker's own ad network, without network: an ad loads when the MyTarget
// module has set the ad options; a shown ad finishes later on the main thread, not inside showContent.
package ru.pelraro.mrgservice.advertising;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ru.pelraro.mrgservice.MRGSAdvertising;

public class MRGSAdvert {
    public interface LoadDelegate {
        void onAdvertisingLoaded();
        void onAdvertisingLoadingError();
    }

    public interface ShowDelegate {
        void onAdvertisingFinished(boolean isShowSuccessful);
    }

    private final boolean rewarded;
    private LoadDelegate loadDelegate;
    private ShowDelegate showDelegate;
    private boolean loaded;

    public MRGSAdvert(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void setLoadDelegate(LoadDelegate delegate) {
        loadDelegate = delegate;
    }

    public void setShowDelegate(ShowDelegate delegate) {
        showDelegate = delegate;
    }

    public void loadContent() {
        loaded = MRGSAdvertising.getSettingsReader().hasParams();
        Log.i("MRGSAdvert", (rewarded ? "rewarded" : "plain") + " ad loaded: " + loaded);
        if (loaded) {
            loadDelegate.onAdvertisingLoaded();
        } else {
            loadDelegate.onAdvertisingLoadingError();
        }
    }

    public boolean canShowContent() {
        return loaded;
    }

    public void showContent() {
        final boolean shown = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> showDelegate.onAdvertisingFinished(shown));
    }
}

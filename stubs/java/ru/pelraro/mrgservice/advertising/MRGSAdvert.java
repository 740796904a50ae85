// Stand-in for the maker's own ad network, without network: loads once the MyTarget options are set.
package ru.pelraro.mrgservice.advertising;

import android.os.Handler;
import android.os.Looper;

import ru.pelraro.mrgservice.MRGSAdvertising;

public class MRGSAdvert {
    public interface LoadDelegate {
        void onAdvertisingLoaded();
        void onAdvertisingLoadingError();
    }

    public interface ShowDelegate {
        void onAdvertisingFinished(boolean isShowSuccessful);
    }

    private LoadDelegate loadDelegate;
    private ShowDelegate showDelegate;
    private boolean loaded;

    public void setLoadDelegate(LoadDelegate delegate) {
        loadDelegate = delegate;
    }

    public void setShowDelegate(ShowDelegate delegate) {
        showDelegate = delegate;
    }

    public void loadContent() {
        loaded = MRGSAdvertising.getSettingsReader().hasParams();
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

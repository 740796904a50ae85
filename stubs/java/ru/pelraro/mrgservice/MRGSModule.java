// Stand-in for the maker's services SDK: what a module of MRGService is.
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.os.Bundle;

interface MRGSModule {
    boolean init(MRGService service, Bundle settings, Bundle sdkParams);
    String getName();
    String getVersion();
    String getBuild();
    String getVersionString();
    void onAppStart(Activity activity);
    void onAppStop(Activity activity);
    void onStart(Activity activity);
    void onStop(Activity activity);
}

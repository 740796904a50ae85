// Stand-in for the maker's services SDK core: the app context and the modules.
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MRGService {
    private static MRGService sInstance;
    private static Context sAppContext;
    private final List<MRGSModule> modules = new ArrayList<>();

    public static Context getAppContext() {
        return sAppContext;
    }

    public static MRGService instance() {
        return sInstance;
    }

    public static MRGService service(Context context, Bundle settings, Bundle sdkParams) {
        sAppContext = context.getApplicationContext();
        sInstance = new MRGService();
        for (MRGSModule module : new MRGSModule[] {new MRGSGameCenterModule(), new MRGSMyTargetModule()}) {
            if (module.init(sInstance, settings, sdkParams)) {
                sInstance.modules.add(module);
                Log.i("MRGService", module.getName() + " " + module.getVersionString());
            }
        }
        return sInstance;
    }

    public void registerTransferManagerDelegate(String resource, MRGSTransferManager.MRGSTransferManagerDelegate delegate) {
        MRGSTransferManager.delegates.put(resource, delegate);
    }

    public void onStart(Activity activity) {
        for (MRGSModule module : modules) {
            module.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        for (MRGSModule module : modules) {
            module.onStop(activity);
        }
    }
}

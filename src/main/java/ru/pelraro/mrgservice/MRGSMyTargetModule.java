/*
 * Copies the advertising SDK's options from the sdkParams given to init into the shared settings
 * reader of MRGSAdvertising, looked up under the name that reader reports. init succeeds only when
 * that copy happens, and the lifecycle callbacks do nothing.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.os.Bundle;

class MRGSMyTargetModule implements MRGSModule {
    @Override
    public boolean init(MRGService service, Bundle settings, Bundle sdkParams) {
        return this.updateSdkOptions(sdkParams);
    }

    @Override
    public String getName() {
        return "MRGSMyTargetModule";
    }

    @Override
    public String getVersion() {
        return MRGSMyTargetVersion.FRAMEWORK_VERSION;
    }

    @Override
    public String getBuild() {
        return MRGSMyTargetVersion.FRAMEWORK_BUILD;
    }

    @Override
    public String getVersionString() {
        return this.getVersion() + ":" + this.getBuild();
    }

    @Override
    public void onAppStart(Activity activity) {
    }

    @Override
    public void onAppStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    /**
     * Logs an error and returns false when sdkParams or its nested bundle named by getSdkName is
     * null or empty; otherwise every key is written through setParam using getString, so a
     * non-string value there arrives as null, and the result is true.
     */
    private boolean updateSdkOptions(Bundle sdkParams) {
        if (sdkParams != null && !sdkParams.isEmpty()) {
            Bundle options = sdkParams.getBundle(MRGSAdvertising.getSettingsReader().getSdkName());
            if (options != null && !options.isEmpty()) {
                for (String key : options.keySet()) {
                    MRGSAdvertising.getSettingsReader().setParam(key, options.getString(key));
                }

                return true;
            } else {
                MRGSLog.error("MRGSMyTargetModule updateSdkOptions Adman params is null or empty");
                return false;
            }
        } else {
            MRGSLog.error("MRGSMyTargetModule updateSdkOptions sdkParams is null or empty");
            return false;
        }
    }
}

// Stand-in for the maker's services SDK: the device's id.
package ru.pelraro.mrgservice;

import android.provider.Settings;

public class MRGSDevice {
    private static final MRGSDevice sInstance = new MRGSDevice();

    public static MRGSDevice instance() {
        return sInstance;
    }

    public String getOpenUDIDOld() {
        return Settings.Secure.getString(MRGService.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

// Stand-in for the maker's services SDK: the settings of its ad network, which the MyTarget module fills.
package ru.pelraro.mrgservice;

import android.os.Bundle;

public class MRGSAdvertising {
    public static class SettingsReader {
        private final Bundle params = new Bundle();

        public String getSdkName() {
            return "MyTarget";
        }

        public void setParam(String key, String value) {
            params.putString(key, value);
        }

        public boolean hasParams() {
            return !params.isEmpty();
        }
    }

    private static final SettingsReader sReader = new SettingsReader();

    public static SettingsReader getSettingsReader() {
        return sReader;
    }
}

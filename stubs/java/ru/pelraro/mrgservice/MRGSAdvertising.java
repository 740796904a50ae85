// Stand-in for the maker's services SDK: the settings of its ad network, filled by the MyTarget module.
package ru.pelraro.mrgservice;

import java.util.HashMap;
import java.util.Map;

public class MRGSAdvertising {
    public static class SettingsReader {
        private final Map<String, String> params = new HashMap<>();

        public String getSdkName() {
            return "MyTarget";
        }

        public void setParam(String key, String value) {
            params.put(key, value);
        }

        /** The ad options are set when any of them has a value. */
        public boolean hasParams() {
            for (String value : params.values()) {
                if (value != null && value.length() > 0) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final SettingsReader sReader = new SettingsReader();

    public static SettingsReader getSettingsReader() {
        return sReader;
    }
}

// Stand-in for the maker's services SDK: JSON text to MRGSMap, over org.json.
package ru.pelraro.mrgservice;

import org.json.JSONObject;

import java.util.Iterator;

public class MRGSJson {
    /** Nested objects become MRGSMap too; null when the text is no JSON object. */
    public static MRGSMap mapWithString(String text) {
        try {
            return toMap(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    private static MRGSMap toMap(JSONObject json) {
        MRGSMap map = new MRGSMap();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}

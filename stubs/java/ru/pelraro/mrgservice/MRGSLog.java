// Stand-in for the maker's services SDK: its log.
package ru.pelraro.mrgservice;

import android.util.Log;

public class MRGSLog {
    public static void error(String message) {
        Log.e("MRGService", message);
    }
}

// Stand-in for the maker's services SDK: transfers; no MRGS server here, an answer echoes the request.
package ru.pelraro.mrgservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MRGSTransferManager {
    public interface MRGSTransferManagerDelegate {
        /** The answer's JSON text first. */
        void uploadFinished(String answer, MRGSMap request);
        void uploadFailed(MRGSMap request, String resource, MRGSMap error);
    }

    static final Map<String, MRGSTransferManagerDelegate> delegates = new HashMap<>();

    public static void send(String resource, MRGSMap request) {
        Log.i("MRGSTransferManager", "send " + resource);
        MRGSTransferManagerDelegate delegate = delegates.get(resource);
        NetworkInfo info = ((ConnectivityManager) MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            delegate.uploadFailed(request, resource, new MRGSMap());
        } else {
            MRGSMap answer = new MRGSMap();
            answer.put("response", request);
            delegate.uploadFinished(new JSONObject(answer).toString(), request);
        }
    }
}

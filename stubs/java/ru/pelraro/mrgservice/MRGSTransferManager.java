// Stand-in for the maker's services SDK: its transfers to the MRGS server, which isn't here.
// Without an active network a request fails; otherwise the answer carries the request under "response".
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
        /** The answer's JSON text first, then the request. */
        void uploadFinished(String answer, MRGSMap request);
        void uploadFailed(MRGSMap request, String resource, MRGSMap error);
    }

    private static final Map<String, MRGSTransferManagerDelegate> delegates = new HashMap<>();

    static void register(String resource, MRGSTransferManagerDelegate delegate) {
        delegates.put(resource, delegate);
    }

    public static void send(String resource, MRGSMap request) {
        MRGSTransferManagerDelegate delegate = delegates.get(resource);
        Log.i("MRGSTransferManager", "send " + resource);
        if (delegate == null) {
            return;
        }
        ConnectivityManager conn = (ConnectivityManager) MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            MRGSMap error = new MRGSMap();
            error.put("message", "no network");
            delegate.uploadFailed(request, resource, error);
            return;
        }
        MRGSMap answer = new MRGSMap();
        answer.put("response", request);
        delegate.uploadFinished(new JSONObject(answer).toString(), request);
    }
}

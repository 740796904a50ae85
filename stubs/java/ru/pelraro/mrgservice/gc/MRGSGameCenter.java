// Stand-in for the maker's game centre.
package ru.pelraro.mrgservice.gc;

import android.content.Context;
import android.util.Log;

import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.MRGSTransferManager;

public class MRGSGameCenter {
    public class DataProvider {
        private MRGSMap data;

        public void loadData(boolean reload) {
            MRGSMap request = new MRGSMap();
            request.put("reload", reload);
            MRGSTransferManager.send(resource, request);
        }

        public void proceedData(MRGSMap data) {
            this.data = data;
            Log.i("MRGSGameCenter", "data " + data);
        }

        public void dataLoadingError() {
            Log.e("MRGSGameCenter", "data loading failed, keeping " + data);
        }
    }

    private final String resource;
    private final DataProvider dataProvider = new DataProvider();

    public MRGSGameCenter(Context context, boolean testMode) {
        resource = testMode ? "iuas_test_gamecenter" : "iuas_get_gamecenter";
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }
}

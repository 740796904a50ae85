/*
 * Connects a game-center data provider to the service's transfer manager. init builds an
 * MRGSGameCenter in test or normal mode and registers this object as the delegate for the matching
 * resource name. Each onStart asks the provider to load data, and the transfer callbacks hand a
 * parsed response map or a loading error back to that same provider. The gameCenter field stays
 * null until init runs, so the callbacks check it first.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.os.Bundle;

import ru.pelraro.mrgservice.gc.MRGSGameCenter;

class MRGSGameCenterModule implements MRGSModule, MRGSTransferManager.MRGSTransferManagerDelegate {
    private MRGSGameCenter gameCenter;

    @Override
    public boolean init(MRGService service, Bundle settings, Bundle sdkParams) {
        boolean isTestMode = this.isTestMode(sdkParams);
        this.gameCenter = new MRGSGameCenter(MRGService.getAppContext(), isTestMode);
        String resource = isTestMode ? "iuas_test_gamecenter" : "iuas_get_gamecenter";
        service.registerTransferManagerDelegate(resource, this);
        return true;
    }

    /**
     * Returns true only when sdkParams holds a nested MRGSGameCenter bundle whose testMode flag is
     * true; a null params bundle, a missing nested bundle or a missing key all give false.
     */
    private boolean isTestMode(Bundle sdkParams) {
        if (sdkParams == null) {
            return false;
        } else {
            Bundle options = sdkParams.getBundle("MRGSGameCenter");
            return options != null && options.getBoolean("testMode", false);
        }
    }

    @Override
    public String getName() {
        return "MRGSGameCenterModule";
    }

    @Override
    public String getVersion() {
        return MRGSGameCenterVersion.FRAMEWORK_VERSION;
    }

    @Override
    public String getBuild() {
        return MRGSGameCenterVersion.FRAMEWORK_BUILD;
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
        this.gameCenter.getDataProvider().loadData(false);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void uploadFinished(String resource, MRGSMap response) {
        // Parses the resource string, not the response argument, as JSON; only a parsed map whose
        // "response" entry is itself a map reaches proceedData, and anything else is dropped
        // without notice.
        MRGSMap data = MRGSJson.mapWithString(resource);
        if (data != null) {
            if (data.containsKey("response") && this.gameCenter != null) {
                Object responseData = data.get("response");
                if (responseData instanceof MRGSMap) {
                    this.gameCenter.getDataProvider().proceedData((MRGSMap)responseData);
                }
            }

        }
    }

    @Override
    public void uploadFailed(MRGSMap request, String resource, MRGSMap error) {
        MRGSLog.error("MRGSGameCenterModule.uploadFailed error = " + resource);
        if (this.gameCenter != null) {
            this.gameCenter.getDataProvider().dataLoadingError();
        }

    }
}

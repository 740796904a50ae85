/*
 * Cocos2d-x game activity. On creation it attaches itself to GameThreadHelper and hands that
 * helper's thread helpers to the MRGS and game-centre bridges, then starts MRGService with the
 * rewarded ad slot and starts the flavour's mediation network. Later lifecycle steps are forwarded
 * to MRGService and EvoSupersonicCpp, and onDestroy detaches the activity again.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.my.heroesofutopia.EvoSupersonicCpp;
import com.my.heroesofutopia.GameThreadHelper;
import com.my.mcgc.MCGameCenterCpp;

import org.cocos2dx.lib.Cocos2dxActivity;

import ru.pelraro.mrgservice.MRGSAdvertising;
import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.MRGServiceCpp;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GameThreadHelper helper = GameThreadHelper.getInstance();
        helper.attachGameActivity(this);
        // Set before the ad SDKs start, since SupersonicRewardedVideoListener posts every event
        // through this helper.
        MRGServiceCpp.threadHelper = helper.getMRGSHelper();
        MCGameCenterCpp.threadHelper = helper.getMCSocialHelper();

        // The MyTarget module reads the ad options under the ad SDK's name.
        Bundle adOptions = new Bundle();
        adOptions.putString("slotId", FlavorConfig.MRGS_AD_SLOT_ID);
        Bundle sdkParams = new Bundle();
        sdkParams.putBundle(MRGSAdvertising.getSettingsReader().getSdkName(), adOptions);
        // The service parameters stay empty; only the SDK parameters carry the slot.
        MRGService.service(this, new Bundle(), sdkParams);

        EvoSupersonicCpp.init(this, FlavorConfig.MEDIATION);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MRGService.instance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EvoSupersonicCpp.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Mediation is paused before the superclass step and resumed after it.
        EvoSupersonicCpp.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        MRGService.instance().onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GameThreadHelper.getInstance().detachGameActivity(this);
        super.onDestroy();
    }

    public static native void nativeCrash();
}

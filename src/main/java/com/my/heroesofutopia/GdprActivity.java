/*
 * Launch screen that shows the MRGS GDPR agreement. Once the user accepts, it starts AppActivity
 * with the acceptance flag and closes itself; if the agreement cannot be shown, it just finishes.
 */
package com.my.heroesofutopia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.FlavorConfig;

import ru.pelraro.mrgservice.MRGSGDPR;

public class GdprActivity extends Activity implements MRGSGDPR.MRGSGDPRDelegate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i("JC","Start GDPR Activity: release");

        _gdpr = MRGSGDPR.MRGSGDPRFactory.getMRGSGDPR();
        _gdpr.onlyEU(false);

        _gdpr.setDelegate(this);

        String language = Cocos2dxHelper.getCurrentLanguage();
        List<String> localizations = Arrays.asList(
                "ru",
                "en",
                "zh",
                "fr",
                "de",
                "it",
                "ja",
                "ko",
                "pt",
                "es",
                "tr"
        );
        // Any language outside this list falls back to English.
        if(!localizations.contains(language)) language = "en";

        // Ask user for agreement
        String fileName = String.format(
                "gdpr/gdpr%s_%s.html",
                _gdpr.getAgreedVersion(this) > 0 ? "_update" : "",
                language
        );

        // A previously agreed version selects the update page: for example, version 2 with
        // language "de" gives "gdpr/gdpr_update_de.html", while a first run in an unsupported
        // language gives "gdpr/gdpr_en.html".
        _gdpr.showAgreementAtActivity(this, FlavorConfig.MRGS_APP_ID, fileName);

        super.onCreate(savedInstanceState);
    }
    @Override
    public void userHasAcceptedGDPR(boolean canCollectEmail) {

        Log.i("JC","userHasAcceptedGDPR(withAdvertising: "+canCollectEmail+") ");
        Intent nextActivity = new Intent(this, AppActivity.class);
        // AppActivity reads the choice under the "CAN_COLLECT_EMAIL" extra key.
        nextActivity.putExtra("CAN_COLLECT_EMAIL", canCollectEmail);
        startActivity(nextActivity);
        // Finishing removes this screen from the back stack, so pressing back in AppActivity does
        // not return to the agreement.
        finish();
    }

    @Override
    public void errorShowingAgreement(){
        // AppActivity is not started on this path.
        finish();
    }

    private MRGSGDPR _gdpr;

}

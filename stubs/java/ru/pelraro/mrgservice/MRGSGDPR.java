// Stand-in for the maker's GDPR agreement: shows the named asset each time it is asked, in a
// dialog with an e-mail check box and Accept. Accept keeps the agreed version in preferences.
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.widget.CheckBox;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MRGSGDPR {
    public interface MRGSGDPRDelegate {
        void userHasAcceptedGDPR(boolean canCollectEmail);
        void errorShowingAgreement();
    }

    public static class MRGSGDPRFactory {
        public static MRGSGDPR getMRGSGDPR() {
            return new MRGSGDPR();
        }
    }

    private static final int AGREEMENT_VERSION = 1;
    private MRGSGDPRDelegate delegate;

    /** No region is known here: the agreement is shown everywhere. */
    public void onlyEU(boolean onlyEU) {
    }

    public void setDelegate(MRGSGDPRDelegate delegate) {
        this.delegate = delegate;
    }

    public int getAgreedVersion(Context context) {
        return context.getSharedPreferences("MRGSGDPR", Context.MODE_PRIVATE).getInt("agreedVersion", 0);
    }

    public void showAgreementAtActivity(final Activity activity, String appId, String fileName) {
        String text;
        try (InputStream in = activity.getAssets().open(fileName)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            MRGSLog.error("MRGSGDPR can't read " + fileName + " for " + appId);
            delegate.errorShowingAgreement();
            return;
        }
        final CheckBox email = new CheckBox(activity);
        email.setText("E-mail");
        new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
                .setView(email)
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> {
                    activity.getSharedPreferences("MRGSGDPR", Context.MODE_PRIVATE).edit()
                            .putInt("agreedVersion", AGREEMENT_VERSION).apply();
                    delegate.userHasAcceptedGDPR(email.isChecked());
                })
                .show();
    }
}

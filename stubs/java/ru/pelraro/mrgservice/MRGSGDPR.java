// Stand-in for the maker's GDPR agreement dialog.
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.widget.CheckBox;

import java.io.IOException;
import java.io.InputStream;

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

    private MRGSGDPRDelegate delegate;

    /** No region is known here: the agreement shows everywhere. */
    public void onlyEU(boolean onlyEU) {
    }

    public void setDelegate(MRGSGDPRDelegate delegate) {
        this.delegate = delegate;
    }

    public int getAgreedVersion(Context context) {
        return context.getSharedPreferences("MRGSGDPR", 0).getInt("agreedVersion", 0);
    }

    public void showAgreementAtActivity(Activity activity, String appId, String fileName) {
        String text;
        try (InputStream in = activity.getAssets().open(fileName)) {
            text = new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            MRGSLog.error("MRGSGDPR can't read " + fileName);
            delegate.errorShowingAgreement();
            return;
        }
        CheckBox email = new CheckBox(activity);
        email.setText("E-mail");
        new AlertDialog.Builder(activity).setMessage(Html.fromHtml(text, 0)).setView(email).setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> {
                    activity.getSharedPreferences("MRGSGDPR", 0).edit().putInt("agreedVersion", 1).apply();
                    delegate.userHasAcceptedGDPR(email.isChecked());
                }).show();
    }
}

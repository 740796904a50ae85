package com.my.heroesofutopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

public class GdprActivityTest extends GameTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static String shownAgreement() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void accept() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptStartsTheGameWithTheEmailChoiceAndFinishes() {
        GdprActivity activity = Robolectric.buildActivity(GdprActivity.class).setup().get();
        accept();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("CAN_COLLECT_EMAIL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheLanguagesFileAndEnglishForOthers() {
        Locale.setDefault(Locale.GERMAN);
        Robolectric.buildActivity(GdprActivity.class).setup();
        assertTrue(shownAgreement().contains("Nutzungsbedingungen"));

        Locale.setDefault(new Locale("pl"));
        Robolectric.buildActivity(GdprActivity.class).setup();
        assertTrue(shownAgreement().startsWith("User agreement"));
    }

    @Test
    public void anAgreementAcceptedBeforeShowsTheUpdate() {
        Locale.setDefault(Locale.ENGLISH);
        Robolectric.buildActivity(GdprActivity.class).setup();
        accept();

        Robolectric.buildActivity(GdprActivity.class).setup();
        assertTrue(shownAgreement().startsWith("We have updated"));
    }

    @Test
    public void anAgreementThatCantBeShownFinishesWithoutTheGame() {
        GdprActivity activity = Robolectric.buildActivity(GdprActivity.class).setup().get();
        activity.errorShowingAgreement();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Tests of GdprActivity's agreement dialog: accepting starts AppActivity with the email choice and
 * finishes, the text follows the default locale with English as fallback, and an agreement that
 * cannot be shown finishes without starting the game.
 */
package com.my.heroesofutopia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

public class GdprActivityTest extends GameTest {

    private static String shownAgreement(Locale locale) {
        // Sets the JVM default locale, which stays set for the rest of the test.
        Locale.setDefault(locale);
        Robolectric.buildActivity(GdprActivity.class).setup();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void accept() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the click posted.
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
    public void showsTheLanguagesAgreementEnglishForOthersAndTheUpdateOnceAccepted() {
        assertTrue(shownAgreement(Locale.GERMAN).startsWith("Nutzungsbedingungen"));
        // A language without its own agreement gets English.
        assertTrue(shownAgreement(new Locale("pl")).startsWith("Terms of use"));
        accept();
        // Once accepted, the next start shows the update text instead of the full terms.
        assertTrue(shownAgreement(Locale.ENGLISH).startsWith("Our terms of use"));
    }

    @Test
    public void anAgreementThatCantBeShownFinishesWithoutTheGame() {
        GdprActivity activity = Robolectric.buildActivity(GdprActivity.class).setup().get();
        activity.errorShowingAgreement();
        assertTrue(activity.isFinishing());
        // No next activity means the game was never started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Launches SplashActivity with the package's launcher intent and checks where it leads. Without
 * stored consent it shows PrivacyDialog and starts nothing until Agree is clicked; the click
 * records consent and opens LoginActivity. With consent marked and a signed-in user whose record
 * has a sex value, it opens MainActivity.
 */
package com.drarirel.veltania.splash;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import app.dialog2.PrivacyDialog;
import app.privacy.PrivacyAgreement;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.R;
import com.drarirel.veltania.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch gate sends a launch to the privacy consent, to login or to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the intent a home-screen launch would deliver. getLaunchIntentForPackage returns null
     * when the package has no launcher activity.
     */
    private static Intent launcher(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensLogin() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, launcher(app)).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // peekNextStartedActivity leaves the queue unchanged, so this checks that nothing started
        // while the dialog is up without using up the later start.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        android.widget.TextView agree = dialog.findViewById(R.id.tvBtnAgree);
        assertEquals("Agree", agree.getText().toString());
        assertTrue(agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0);
        agree.performClick();

        assertTrue(PrivacyAgreement.isPrivacyAgreed());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesToTheMainScreen() throws Exception {
        BackendServer backend = TestBackend.start();
        // A user who has filled in the profile logs in again.
        long uid = Accounts.smsLogin(backend, "13900000021").getUserInfo().getUid();
        backend.store.user(uid).put("sex", 2);
        // The second login comes after the sex value is stored, so the session's user info carries
        // it.
        Accounts.smsLogin(backend, "13900000021");
        // Consent is marked directly, so the splash skips the privacy dialog and routes at once.
        PrivacyAgreement.markPrivacyAgreed();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, launcher(app)).setup();

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

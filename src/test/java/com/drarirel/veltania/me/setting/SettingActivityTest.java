/*
 * Drives the settings screen with a logged-in test session. Taps on items must start the matching
 * pages. While CallRuntime.imId is set, the beauty item must start nothing and show a toast
 * instead. Signing out through the confirm dialog must lead to the login screen with no further
 * dialog. CallRuntime.imId is static and outlives a test, so it is cleared after each one.
 */
package com.drarirel.veltania.me.setting;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.aboutus.AboutUsActivity;
import com.drarirel.veltania.me.beauty.BeautyActivity;
import com.drarirel.veltania.me.sayhisetting.GreetingSettingActivity;
import com.drarirel.veltania.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.call3.CallRuntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The settings list opens its pages; beauty settings are refused during a call; sign-out leads to login. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @After
    public void endCall() {
        // Also runs when an assertion fails between setting and clearing imId, so later tests do
        // not start in a call.
        CallRuntime.imId = null;
    }

    @Test
    public void itemsOpenTheirPages() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Kit", 1);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        MeTestSession.tap(activity.findViewById(R.id.vItemAboutUs));
        // getNextStartedActivity consumes the intent, so each tap is checked only against the
        // activity it started.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MeTestSession.tap(activity.findViewById(R.id.vItemSayHi));
        assertEquals(GreetingSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Any non-null id makes the screen treat the user as being in a call.
        CallRuntime.imId = "peer";
        MeTestSession.tap(activity.findViewById(R.id.vItemBeauty));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.setting_beauty_setting_limit_while_in_call), ShadowToast.getTextOfLatestToast());
        CallRuntime.imId = null;
        MeTestSession.tap(activity.findViewById(R.id.vItemBeauty));
        assertEquals(BeautyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutOpensTheLoginScreenWithoutTheSignedInElsewhereNotice() throws Exception {
        MeTestSession.login(TestBackend.start(), "Sol", 1);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MeTestSession.tap(activity.findViewById(R.id.tvBtnLogout));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's negative button is the one that signs out.
        MeTestSession.tap(confirm.findViewById(R.id.tvNegativeButton));
        // The login screen is started through the application, so the application's shadow is
        // polled. Peeking leaves the intent in place for the next line to consume.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Robolectric.buildActivity(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // After LoginActivity is built from that intent, the latest dialog must still be the
        // sign-out confirm, so no notice dialog was shown.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }
}

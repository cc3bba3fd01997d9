package com.drarirel.veltania.me.phoneauth;

import android.view.View;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.me.R;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Binding a phone number by one-click carrier auth, or changing it by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {
    @Test
    public void userWithoutPhoneBindsThisDevicesNumberInOneClick() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Gus", 1);
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();

        // The carrier's one-click page (its agreement box ticked and hidden): the user taps its login button.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        View page = Robolectric.buildActivity(LoginAuthActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        MeTestSession.tap(page.findViewWithTag("authsdk_login_view"));
        TestBackend.await(activity::isFinishing);
        String phone = (String) MeTestSession.user(backend, uid).get("phone");
        assertNotNull(phone);
        assertTrue(phone.matches("1\\d{10}"));
        // An SMS login with the bound number opens this account.
        assertEquals(uid, Accounts.smsLogin(backend, phone).getUserInfo().getUid());
    }

}

package com.drarirel.veltania.me.phoneauth;


import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E7: binding a phone number by one-click carrier auth, or changing it by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {
    @Test
    public void userWithoutPhoneBindsThisDevicesNumberInOneClick() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Gus", 1);
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();

        TestBackend.await(activity::isFinishing);
        String phone = (String) MeTestSession.user(backend, uid).get("phone");
        assertNotNull(phone);
        assertTrue(phone.matches("1\\d{10}"));
        // An SMS login with the bound number opens this account.
        assertEquals(uid, Accounts.smsLogin(backend, phone).getUserInfo().getUid());
    }

}

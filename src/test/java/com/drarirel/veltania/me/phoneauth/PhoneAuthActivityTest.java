package com.drarirel.veltania.me.phoneauth;

import android.widget.EditText;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    }

    @Test
    public void boundNumberIsChangedWithTheSmsCodeAndAWrongCodeIsRefused() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Hal", 1);
        UserManager.INSTANCE.getUserInfo().setPhone("13700000000");
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.etPhoneInput);
        EditText code = activity.findViewById(R.id.etCodeInput);

        phone.setText("13700000002");
        activity.findViewById(R.id.tvBtnGetVerificationCode).performClick();
        TestBackend.await(() -> backend.store.smsCode("13700000002") != null);

        code.setText("000000".equals(backend.store.smsCode("13700000002")) ? "111111" : "000000");
        activity.findViewById(R.id.tvBtnVerify).performClick();
        TestBackend.await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        code.setText(backend.store.smsCode("13700000002"));
        activity.findViewById(R.id.tvBtnVerify).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("13700000002", MeTestSession.user(backend, uid).get("phone"));
    }
}

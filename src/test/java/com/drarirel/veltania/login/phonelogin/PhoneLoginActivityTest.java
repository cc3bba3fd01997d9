package com.drarirel.veltania.login.phonelogin;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.R;
import com.drarirel.veltania.login.fillin.FillInInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job L2: a new user logs in with phone number and SMS code and is sent on to fill in the profile (L3). */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    @Test
    public void smsLoginOfANewUserOpensTheProfileForm() throws Exception {
        BackendServer backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        PhoneLoginActivity activity = screen.get();
        String phone = "13900000031";

        ((EditText) activity.findViewById(R.id.etPhoneNumInput)).setText(phone);
        activity.findViewById(R.id.tvBtnGetVerificationCode).performClick();
        TestBackend.await(() -> backend.store.smsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.etVerificationCodeInput)).setText(backend.store.smsCode(phone));
        ((CheckBox) activity.findViewById(R.id.cbAgreementAndPrivacy)).setChecked(true);
        activity.findViewById(R.id.tvBtnLogin).performClick();

        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // While a phone login page is open the login screen leaves WeChat answers to it.
        screen.destroy();
    }
}

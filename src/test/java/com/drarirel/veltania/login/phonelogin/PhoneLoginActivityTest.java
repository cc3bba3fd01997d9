package com.drarirel.veltania.login.phonelogin;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.R;
import com.drarirel.veltania.login.fillin.FillInInfoActivity;
import com.drarirel.veltania.message.Shown;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user logs in with phone number and SMS code and is sent on to fill in the profile. */
// Text is measured as on a phone, so each control has its real place to tap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /** The host's 470dp screen is about what a 360x740dp phone keeps with the keyboard up: WeChat and Customer service lie below the agreement, not over "Log in". */
    @Test
    public void smsLoginOfANewUserOpensTheProfileForm() throws Exception {
        smsLogin("13900000031");
    }

    /** The word under the WeChat disc takes its tap: WeChat is asked to sign the user in. On a short screen the page is scrolled up to it. */
    @Test
    public void theWordWeChatStartsWeChatSignIn() throws Exception {
        TestBackend.start();
        ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        ((CheckBox) screen.get().findViewById(R.id.cbAgreementAndPrivacy)).setChecked(true);
        View window = screen.get().getWindow().getDecorView();
        // a finger drags the page up by 300 px and holds still before lifting
        float[][] drag = {{0, 400}, {100, 250}, {200, 100}, {400, 100}, {600, 100}, {800, 100}};
        for (int i = 0; i < drag.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == drag.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(MotionEvent.obtain(0, (long) drag[i][0], action, 100, drag[i][1], 0));
        }
        Shown.tapAt(Shown.withText(window, "WeChat"));
        assertTrue(WXAPIFactory.lastRequest() instanceof SendAuth.Req);
        screen.destroy();
    }

    private static void smsLogin(String phone) throws Exception {
        BackendServer backend = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        PhoneLoginActivity activity = screen.get();

        ((EditText) activity.findViewById(R.id.etPhoneNumInput)).setText(phone);
        activity.findViewById(R.id.tvBtnGetVerificationCode).performClick();
        // the page takes its loading veil off when the app has the server's answer
        TestBackend.await(() -> backend.store.smsCode(phone) != null && "Verification code sent".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.etVerificationCodeInput)).setText(backend.store.smsCode(phone));
        ((CheckBox) activity.findViewById(R.id.cbAgreementAndPrivacy)).setChecked(true);
        Shown.tapAt(Shown.withText(activity.getWindow().getDecorView(), "Log in"));

        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // While a phone login page is open the login screen leaves WeChat answers to it.
        screen.destroy();
    }
}

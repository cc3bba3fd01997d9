/*
 * Drives the login flow under Robolectric against the test backend. Each test follows navigation
 * by reading intents from the shadow application's started-activity queue. oneClickPage builds
 * LoginActivity, checks that it started LoginAuthActivity, and builds that page from the captured
 * intent, so tests can tap its controls, which are found by tag on the decor view. The queue is
 * shared across steps: getNextStartedActivity removes an intent while peekNextStartedActivity
 * leaves it in place, and each test's order of peeks and reads depends on that. Outcomes are
 * checked through the next activity's class name and whether a screen is finishing.
 */
package com.drarirel.veltania.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import backend.TestBackend;

import com.drarirel.veltania.dev.DevActivity;
import com.drarirel.veltania.login.fillin.FillInInfoActivity;
import com.drarirel.veltania.login.phonelogin.PhoneLoginActivity;
import com.drarirel.veltania.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen opens the one-click page; its login tap logs in, a new user goes on to fill in the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The login screen, and the one-click page it opens over itself. */
    private static LoginAuthActivity oneClickPage(Application app) {
        // The screen is created, started and resumed only so it starts the one-click page; its
        // controller is not kept.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Reading the intent removes it from the queue, so later peeks in the caller see only
        // activities started after this point.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), page.getComponent().getClassName());
        // Building from the captured intent gives the page whatever extras the login screen put on
        // it.
        return Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
    }

    private static View shown(View view) {
        // A view that is present but hidden or zero-sized fails here instead of taking a tap that
        // proves nothing; the view is returned so a click can be chained onto it.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /**
     * The one-click tap is refused until the agreement is ticked, then leads a new account to the
     * profile form.
     */
    @Test
    public void oneClickLoginOfANewUserOpensTheProfileForm() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginAuthActivity page = oneClickPage(app);
        View root = page.getWindow().getDecorView();
        // The WeChat icon has to be visible on the page before anything is tapped.
        shown(root.findViewById(R.id.ivWechatIcon));
        View login = shown(root.findViewWithTag("authsdk_login_view"));

        // Without the agreement ticked the tap hands out no token.
        login.performClick();
        // Idling runs the work the tap posted, so the empty-queue check that follows cannot pass
        // just because it ran too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Ticking the agreement box first is what lets the second login tap go through.
        shown(root.findViewWithTag("authsdk_checkbox_view")).performClick();
        login.performClick();
        // The login goes through the backend, so the test waits for an intent rather than
        // asserting at once; peeking leaves that intent for the read below.
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the start, the page's other-login link opens phone login; back leaves the login screen. */
    @Test
    public void otherLoginOpensPhoneLoginAndBackFallsBackToTheLoginScreen() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginAuthActivity page = oneClickPage(app);
        shown(page.getWindow().getDecorView().findViewWithTag("authsdk_switch_view")).performClick();
        // The page finishing marks the switch as handled before the started intent is read.
        TestBackend.await(page::isFinishing);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh login screen stands under the page; the one-click page it starts is the next
        // intent in the queue, because the phone login intent was already read above.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginAuthActivity again = Robolectric.buildActivity(LoginAuthActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back closes only the one-click page; the login screen beneath stays open and nothing new
        // is started.
        assertTrue(again.isFinishing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** The one-click page's WeChat button asks WeChat to sign in; WeChat's answer logs in. */
    @Test
    public void theWeChatAnswerLogsIn() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        View root = oneClickPage(app).getWindow().getDecorView();
        // The agreement is ticked first, so the WeChat tap is not refused.
        root.findViewWithTag("authsdk_checkbox_view").performClick();
        com.drarirel.veltania.message.Shown.tapAt(com.drarirel.veltania.message.Shown.withText(root, "Log in with WeChat"));
        // The last request handed to the WeChat API is cast to a sign-in request, and its scope
        // must ask for user info.
        SendAuth.Req asked = (SendAuth.Req) WXAPIFactory.lastRequest();
        assertEquals("snsapi_userinfo", asked.scope);
        // WeChat answers the sign-in as it does: to the app's WXEntryActivity.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-l1";
        // Echoing the request's state makes the answer match the request that was sent, as
        // WeChat's own reply does.
        answer.state = asked.state;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        // The entry activity, given the reply as extras, must finish as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup().get().isFinishing());
        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The agreement ticked on the login screen is ticked again when the login screen opens next. */
    @Test
    public void theTickedAgreementIsKeptForTheNextLoginScreen() throws Exception {
        // The agreement state outlives the first activity, so a second LoginActivity built
        // afterwards shows it ticked.
        TestBackend.start();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CompoundButton box = first.findViewById(R.id.cbAgreementAndPrivacy);
        assertFalse(box.isChecked());
        // The tap goes to the range view next to the box, not to the box itself, and it still
        // ticks the box.
        shown(first.findViewById(R.id.cbAgreementAndPrivacyRange)).performClick();
        assertTrue(box.isChecked());

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CompoundButton) next.findViewById(R.id.cbAgreementAndPrivacy)).isChecked());
    }

    /** The login screen's dev entry opens the developer screen through the me service. */
    @Test
    public void theDevEntryOpensTheDeveloperScreen() throws Exception {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvDevBtn).performClick();
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every intent this activity started, because other screens may start together with
        // the developer screen; only its presence among them is checked.
        for (android.content.Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        // On failure the message lists every class that was started.
        assertTrue(started.toString(), started.contains(DevActivity.class.getName()));
    }
}

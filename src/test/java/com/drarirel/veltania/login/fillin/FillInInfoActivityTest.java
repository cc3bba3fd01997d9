package com.drarirel.veltania.login.fillin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.dialog2.RealPersonPictureSelectDialog;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.login.R;
import com.drarirel.veltania.login.phonelogin.PhoneLoginActivity;
import com.drarirel.veltania.recommend.RecommendTabTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.drarirel.veltania.message.Shown.shown;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user, opened on the profile form as the login screens open it, takes a random
 * nickname, picks female and the age the wheel offers, and submits: the backend stores the profile,
 * the session is saved and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FillInInfoActivityTest {

    private static FillInInfoActivity form(Activity from, ServerLoginResp login) {
        FillInInfoActivity.Companion.start(from, login);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FillInInfoActivity.class, intent).setup().get();
    }

    @Test
    public void newUserSubmitsTheProfileAndReachesTheMainScreen() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp login = Accounts.quickLogin("fill-in-new-user");
        ActivityController<PhoneLoginActivity> loginScreen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
        FillInInfoActivity page = form(loginScreen.get(), login);
        TextView name = page.findViewById(R.id.etNicknameInput);
        // The random names load as the form opens; a tap then suggests one.
        TestBackend.await(() -> {
            page.findViewById(R.id.tvBtnRandom).performClick();
            return name.getText().length() > 0;
        });

        page.findViewById(R.id.tvBtnFemale).performClick();
        // the form shows the server's default avatar for the gender, a picture
        assertEquals("image/png", new java.net.URL(config.DefaultAvatars.INSTANCE.getDefaultFemaleAvatar()).openConnection().getContentType());
        page.findViewById(R.id.tvAge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnOK).performClick();
        page.findViewById(R.id.tvBtnComplete).performClick();

        TestBackend.await(page::isFinishing);
        Map<String, Object> user = backend.store.user(login.getUserInfo().getUid());
        assertEquals(2, user.get("sex"));
        assertEquals(28, user.get("age"));
        assertEquals(name.getText().toString(), user.get("username"));
        assertEquals(login.getUserInfo().getUid(), UserManager.INSTANCE.getUserInfo().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The login ends: its screen closes, so Back on the main screen leaves the app.
        assertTrue(loginScreen.get().isFinishing());
        loginScreen.destroy();
    }

    /** The avatar spot, found by its word, offers the picture choice. */
    @Test
    public void avatarSpotOffersAPictureChoice() throws Exception {
        TestBackend.start();
        FillInInfoActivity page = form(Robolectric.buildActivity(Activity.class).setup().get(), Accounts.quickLogin("fill-in-avatar"));

        shown(RecommendTabTest.findWord(page.getWindow().getDecorView(), "Choose a photo")).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealPersonPictureSelectDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void submitWithoutAnAgeAsksForIt() throws Exception {
        TestBackend.start();
        FillInInfoActivity page = form(Robolectric.buildActivity(Activity.class).setup().get(), Accounts.quickLogin("fill-in-no-age"));
        ((TextView) page.findViewById(R.id.etNicknameInput)).setText("Mira");

        page.findViewById(R.id.tvBtnMale).performClick();
        page.findViewById(R.id.tvBtnComplete).performClick();

        assertEquals(page.getString(R.string.fill_in_info_input_age_tips), ShadowToast.getTextOfLatestToast());
    }
}

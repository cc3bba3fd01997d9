package com.drarirel.veltania.login;

import android.app.Application;

import backend.TestBackend;

import com.drarirel.veltania.dev.DevActivity;
import com.drarirel.veltania.login.fillin.FillInInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job L1: the login screen logs in by one-click auth; a new user goes on to fill in the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void oneClickLoginOfANewUserOpensTheProfileForm() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginActivity.class).setup();

        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** V1: the login screen's dev entry opens the developer screen through the me service. */
    @Test
    public void theDevEntryOpensTheDeveloperScreen() throws Exception {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvDevBtn).performClick();
        java.util.List<String> started = new java.util.ArrayList<>();
        for (android.content.Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(DevActivity.class.getName()));
    }
}

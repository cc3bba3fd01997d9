package com.drarirel.veltania.login;

import android.app.Application;

import backend.TestBackend;

import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.login.fillin.FillInInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job L1: the login screen logs in by one-click auth; a new user goes on to fill in the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class LoginActivityTest {

    @Test
    public void oneClickLoginOfANewUserOpensTheProfileForm() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginActivity.class).setup();

        TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FillInInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

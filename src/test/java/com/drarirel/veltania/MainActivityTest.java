package com.drarirel.veltania;

import backend.BackendServer;
import backend.TestBackend;

import event.MainTabSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job S4: the main screen of a logged-in user holds the four tabs and follows a tab request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainActivityTest {

    @Test
    public void showsTheFourTabsAndSwitchesOnRequest() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (String tab : new String[] {"recommend", "moment", "message", "me"}) {
            assertNotNull(tab, main.findTabItem(tab));
        }
        EventBus.getDefault().post(new MainTabSelectedEvent("me", "me", null));
        assertEquals("me", main.getCurrentTabId());
    }
}

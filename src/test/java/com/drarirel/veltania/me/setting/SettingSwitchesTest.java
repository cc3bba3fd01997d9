/*
 * Checks the two switches of the message-notification screen. The new-message switch is saved
 * through the server after an SMS login, and the activity's flag turns off only once the answer
 * comes back. The message sound switch toggles NotificationSettings on the device without any
 * backend. The session is signed out after each test.
 */
package com.drarirel.veltania.me.setting;

import backend.MeTestSession;
import android.view.View;

import com.drarirel.veltania.me.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.NotificationSettings;
import backend.TestBackend;
import com.drarirel.veltania.Accounts;

import static org.junit.Assert.assertEquals;

/** The message-notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchesTest {
    @After
    public void logout() {
        TestBackend.signOut();
    }

    @Test
    public void newMessageNotifySwitchIsSavedOnTheServer() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000357");
        MessageNotifySettingActivity activity = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup().get();
        // The click goes straight to the switch icon inside the layout.
        activity.findViewById(R.id.layoutMessageNotify).findViewById(R.id.ivSwitch).performClick();
        // The switch turns off once the server has saved the setting and sent the list back.
        TestBackend.await(() -> !activity.getMessageOn());
    }

    @Test
    public void messageSoundSwitchIsKeptOnTheDevice() {
        // No backend or login here, so the sound switch cannot depend on the server.
        MessageNotifySettingActivity activity = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup().get();
        // The current value is read before the tap so the test holds whichever state was stored
        // before it, expecting its inverse.
        boolean before = NotificationSettings.instance.isMessageSoundOn();
        View layout = activity.findViewById(R.id.layoutMessageSound);
        MeTestSession.tap(layout.findViewById(R.id.ivSwitch));
        assertEquals(!before, NotificationSettings.instance.isMessageSoundOn());
    }
}

package com.drarirel.veltania.me.setting;

import backend.MeTestSession;
import android.view.View;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.NotificationSettings;

import static org.junit.Assert.assertEquals;

/** E19: the message-notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchesTest {
    @Test
    public void messageSoundSwitchIsKeptOnTheDevice() {
        MessageNotifySettingActivity activity = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup().get();
        boolean before = NotificationSettings.instance.isMessageSoundOn();
        View layout = activity.findViewById(R.id.layoutMessageSound);
        MeTestSession.tap(layout.findViewById(R.id.ivSwitch));
        assertEquals(!before, NotificationSettings.instance.isMessageSoundOn());
    }
}

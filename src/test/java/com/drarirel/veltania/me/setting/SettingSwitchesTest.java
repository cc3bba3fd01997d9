package com.drarirel.veltania.me.setting;

import android.view.View;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.NotificationSettings;
import app.userconfig.UserConfigModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E17, E19, E20: the do-not-disturb, notification and privacy switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchesTest {
    private static String stored(String key) {
        UserConfigInfo info = UserConfigModel.instance.findConfig(key);
        return info == null ? null : info.getValue();
    }

    @Test
    public void doNotDisturbSwitchIsStoredOnTheServer() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ivy", 2);
        NoDisturbSettingActivity activity = Robolectric.buildActivity(NoDisturbSettingActivity.class).setup().get();
        TestBackend.await(() -> stored("STRANGER_MESSAGE") != null);
        String before = stored("STRANGER_MESSAGE");

        activity.findViewById(R.id.layoutStrangerMessage).performClick();
        TestBackend.await(() -> !before.equals(stored("STRANGER_MESSAGE")));
        assertEquals(activity.getStrangerSwitch(), "1".equals(stored("STRANGER_MESSAGE")));
    }

    @Test
    public void messageSoundSwitchIsKeptOnTheDevice() {
        MessageNotifySettingActivity activity = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup().get();
        boolean before = NotificationSettings.instance.isMessageSoundOn();
        View layout = activity.findViewById(R.id.layoutMessageSound);
        layout.findViewById(R.id.ivSwitch).performClick();
        assertEquals(!before, NotificationSettings.instance.isMessageSoundOn());
    }

    @Test
    public void turningPersonalisedRecommendationOffAsksFirst() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Jo", 1);
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        TestBackend.await(() -> stored("PERSONALIZED_RECOMMEND") != null);
        assertEquals("1", stored("PERSONALIZED_RECOMMEND"));

        activity.findViewById(R.id.layoutPersonalizedRecommend).findViewById(R.id.ivSwitch).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", stored("PERSONALIZED_RECOMMEND"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        TestBackend.await(() -> "0".equals(stored("PERSONALIZED_RECOMMEND")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

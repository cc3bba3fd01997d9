package com.drarirel.veltania.me.setting;

import android.app.Dialog;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.appbase.widget.LabelSwitchLayout;
import com.drarirel.veltania.me.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.userconfig.UserConfigModel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Turning personalised recommendations off asks first and is shown on the next visit; turning them on does not ask. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {
    @Before
    public void freshStart() {
        // a new app process has no settings cached from an earlier user
        UserConfigModel.instance.clearConfigs();
    }

    @Test
    public void personalisedRecommendationsOffAfterConfirmOnAtOnce() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ode", 1);
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        LabelSwitchLayout layout = activity.findViewById(R.id.layoutPersonalizedRecommend);

        MeTestSession.tap(layout.findViewById(R.id.ivSwitch));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MeTestSession.tap(dialog.findViewById(R.id.tvPositiveButton));
        TestBackend.await(() -> NoDisturbSettingActivityTest.isOff(layout));
        // the next visit shows the saved setting
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        TestBackend.await(() -> NoDisturbSettingActivityTest.isOff(again.findViewById(R.id.layoutPersonalizedRecommend)));

        Thread.sleep(600); // the switch (an FMImageView) drops taps within 500 ms of the last one
        MeTestSession.tap(layout.findViewById(R.id.ivSwitch));
        TestBackend.await(() -> NoDisturbSettingActivityTest.isOn(layout));
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}

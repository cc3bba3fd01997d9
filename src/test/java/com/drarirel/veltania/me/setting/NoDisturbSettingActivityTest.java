/*
 * Checks that the do-not-disturb switches load their state from the server after login. A tap on
 * one switch is saved on the server, and a new screen reads that saved value back. A switch's
 * state is judged by the drawable resource its icon was created from, and isOn and isOff are
 * shared with PrivacySettingActivityTest. The config cache is cleared before each test so the
 * screen's state has to come from the server.
 */
package com.drarirel.veltania.me.setting;

import android.widget.ImageView;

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

import app.userconfig.UserConfigModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The do-not-disturb switches are read from and saved to the user's settings on the server. */
@RunWith(RobolectricTestRunner.class)
public class NoDisturbSettingActivityTest {
    @Before
    public void freshStart() {
        // a new app process has no settings cached from an earlier user
        UserConfigModel.instance.clearConfigs();
    }

    static boolean isOn(LabelSwitchLayout layout) {
        return shows(layout, layout.getMSwitchOnDrawable());
    }

    static boolean isOff(LabelSwitchLayout layout) {
        return shows(layout, layout.getMSwitchOffDrawable());
    }

    /**
     * Compares the icon's Robolectric shadow createdFromResId with the layout's on or off
     * drawable. A null drawable counts as neither, so both isOn and isOff are false before the
     * icon is drawn.
     */
    private static boolean shows(LabelSwitchLayout layout, int drawable) {
        ImageView icon = layout.findViewById(R.id.ivSwitch);
        return icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void strangerMessagesAreTurnedOffAndOnAgain() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ria", 2);
        NoDisturbSettingActivity activity = Robolectric.buildActivity(NoDisturbSettingActivity.class).setup().get();
        LabelSwitchLayout stranger = activity.findViewById(R.id.layoutStrangerMessage);
        LabelSwitchLayout pair = activity.findViewById(R.id.layoutCallPair);
        // Waits for the activity's own flag and both icons to read on, so the initial load has
        // finished before the tap.
        TestBackend.await(() -> activity.getStrangerSwitch() && isOn(stranger) && isOn(pair));

        MeTestSession.tap(stranger);
        TestBackend.await(() -> isOff(stranger));
        // Only the tapped switch changes; the system greeting switch stays on.
        assertEquals(true, isOn(activity.findViewById(R.id.layoutSysGreet)));

        // a second screen reads the saved value back from the server
        NoDisturbSettingActivity again = Robolectric.buildActivity(NoDisturbSettingActivity.class).setup().get();
        TestBackend.await(() -> isOff(again.findViewById(R.id.layoutStrangerMessage)));
        MeTestSession.tap(again.findViewById(R.id.layoutStrangerMessage));
        // Tapping again on the new screen turns the switch back on, checking that it also toggles
        // from the off state.
        TestBackend.await(() -> isOn(again.findViewById(R.id.layoutStrangerMessage)));
    }
}

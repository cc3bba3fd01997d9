/*
 * Logs in a user named "Rae", asks the service registry for the me fragment's class name, and
 * instantiates that class through the host's FragmentFactory. The fragment is added to the content
 * view with commitNow. Once the nickname shows the name, each tile tap must start its own
 * activity, and these are read in turn from the host's started-activity queue.
 */
package com.drarirel.veltania.me.home;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.me.feedback.FeedbackActivity;
import com.drarirel.veltania.me.setting.SettingActivity;
import com.dorrolia.core.axis.Axis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, made by the name the service gives, shows the user and opens its tiles. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Test
    public void profileIsShownAndTilesOpenTheirPages() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Rae", 2);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is built from whatever class name the service returns, so the test follows
        // the class the service names, not a hard-coded one.
        String name = Axis.getService(IMeApiService.class).meFragmentName();
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), name);
        // commitNow attaches the fragment at once, so getView is not null below; idling the looper
        // then runs work posted while it started.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TextView nickname = fragment.getView().findViewById(R.id.tvNickname);
        // The nickname appears only after the profile loads, so the test waits until the text
        // equals the logged-in name.
        TestBackend.await(() -> "Rae".contentEquals(nickname.getText()));

        MeTestSession.tap(fragment.getView().findViewById(R.id.vSetting));
        // Reading the intent removes it, so the next assertion sees only what the feedback tile
        // starts.
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        MeTestSession.tap(fragment.getView().findViewById(R.id.vFeedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

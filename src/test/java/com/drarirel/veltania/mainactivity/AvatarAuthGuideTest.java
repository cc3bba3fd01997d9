package com.drarirel.veltania.mainactivity;

import android.app.Activity;
import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The main screen's root layout, refreshed as MainActivity does on each resume, shows the
 * backend's avatar-auth guide to a woman without avatar auth and drops it once her avatar is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarAuthGuideTest {

    private static MainActivityLayout mainRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivityLayout root = new MainActivityLayout(activity);
        activity.setContentView(root);
        return root;
    }

    @Test
    public void womanWithoutAvatarAuthSeesTheGuideUntilVerified() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ada", 2);
        MainActivityLayout root = mainRoot();

        root.refreshGuide();
        TestBackend.await(() -> root.guideView != null);
        TextView tips = root.guideView.findViewById(R.id.action_text);
        assertEquals("Verify your avatar to be recommended to more people", tips.getText().toString());

        UserManager.INSTANCE.getUserInfo().setAvatarAuth(1);
        root.refreshGuide();
        assertNull(root.guideView);
        assertEquals(0, root.getChildCount());
    }
}

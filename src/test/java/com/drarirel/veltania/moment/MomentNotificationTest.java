package com.drarirel.veltania.moment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.robolectric.Shadows.shadowOf;

/** Job M4: the author taps the bell of the moment tab and sees the comment another user left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class MomentNotificationTest {

    @Test
    public void bellOpensTheCommentsOnMyMoments() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000231");
        Moment moment = MomentTabTest.post("Harbour lights");
        Accounts.smsLogin(backend, "13900000232");
        boolean[] done = {false};
        Axis.getService(IMomentApiService.class).postComment(moment.getId(), 0, "Beautiful",
                (ResultCallback<com.drarirel.veltania.moment.api.pojo.CyviLix>) (data, error) -> done[0] = error == null);
        TestBackend.await(() -> done[0]);
        Accounts.smsLogin(backend, "13900000231");

        Fragment tab = MomentTabTest.openTab();
        tab.requireView().findViewById(R.id.ivNotification).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        TestBackend.await(() -> findText(list.getWindow().getDecorView(), "Beautiful") != null);
    }
}

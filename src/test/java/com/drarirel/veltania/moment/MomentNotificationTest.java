/*
 * Uses the moment API to set up a comment from a second user on the first user's moment. The
 * author then signs in again, the message service is initialised and IM connects. The test checks
 * that the moment tab's unread badge shows "1" and that tapping Notifications starts an activity
 * listing the comment. Native graphics keep the tap on the measured word, and @After signs out
 * through TestBackend.
 */
package com.drarirel.veltania.moment;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.im.ImClient;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.TestBackend;
import com.drarirel.veltania.message.Shown;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import user.UserManager;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.robolectric.Shadows.shadowOf;

/** The author sees the unread count on the bell, taps it and sees the comment another user left. */
// Text is measured as on a phone, so the word under its icon has its real place to tap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MomentNotificationTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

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
        // The author signs in again, so the unread count belongs to the moment's owner.
        Accounts.smsLogin(backend, "13900000231");
        // Clears the stored IM login info, then initialises the message service before connecting.
        UserManager.INSTANCE.setImLoginInfo(null);
        Axis.getService(IMessageApiService.class).initMessageService();
        ImClient.INSTANCE.connect();

        Fragment tab = MomentTabTest.openTab();
        TextView unread = tab.requireView().findViewById(R.id.tvUnread);
        // Waits until the badge is visible and its text is exactly "1", one unread comment.
        TestBackend.await(() -> unread.isShown() && "1".contentEquals(unread.getText()));
        Shown.tapAt(MomentTabTest.tappable(Shown.withText(tab.requireView(), "Notifications")));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the activity that the tap started, by its class name, with the same intent.
        Activity list = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        TestBackend.await(() -> findText(list.getWindow().getDecorView(), "Beautiful") != null);
        MomentTabTest.tappable(findText(list.getWindow().getDecorView(), "Beautiful"));
    }
}

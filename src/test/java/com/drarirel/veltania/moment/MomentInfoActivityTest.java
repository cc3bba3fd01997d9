/*
 * Signs in as an author who posts a moment through MomentTabTest.post. A second user then opens
 * MomentInfoActivity with the moment's id as the "moment_id" extra. The first test waits for the
 * text, checks the layout, posts a comment, likes the comment by tapping its word and opens the
 * More menu. The second test deletes the moment through the API first and expects the page to
 * finish itself.
 */
package com.drarirel.veltania.moment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.detail.MomentInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertTrue;

/** Another user opens a moment, sees its text and posts a comment that the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class MomentInfoActivityTest {

    @Test
    public void commentIsPostedAndShown() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000221");
        Moment moment = MomentTabTest.post("First snow");
        // Signing in again switches the session, so the comment and the like come from a user who
        // is not the author.
        Accounts.smsLogin(backend, "13900000222");
        Activity activity = Robolectric.buildActivity(MomentInfoActivity.class,
                new Intent().putExtra("moment_id", moment.getId())).setup().get();
        // The moment loads asynchronously, so the test waits for its text before touching the
        // page.
        TestBackend.await(() -> findText(activity.getWindow().getDecorView(), "First snow") != null);
        MomentTabTest.tappable(Shown.described(activity.getWindow().getDecorView(), "Back"));
        // the author's chat button lies clear of the age badge
        View chat = MomentTabTest.tappable(activity.findViewById(R.id.tvBtnSayHi));
        // The badge's right edge at or left of the button's left edge means the two don't overlap
        // across.
        assertTrue(activity.findViewById(R.id.layoutAgeGender).getRight() <= chat.getLeft());

        EditText input = activity.findViewById(R.id.etCommentInput);
        input.setText("Lovely");
        MomentTabTest.tappable(activity.findViewById(R.id.tvSend)).performClick();
        // the page clears the input once the server took the comment
        TestBackend.await(() -> input.length() == 0 && findText(activity.getWindow().getDecorView(), "Lovely") != null);
        MomentTabTest.tappable(findText(activity.getWindow().getDecorView(), "Lovely"));
        // the comment's Like, tapped at its word, likes it
        View comment = (View) findText(activity.getWindow().getDecorView(), "Lovely").getParent();
        Shown.tapAt(Shown.withText(comment, "Like"));
        // The count "1" appears in the row once the server records the like.
        TestBackend.await(() -> Shown.withText(comment, "1") != null);
        MomentTabTest.tappable(Shown.described(comment, "Liked"));
        // the moment's More, tapped at its word, opens its menu
        Shown.tapAt(Shown.withText(activity.getWindow().getDecorView(), "More"));
        // The latest dialog is the menu that More opened, and it must offer Report.
        MomentTabTest.tappable(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report"));
    }

    @Test
    public void aDeletedMomentClosesThePage() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000223");
        Moment moment = MomentTabTest.post("Gone soon");
        boolean[] deleted = {false};
        // The flag is set only when the delete returns no error, so the wait ends only after a
        // successful delete.
        Axis.getService(IMomentApiService.class).deleteMoment(moment.getId(), (ok, error) -> deleted[0] = error == null);
        TestBackend.await(() -> deleted[0]);

        Activity activity = Robolectric.buildActivity(MomentInfoActivity.class,
                new Intent().putExtra("moment_id", moment.getId())).setup().get();
        // Opening a moment that no longer exists makes the page finish.
        TestBackend.await(activity::isFinishing);
    }
}

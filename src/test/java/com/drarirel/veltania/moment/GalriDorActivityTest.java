/*
 * Two Robolectric tests of posting a moment against a started test backend, with native graphics
 * so that taps land on measured text. The first taps Post on the moment tab, builds the activity
 * that the tab started, types text and posts. It then checks the tab's "Posting…" banner, the
 * toast, the banner hiding again, and the text in a reopened tab. The second taps Post twice, just
 * outside its tap-debounce window, and asks the server how many moments the user has.
 */
package com.drarirel.veltania.moment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.moment.post.GalriDorActivity;
import com.dorrolia.core.axis.Axis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The post button of the moment tab opens the editor; the text posted shows in the tab's list. */
// Text is measured as on a phone, so the word under its icon has its real place to tap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class GalriDorActivityTest {

    @Test
    public void postedTextShowsInTheList() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000241");
        Fragment tab = MomentTabTest.openTab();
        Shown.tapAt(MomentTabTest.tappable(Shown.withText(tab.requireView(), "Post")));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds whatever activity the tab started, from the intent's class name, with that same
        // intent.
        Activity editor = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        View post = findText(editor.getWindow().getDecorView(), "Post");
        // Post starts disabled while the input is empty.
        assertFalse(post.isEnabled());
        MomentTabTest.tappable(Shown.described(editor.getWindow().getDecorView(), "Add picture"));
        ((EditText) MomentTabTest.tappable(editor.findViewById(R.id.etMomentInput))).setText("Morning run");
        MomentTabTest.tappable(post).performClick();
        // The banner shows on the tab while the upload runs, before the editor finishes.
        assertNotNull(findText(tab.requireView(), "Posting…"));
        TestBackend.await(editor::isFinishing);
        assertEquals("Moment posted", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.requireView().findViewById(R.id.layoutMomentPosting).isShown());

        // A newly opened tab loads the list from the server, so the new moment must come from
        // there.
        Fragment again = MomentTabTest.openTab();
        TestBackend.await(() -> findText(again.requireView(), "Morning run") != null);
    }

    @Test
    public void aSecondTapWhilePostingPostsOnce() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000242");
        // Builds the editor directly, without an intent from the tab.
        Activity editor = Robolectric.buildActivity(GalriDorActivity.class).setup().get();
        ((EditText) MomentTabTest.tappable(editor.findViewById(R.id.etMomentInput))).setText("Evening swim");
        View post = MomentTabTest.tappable(findText(editor.getWindow().getDecorView(), "Post"));
        Shown.tapAt(post);
        // Waiting 600 ms means the debounce does not drop the second tap, so one post must come
        // from the page's own posting state.
        Thread.sleep(600); // the button drops a second tap within 500 ms
        Shown.tapAt(post);
        // Waiting until the backend is quiet lets any second request land before the moments are
        // counted.
        TestBackend.await(() -> editor.isFinishing() && TestBackend.quiet());

        MomentListResp[] mine = {null};
        Axis.getService(IMomentApiService.class).getMomentList(3, 0, null, 1, (data, error) -> mine[0] = data);
        TestBackend.await(() -> mine[0] != null);
        // Exactly one moment on the server shows that the second tap did not post again.
        assertEquals(1, mine[0].getList().size());
    }
}

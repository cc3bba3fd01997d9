/*
 * Registers one invitation from an inviter to an invitee on a test backend and opens
 * InvitedUserActivity with no extras. The inviter logs in after the invitee. The test then checks
 * that the first tab's list holds exactly that invitee and that the RecyclerView lays out at least
 * as many rows as the adapter holds.
 */
package com.drarirel.veltania.me.invite;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.invite.pojo.InviteUserInfo;
import com.drarirel.veltania.me.invite.user.InvitedUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first tab of the invited-users page lists the users who filled in the user's code. */
@RunWith(RobolectricTestRunner.class)
public class InvitedUserActivityTest {
    @Test
    public void invitedUserIsListedInTheRecentTab() throws Exception {
        BackendServer backend = TestBackend.start();
        long invitee = MeTestSession.login(backend, "Noa", 1);
        long inviter = MeTestSession.login(backend, "Ida", 2);
        MeTestSession.invite(backend, inviter, invitee);

        InvitedUserActivity activity = Robolectric.buildActivity(InvitedUserActivity.class).setup().get();
        // Idling the main looper runs pending work, such as adding the tab fragments, so the
        // lookup by tag "f0" below finds the first tab.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment recent = activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = recent.getView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The rows load asynchronously, so the test waits for any row; the size check then
        // requires exactly one, matching the single invite.
        TestBackend.await(() -> !adapter.getData().isEmpty());
        List<?> rows = adapter.getData();
        assertEquals(1, rows.size());
        // Rows are cast to InviteUserInfo, and the invitee's uid is compared with the one the
        // backend returned at login.
        assertEquals(invitee, ((InviteUserInfo) rows.get(0)).getUid());
        // MeTestSession.shownRows is compared against the adapter's row count, to check the rows
        // reached the screen and not only the adapter.
        assertTrue(MeTestSession.shownRows(list) >= rows.size());
    }
}

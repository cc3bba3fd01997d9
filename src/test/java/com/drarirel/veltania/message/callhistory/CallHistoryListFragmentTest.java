/*
 * Places an outgoing call to a peer set up on the test backend and ends it before any answer by
 * destroying the calling activity. It waits for the backend's room to close, then opens page 1 of
 * the message tab. The call-history list there must hold exactly one entry, for that peer, with a
 * time shown as two-digit month and day, hour and minute. Sign-out after the test uses
 * IncomingCallTest's logout followed by UserManager's.
 */
package com.drarirel.veltania.message.callhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;
import call.event.IncomingCallTest;
import call.event.OutgoingCallTest;
import user.UserManager;
import messagehome2.MessagePageAdapter;
import app.callhistory.CallHistoryAdapter;

/** A call the user made through the app is listed on the call-history page of the message tab. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryListFragmentTest {

    /** Signing out closes the account's local store and IM session, as the app does. */
    @After
    public void logout() {
        new IncomingCallTest().logout();
        UserManager.INSTANCE.logout(false, false);
    }

    @Test
    public void aFinishedCallIsListed() throws Exception {
        BackendServer backend = TestBackend.start();
        long peer = PayTestUser.other(backend, "13900000342");
        Activity home = OutgoingCallTest.callerOnline(backend, "13900000343");
        // The user calls the peer and hangs up before the peer answers.
        ActivityController<CallingActivity> call = OutgoingCallTest.dial(backend, home, peer);
        // The room is looked up by the pending call's channel name while the calling activity is
        // still alive.
        CallRoutes.Room room = CallRoutes.calls.rooms.get(CallingActivity.Companion.getPendingCallParam().getCName());
        // Destroying the calling activity is what hangs up the call.
        call.destroy();
        // Waiting for the room to end makes sure the server holds the finished call before the
        // list loads.
        TestBackend.await(room::isOver);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = MessageHomeFragmentTest.openMessageTab(host).getView().findViewById(R.id.vp);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((MessagePageAdapter) pager.getAdapter()).fragments.get(1);
        RecyclerView list = page.getView().findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        CallHistoryAdapter adapter = (CallHistoryAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals(peer, adapter.getData().get(0).getUser().getUid());
        // Idles so the rows are laid out; findViewByPosition returns null for a row not laid out
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvTime);
        // For example "03-07 14:05" matches; the actual text is the failure message.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}

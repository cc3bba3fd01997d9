package com.drarirel.veltania.message.callhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.MessageRoutes;
import backend.TestBackend;
import user.UserManager;
import messagehome2.MessagePageAdapter;
import app.callhistory.CallHistoryAdapter;

/** G5: a call the user made is listed on the call-history page of the message tab. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryListFragmentTest {

    /** Signing out closes the account's local store, as the app does. */
    @After
    public void logout() {
        UserManager.INSTANCE.logout(false, false);
    }

    @Test
    public void aFinishedCallIsListed() throws Exception {
        BackendServer backend = TestBackend.start();
        long peer = Accounts.smsLogin(backend, "13900000342").getUserInfo().getUid();
        long me = Accounts.smsLogin(backend, "13900000343").getUserInfo().getUid();
        MessageRoutes.recordCall(backend.store, me, peer, 1, true, 30);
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
    }
}

package com.drarirel.veltania.message.torroto;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.message.visit.TorroToAdapter;
import backend.BackendServer;
import backend.MessageRoutes;
import backend.TestBackend;

/** G9: the signed-in user opens "who visited me" and sees the user who opened their profile. */
@RunWith(RobolectricTestRunner.class)
public class TorroToActivityTest {

    @Test
    public void aVisitorOfMyProfileIsListed() throws Exception {
        BackendServer backend = TestBackend.start();
        long visitor = Accounts.smsLogin(backend, "13900000321").getUserInfo().getUid();
        long me = Accounts.smsLogin(backend, "13900000322").getUserInfo().getUid();
        MessageRoutes.recordVisit(visitor, me);

        TorroToActivity activity = Robolectric.buildActivity(TorroToActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        TorroToAdapter adapter = (TorroToAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals(visitor, adapter.getData().get(0).getUid());
    }
}

/*
 * One fresh backend, two accounts: the first sends the second a paid gift as a custom IM message.
 * The test then opens the first page of the address book and checks that the sender is listed,
 * then removes the entry with a long press. The receiving account signs in last, so it stays the
 * current user and the list that loads is its own. Intimacy is read from the backend's message
 * routes before and after the removal, so the server side is checked as well as the adapter.
 */
package com.drarirel.veltania.message.intimacy;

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
import backend.MixRoutes;
import backend.PayTestUser;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NimServer;
import java.util.LinkedHashMap;
import java.util.Map;
import backend.TestBackend;
import user.UserManager;
import messagehome2.MessagePageAdapter;
import android.view.View;

import java.util.ArrayList;

import com.drarirel.veltania.message.addressbook.AddressBookFragmentTest;

import org.robolectric.shadows.ShadowDialog;

import app.message.intimacy.IntimacyUserListAdapter;
import message.tabs.FollowersFansPageAdapter;

/** A user who sent the signed-in user a paid gift is listed by intimacy, and removing the entry removes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class IntimacyUserListFragmentTest {

    /** Signing out closes the account's local store, as the app does. */
    @After
    public void logout() {
        UserManager.INSTANCE.logout(false, false);
    }

    @Test
    public void anIntimateUserIsListedAndRemoved() throws Exception {
        BackendServer backend = TestBackend.start();
        // The peer signs in only to get its uid; the next login makes "me" the current user, so
        // the order of these two lines matters.
        long peer = Accounts.smsLogin(backend, "13900000347").getUserInfo().getUid();
        long me = Accounts.smsLogin(backend, "13900000346").getUserInfo().getUid();
        // The peer's app sends the user a rose, which the server charges to the peer.
        PayTestUser.paidRecharge(backend, peer);
        // The gift payload holds catalog gift 1 serialised to a JSON string, zero log and box ids,
        // and a count of one.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gift", new Gson().toJson(MixRoutes.mix.gifts.get(1L)));
        data.put("log_id", 0);
        data.put("box_id", 0);
        data.put("num", 1);
        // The custom message goes from peer to me, with the sender and receiver given as decimal
        // strings of their uids and type 1001 wrapping the gift data.
        NimServer.pushCustomMessage(String.valueOf(peer), String.valueOf(me), "[gift]",
                new Gson().toJson(Map.of("type", 1001, "data", data)));
        // The assertion expects one such gift to give an intimacy of exactly 1 between the two
        // users on the server.
        assertEquals(1f, MessageRoutes.intimacy(me, peer), 0f);

        ViewPager2 inner = AddressBookFragmentTest.openAddressBook();
        // The inner pager's first page is taken as the intimacy list.
        Fragment page = (Fragment) ((FollowersFansPageAdapter) inner.getAdapter()).getFragmentAt(0);
        RecyclerView list = page.getView().findViewById(R.id.mRv);
        // The list loads from the server, so the wait needs an attached adapter and at least one
        // row; checking the count alone could dereference a null adapter.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        IntimacyUserListAdapter adapter = (IntimacyUserListAdapter) list.getAdapter();
        assertEquals(peer, adapter.getData().get(0).getUserInfo().getUid());

        // Idling lets the RecyclerView lay out its rows, so findViewByPosition(0) finds a view.
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        ArrayList<View> rows = new ArrayList<>();
        // The long press opens a dialog; its decor view is searched for views whose text contains
        // the label, and the first match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "删除", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        TestBackend.await(() -> adapter.getData().isEmpty());
        // After the removal the server reports intimacy 0, so the removal was not only local to
        // the adapter.
        assertEquals(0f, MessageRoutes.intimacy(me, peer), 0f);
    }
}

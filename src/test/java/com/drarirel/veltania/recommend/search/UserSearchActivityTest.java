/*
 * Checks the user search screen against the test backend. An ID lookup must return one row with a
 * greeting control. A name search matching 21 users must load 20 first and the last one only after
 * scrolling to the end. Each test signs the searcher in last, so the searched users are other
 * accounts.
 */
package com.drarirel.veltania.recommend.search;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.TestBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.RecommendTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.drarirel.veltania.message.Shown.shown;

/** A search by a user's ID lists that user from the server. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @Test
    public void searchByIdListsTheUser() throws Exception {
        BackendServer backend = TestBackend.start();
        long found = Accounts.smsLogin(backend, "13900000081").getUserInfo().getUid();
        backend.store.user(found).put("username", "Cleo");
        // This second login makes a different account the signed-in searcher.
        Accounts.smsLogin(backend, "13900000082");

        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etInput)).setText(String.valueOf(found));
        android.view.View search = activity.findViewById(R.id.tvSearch);
        assertTrue(search.isShown() && search.getWidth() > 0 && activity.findViewById(R.id.tvCancel).getWidth() > 0);
        search.performClick();

        RecyclerView list = activity.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestBackend.await(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        // Runs pending main-looper tasks so the result row is laid out before its height is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        shown(RecommendTabTest.findWord(list.getChildAt(0), "Say hi"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfMatches() throws Exception {
        BackendServer backend = TestBackend.start();
        for (int i = 0; i < 21; i++) {
            // As i runs from 0 to 20 it appends 10 to 30, giving 21 distinct phone numbers and
            // usernames Pal0 to Pal20.
            long uid = Accounts.smsLogin(backend, "139000001" + (10 + i)).getUserInfo().getUid();
            backend.store.user(uid).put("username", "Pal" + i);
        }
        Accounts.smsLogin(backend, "13900000083");

        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etInput)).setText("Pal");
        activity.findViewById(R.id.tvSearch).performClick();
        RecyclerView list = activity.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page stops at 20 of the 21 matches.
        TestBackend.await(() -> adapter.getData().size() == 20);

        // Scrolling to the last adapter position reaches the end of the list, which fetches the
        // next page holding the one remaining match.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestBackend.await(() -> adapter.getData().size() == 21);
    }
}

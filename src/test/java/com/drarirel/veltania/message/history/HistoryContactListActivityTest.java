/*
 * Tests the history folder of conversations whose last message is old. signInWithChats signs in,
 * connects IM, starts the conversation service and saves one back-dated message per peer. One test
 * checks that a 20-day-old chat leaves the main message tab for a folder entry of conversation
 * type 0. That entry opens HistoryContactListActivity, whose single row opens ChatActivity. The
 * other deletes one folder row through the long-press menu, clears the rest from the action bar
 * and checks that the service's history list comes back empty.
 */
package com.drarirel.veltania.message.history;

import static com.drarirel.veltania.message.Shown.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.CommonDialog;
import app.im.ImClient;
import app.message.MessageListAdapter;
import backend.TestBackend;
import message.dialog.MessageMenuBottomDialog;
import messagehome2.MessagePageAdapter;
import user.UserManager;

/** A conversation untouched for over 15 days is folded into the history folder. */
@RunWith(RobolectricTestRunner.class)
public class HistoryContactListActivityTest {

    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000; the daysAgo values are multiplied by it to
     * back-date saved messages.
     */
    private static final long DAY = 86_400_000L;

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        // Signs out after each test so the next sign-in starts from no session.
        TestBackend.signOut();
    }

    /** Signs in (IM too) and keeps a chat with each peer whose last message is that many days old. */
    private static void signInWithChats(String phone, String[] peers, int[] daysAgo) throws Exception {
        Accounts.smsLogin(TestBackend.start(), phone);
        // Dropping any stored IM login makes connect log in with the account just signed in.
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        // Nothing is saved until the IM client reports it is enabled.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // The service is started before the saves, so they happen while it runs.
        Axis.getService(IConversationApiService.class).initService();
        // daysAgo[i] * DAY is computed in long because DAY is long; 20 days gives 1,728,000,000 ms
        // before now, with no int overflow.
        for (int i = 0; i < peers.length; i++) {
            // the SDK keeps a locally saved message at the time it is given
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(
                    MessageBuilder.createTextMessage(peers[i], SessionTypeEnum.P2P, "hi " + i), false,
                    System.currentTimeMillis() - daysAgo[i] * DAY);
        }
        // Runs the main-looper work the saves queued, so the service's lists reflect them before
        // any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the folder through its lifecycle, then waits until its list shows a row.
     */
    private static HistoryContactListActivity openFolder() throws Exception {
        HistoryContactListActivity folder = Robolectric.buildActivity(HistoryContactListActivity.class).setup().get();
        TestBackend.await(() -> folder.getVb().recyclerView.getAdapter().getItemCount() > 0);
        return folder;
    }

    /**
     * Idles the main looper so the list lays out; findViewByPosition returns null for a position
     * that is not laid out.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void anOldChatIsInTheHistoryFolderNotTheListAndOpensItsChat() throws Exception {
        // peer-361 is 20 days old and peer-362 is current, so only peer-361 should fold.
        signInWithChats("13900000761", new String[] {"peer-361", "peer-362"}, new int[] {20, 0});
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = MessageHomeFragmentTest.openMessageTab(host).getView().findViewById(R.id.vp);
        RecyclerView conversations = ((MessagePageAdapter) pager.getAdapter()).fragments.get(0).getView().findViewById(R.id.mRv);
        TestBackend.await(() -> conversations.getAdapter() != null && conversations.getAdapter().getItemCount() >= 2);
        MessageListAdapter main = (MessageListAdapter) conversations.getAdapter();
        assertEquals(2, main.getData().size());
        // The test does not rely on row order: it finds the folder entry by type 0 and takes the
        // other index as the peer's row.
        int entry = main.getData().get(0).getConversationType() == 0 ? 0 : 1;
        assertEquals("peer-362", main.getData().get(1 - entry).getImId());
        assertEquals(0, main.getData().get(entry).getConversationType());

        // Layout positions count header views first, so the header count is added to the data
        // index.
        row(conversations, main.getHeaderLayoutCount() + entry).performClick();
        Intent folderIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(HistoryContactListActivity.class.getName(), folderIntent.getComponent().getClassName());
        HistoryContactListActivity folder = Robolectric.buildActivity(HistoryContactListActivity.class, folderIntent).setup().get();
        RecyclerView list = folder.findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only peer-361 is old, so the folder holds exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        Intent chat = shadowOf(folder).getNextStartedActivity();
        assertEquals("com.drarirel.veltania.message.chat.ChatActivity", chat.getComponent().getClassName());
        assertEquals("peer-361", chat.getStringExtra("imid"));
    }

    @Test
    public void deletingOneRowAndClearingAllEmptyTheFolder() throws Exception {
        // 16 and 30 days are past the cut-off and 1 day is not, so the folder starts with two
        // rows.
        signInWithChats("13900000763", new String[] {"peer-363", "peer-364", "peer-365"}, new int[] {16, 30, 1});
        RecyclerView list = openFolder().getVb().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());

        // A long press opens the menu dialog; its delete item opens a confirm dialog, and that
        // dialog's positive button removes the row.
        row(list, 0).performLongClick();
        MessageMenuBottomDialog menu = (MessageMenuBottomDialog) ShadowDialog.getLatestDialog();
        shown(menu.binding.tvMenuDelete).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvPositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // A second activity shows whether the delete outlived the first one's list.
        HistoryContactListActivity folder = openFolder();
        RecyclerView reopened = folder.getVb().recyclerView;
        assertEquals(1, reopened.getAdapter().getItemCount());
        // Clearing the folder goes through a dialog; the await waits until it is showing before a
        // button is pressed.
        folder.getCommonActionBar().getMEndTextButton().performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        TestBackend.await(() -> reopened.getAdapter().getItemCount() == 0);
        List<MessageData> left = new ArrayList<>();
        // getHistoryList answers through a Kotlin callback, hence the Unit.INSTANCE return; idling
        // the looper lets the callback deliver before the check.
        Axis.getService(IConversationApiService.class).getHistoryList(rows -> {
            left.addAll(rows);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left.isEmpty());
    }
}

/*
 * Pushes an official notice from the system IM account into the message tab's conversation list,
 * finds that account's row, opens it and checks that the official chat shows the notice once under
 * the row's name. The second test opens the official chat directly and checks that a notice of the
 * same attachment type from an ordinary peer is not added. The @Before drops the cached
 * conversation service so that each test builds a new one. The @After signs out.
 * MessageFragmentTest supplies the list opening and the lookup of a row by IM id.
 */
package com.drarirel.veltania.message.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import static com.drarirel.veltania.message.Shown.drawnRows;
import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.drarirel.veltania.message.conversation.MessageFragmentTest;
import com.dorrolia.core.axis.Axis;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.chat.official.OfficialMessageAdapter;
import app.message.MessageListAdapter;
import backend.MessageRoutes;
import backend.TestBackend;

/** The official account's messages are read in the official chat, opened from its named row of the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatOfficialActivityTest {

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        TestBackend.signOut();
    }

    @Test
    public void theOfficialAccountsMessageIsShown() throws Exception {
        long uid = Accounts.smsLogin(TestBackend.start(), "13900000361").getUserInfo().getUid();
        // the conversation list of the message tab, signed in to IM as the app does
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView conversations = MessageFragmentTest.openConversations(host);
        // an official notice: custom attachment type 1105 carrying the notice as a JSON string
        MessageRoutes.pushMessage(MessageRoutes.SYSTEM_IM_ID, uid, "welcome",
                "{\"type\":1105,\"data\":{\"officialMessage\":\"{\\\"title\\\":\\\"Hi\\\",\\\"content\\\":\\\"welcome\\\"}\"}}");
        // Idling delivers the pushed message to main-thread listeners before the list is examined.
        shadowOf(Looper.getMainLooper()).idle();

        // The condition treats a negative index from rowOf as "no row yet" for the system account.
        TestBackend.await(() -> MessageFragmentTest.rowOf((MessageListAdapter) conversations.getAdapter(), MessageRoutes.SYSTEM_IM_ID) >= 0);
        MessageListAdapter rows = (MessageListAdapter) conversations.getAdapter();
        // The row's display name is captured here because the started intent and the chat's title
        // are both checked against it.
        String name = rows.getData().get(MessageFragmentTest.rowOf(rows, MessageRoutes.SYSTEM_IM_ID)).getName();
        // Data indexes are offset by the adapter's header count to get adapter positions; for
        // example, with one header, data row 2 is position 3. Scrolling brings that row into
        // layout so it has a view.
        conversations.scrollToPosition(rows.getHeaderLayoutCount() + MessageFragmentTest.rowOf(rows, MessageRoutes.SYSTEM_IM_ID));
        shadowOf(Looper.getMainLooper()).idle();
        // the TV wall's header may have come meanwhile: the row is looked up again
        View rowView = shown(conversations.getLayoutManager().findViewByPosition(rows.getHeaderLayoutCount() + MessageFragmentTest.rowOf(rows, MessageRoutes.SYSTEM_IM_ID)));
        // A non-empty name is required, or the later comparisons with the intent extra and the
        // chat title would show little.
        assertFalse(name.isEmpty());
        shown(withText(rowView, name));
        rowView.performClick();
        // Robolectric records the activity the row click started instead of launching it, and that
        // recorded intent is reused below to build the chat.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(name, intent.getStringExtra("official_name"));

        // Built from the captured intent, the chat receives the official_name extra that the row
        // put there.
        ChatOfficialActivity activity = Robolectric.buildActivity(ChatOfficialActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one drawn row and one data item show that the notice appears once.
        assertEquals(1, drawnRows(list));
        shown(withText(activity.getWindow().getDecorView(), name));
        List<OfficialMessageBean> shown = ((OfficialMessageAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("welcome", shown.get(0).getContent());
    }

    @Test
    public void anotherAccountsNoticeStaysOutOfTheOfficialChat() throws Exception {
        long uid = Accounts.smsLogin(TestBackend.start(), "13900000362").getUserInfo().getUid();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragmentTest.openConversations(host);
        // This chat is built with no intent extras, not opened from a row.
        ChatOfficialActivity activity = Robolectric.buildActivity(ChatOfficialActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        // The first notice is pushed after the chat is open, so the wait below covers live
        // delivery into it.
        MessageRoutes.pushMessage(MessageRoutes.SYSTEM_IM_ID, uid, "welcome",
                "{\"type\":1105,\"data\":{\"officialMessage\":\"{\\\"title\\\":\\\"Hi\\\",\\\"content\\\":\\\"welcome\\\"}\"}}");
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        // a peer's message carrying the same notice attachment belongs to that peer's chat
        MessageRoutes.pushMessage("peer-362", uid, "other",
                "{\"type\":1105,\"data\":{\"officialMessage\":\"{\\\"title\\\":\\\"Hi\\\",\\\"content\\\":\\\"other\\\"}\"}}");
        // There is nothing to wait for when a message should be ignored, so the looper is drained
        // and the list then checked: it must still hold only the system account's notice.
        shadowOf(Looper.getMainLooper()).idle();
        List<OfficialMessageBean> shown = ((OfficialMessageAdapter) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("welcome", shown.get(0).getContent());
    }
}

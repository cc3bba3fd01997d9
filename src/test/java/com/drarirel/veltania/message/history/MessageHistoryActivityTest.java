/*
 * Tests MessageHistoryActivity started directly rather than from the message tab. The test signs
 * in, connects IM and starts the conversation service. The fake IM server then pushes one message
 * from a peer. The test builds the activity, waits for its list to show that single conversation,
 * and clicks the row to check which chat it starts.
 */
package com.drarirel.veltania.message.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.im.ImClient;
import backend.TestBackend;
import user.UserManager;

/** The message history screen, started directly, lists the conversations and opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageHistoryActivityTest {

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        // Signs out so the next test starts from no session.
        TestBackend.signOut();
    }

    @Test
    public void theHistoryListsAConversationAndOpensItsChat() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000771");
        // Dropping any stored IM login makes connect use the account just signed in.
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // The service is started before the push, so the incoming message reaches a running
        // service.
        Axis.getService(IConversationApiService.class).initService();
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NimServer.pushMessage("peer-371", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));
        // Runs the main-looper work the push queued.
        shadowOf(Looper.getMainLooper()).idle();

        MessageHistoryActivity activity = Robolectric.buildActivity(MessageHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        // Polls, because the list fills after the activity's setup returns.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // Idles again so the row is laid out; findViewByPosition returns null for a row not yet
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drarirel.veltania.message.chat.ChatActivity", chat.getComponent().getClassName());
        // The chat is keyed by the peer's IM id, passed as the "imid" extra.
        assertEquals("peer-371", chat.getStringExtra("imid"));
    }
}

/*
 * Tests that a message flagged with the is_server_say_hi remote extension shows up in
 * ServerSayHiContactListActivity. The test signs in, connects IM and starts the conversation
 * service. It then pushes a text message from a peer with that flag set to 1. Finally it opens the
 * folder activity, polls with a call to fetchList on each try until the adapter has a row, and
 * checks that the single row is the peer's conversation.
 */
package com.drarirel.veltania.message.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.HashMap;
import java.util.Map;

import app.im.ImClient;
import app.message.MessageListAdapter;
import backend.TestBackend;
import user.UserManager;

/** A system greeting goes to the server say-hi folder, not the main list, and the folder lists it. */
@RunWith(RobolectricTestRunner.class)
public class ServerSayHiContactListActivityTest {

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
    public void aServerGreetingIsListedInTheServerSayHiFolder() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000331");
        // A fresh sign-in: no IM session of an earlier user is kept.
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        // The IM account id is read only once the client is enabled.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // The signed-in IM account is the recipient of the pushed greeting.
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        // The service is started before the push, so the greeting reaches a running service.
        Axis.getService(IConversationApiService.class).initService();

        IMMessage greeting = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello from the system");
        // The flag lives in the message's remote extension; it is set before pushMessage so the
        // pushed message carries it.
        Map<String, Object> ext = new HashMap<>();
        ext.put("is_server_say_hi", 1);
        greeting.setRemoteExtension(ext);
        NimServer.pushMessage("peer-331", greeting);
        shadowOf(Looper.getMainLooper()).idle();

        ServerSayHiContactListActivity activity = Robolectric.buildActivity(ServerSayHiContactListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        // fetchList runs on every poll, so a list loaded before the greeting was stored is loaded
        // again.
        TestBackend.await(() -> {
            activity.fetchList();
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });

        // Cast so getItem can return the row's MessageData.
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        // Exactly one row: the greeting is the only conversation.
        assertEquals(1, adapter.getItemCount());
        MessageData row = adapter.getItem(0);
        assertEquals("peer-331", row.getImId());
    }
}

/*
 * Checks that IMClearTask trims a conversation's local IM history to the message count set in the
 * test backend's config. The test puts a long retention period and a limit of 50 into that config
 * and logs into the IM SDK. It then pushes 53 messages from one peer and runs clearWithConfig on a
 * row naming that peer. It passes once a local history query counts 50.
 */
package com.drarirel.veltania.message.conversation.service;

import static org.junit.Assert.assertEquals;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;

/** The pass keeps the newest messages of a conversation up to the count the app config sets. */
@RunWith(RobolectricTestRunner.class)
public class IMClearTaskTest {
    /**
     * One MsgService is shared by historySize and the test body.
     */
    private final MsgService msgService = NIMClient.getService(MsgService.class);

    @After
    public void logout() {
        // The IM session ends first, then the app user, so the next test starts with neither this
        // account's session nor its local store.
        NIMClient.getService(AuthService.class).logout();
        // signing out closes the account's local store, as the app does
        UserManager.INSTANCE.logout(false, false);
    }

    /**
     * The anchor sits at Long.MAX_VALUE, so every stored message is older than it; the limit of
     * 100 is above the 53 pushed, so the query never caps the count.
     */
    private int historySize(String peer) {
        return msgService.queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(peer, SessionTypeEnum.P2P, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 100, true).size();
    }

    @Test
    public void messagesBeyondTheConfiguredCountAreDeleted() throws Exception {
        BackendServer backend = TestBackend.start();
        // 60 * 24 * 365 = 525,600; the test expects only the count limit below to cut the history.
        backend.store.config.put("im_retention_period", 60 * 24 * 365);
        backend.store.config.put("im_retention_num", 50);
        NIMClient.getService(AuthService.class).login(new LoginInfo("clear-me", "t"));
        // 53 is three over the limit, so a pass that deletes nothing, or deletes too many, fails
        // the final await.
        for (int i = 0; i < 53; i++) {
            NimServer.pushMessage("clear-peer", MessageBuilder.createTextMessage("clear-me", SessionTypeEnum.P2P, "m" + i));
        }
        // Precondition: all 53 are stored before the pass runs.
        assertEquals(53, historySize("clear-peer"));
        // The row carries only the peer's IM id.
        MessageData conversation = new MessageData();
        conversation.setImId("clear-peer");

        new IMClearTask().clearWithConfig(Collections.singletonList(conversation));

        // The test polls rather than checking once, so it still passes if the pass finishes later.
        TestBackend.await(() -> historySize("clear-peer") == 50);
    }
}

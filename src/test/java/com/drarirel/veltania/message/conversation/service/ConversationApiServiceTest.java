package com.drarirel.veltania.message.conversation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.ArrayList;
import java.util.List;

import app.im.ImClient;
import backend.TestBackend;
import user.UserManager;

/** The conversation service from Axis lists a chat once a peer's message arrives. */
@RunWith(RobolectricTestRunner.class)
public class ConversationApiServiceTest {

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        TestBackend.signOut();
    }

    private static MessageData rowOf(List<MessageData> list, String imId) {
        for (MessageData row : list) {
            if (imId.equals(row.getImId())) {
                return row;
            }
        }
        return null;
    }

    /** Signs in afresh, with no IM session of an earlier user kept, and returns the IM account. */
    private static String signInToIm(String phone) throws Exception {
        Accounts.smsLogin(TestBackend.start(), phone);
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        return UserManager.INSTANCE.getUserInfo().getImAccId();
    }

    /** Starts the service and returns the list it shows, kept as the service updates it. */
    private static List<MessageData> shownBy(IConversationApiService service) {
        List<MessageData> shown = new ArrayList<>();
        service.initService();
        service.setConversationListener(list -> {
            shown.clear();
            shown.addAll(list);
        });
        return shown;
    }

    @Test
    public void aMessageFromAPeerBecomesAnUnreadRowOfTheList() throws Exception {
        String me = signInToIm("13900000311");
        List<MessageData> shown = shownBy(Axis.getService(IConversationApiService.class));
        NimServer.pushMessage("peer-311", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hi there"));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> rowOf(shown, "peer-311") != null);

        MessageData row = rowOf(shown, "peer-311");
        assertNotNull(row);
        assertEquals(1, row.getUnreadNum());
        assertEquals(2, row.getConversationType());
    }

    @Test
    public void aConversationDroppedByImStaysGoneAfterARestart() throws Exception {
        String me = signInToIm("13900000312");
        List<MessageData> shown = shownBy(Axis.getService(IConversationApiService.class));
        NimServer.pushMessage("peer-312", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hi there"));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> rowOf(shown, "peer-312") != null);

        // The IM service drops the conversation, as it does for a delete made on another device.
        NIMClient.getService(MsgService.class).deleteRecentContact2("peer-312", SessionTypeEnum.P2P);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> rowOf(shown, "peer-312") == null);

        // The app starts again: a new service lists the stored rows.
        Axis.Companion.destroyService(IConversationApiService.class);
        List<MessageData> again = shownBy(Axis.getService(IConversationApiService.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rowOf(again, "peer-312"));
    }
}

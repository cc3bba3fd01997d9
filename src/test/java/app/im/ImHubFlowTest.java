/*
 * Runs NIM SDK calls against an in-process hub under Robolectric. Each test sends as one account,
 * logs out, then logs in as the peer to see what is delivered. The first test checks that a P2P
 * text, typed through SessionTypeMapper, reaches the receive observer, is in history and counts as
 * unread. The second checks that a custom notification from ImNotificationFactory reaches the peer
 * with the sender as its session. Every test ends with a logout and a main-looper idle.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** IM between two accounts of the in-process hub, through the app's session mapping and notification factory. */
@RunWith(RobolectricTestRunner.class)
public class ImHubFlowTest {
    /**
     * JUnit makes a new instance for each test, so these service handles are fetched again per
     * test.
     */
    private final AuthService auth = NIMClient.getService(AuthService.class);
    private final MsgService msgService = NIMClient.getService(MsgService.class);
    private final MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);

    @After
    public void logout() {
        auth.logout();
        // Lets the main-thread callbacks of the logout run before the next test logs in.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textFromAReachesBAtItsLoginInObserverHistoryAndUnread() {
        auth.login(new LoginInfo("flow-a", "token-a"));
        // The session type comes from the app's mapper, so the test also covers the value that P2P
        // maps to.
        IMMessage sent = MessageBuilder.createTextMessage("flow-b",
                SessionTypeMapper.INSTANCE.toSessionTypeEnum(EChatMsgSessionType.P2P), "hello b");
        msgService.sendMessage(sent, false);
        // flow-b has not logged in when the message is sent, so the message can only reach it
        // through the hub at its later login.
        auth.logout();

        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = received::addAll;
        // The observer is registered before the login so that messages delivered during it are
        // caught. The idle then runs the callbacks before the observer is removed.
        observe.observeReceiveMessage(observer, true);
        auth.login(new LoginInfo("flow-b", "token-b"));
        shadowOf(Looper.getMainLooper()).idle();
        observe.observeReceiveMessage(observer, false);

        assertEquals(1, received.size());
        // On flow-b's side the session is named after the sender, and the message is incoming.
        assertEquals("flow-a", received.get(0).getSessionId());
        assertEquals(MsgDirectionEnum.In, received.get(0).getDirect());
        assertEquals("hello b", received.get(0).getContent());
        // An empty anchor at time Long.MAX_VALUE with QUERY_OLD fetches up to 10 of the session's
        // messages, starting from the newest.
        List<IMMessage> history = msgService.queryMessageListExBlock(
                MessageBuilder.createEmptyMessage("flow-a", sent.getSessionType(), Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 10, true);
        assertEquals(1, history.size());
        // The matching uuid shows that the stored copy is the very message flow-a sent.
        assertEquals(sent.getUuid(), history.get(0).getUuid());
        assertEquals(1, msgService.getTotalUnreadCount());
    }

    @Test
    public void notificationFromTheFactoryReachesThePeerInItsSessionWithTheSender() {
        auth.login(new LoginInfo("ntf-a", "token-a"));
        CustomNotification notification = ImNotificationFactory.INSTANCE.createNotification("ntf-b", "ntf-a", "{\"type\":6}");
        // Set to false so that the notification is kept for ntf-b, which is offline when it is
        // sent.
        notification.setSendToOnlineUserOnly(false);
        msgService.sendCustomNotification(notification);
        auth.logout();

        List<CustomNotification> received = new ArrayList<>();
        Observer<CustomNotification> observer = received::add;
        observe.observeCustomNotification(observer, true);
        auth.login(new LoginInfo("ntf-b", "token-b"));
        shadowOf(Looper.getMainLooper()).idle();
        observe.observeCustomNotification(observer, false);

        assertEquals(1, received.size());
        assertEquals("ntf-a", received.get(0).getSessionId());
        assertEquals("{\"type\":6}", received.get(0).getContent());
        // Only a positive time is required of the received notification.
        assertTrue(received.get(0).getTime() > 0);
    }
}

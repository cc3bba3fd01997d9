package com.drarirel.veltania.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.im.IMService;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.ChatContentView;
import com.drarirel.veltania.message.official.ChatOfficialActivity;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.im.ImClient;
import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;

/** G3: chatting with a user, opened the way the conversation list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    /** Signs in as the app does, IM included; returns the user's uid. */
    private static long signInWithIm(BackendServer backend, String phone) throws Exception {
        long uid = Accounts.smsLogin(backend, phone).getUserInfo().getUid();
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.setImService(new IMService());
        ImClient.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        return uid;
    }

    /** Signs the peer up, signs in as another user with IM, and opens the chat with the peer. */
    private static ChatActivity openChatWith(ServerLoginResp[] peer, String peerPhone, String myPhone) throws Exception {
        BackendServer backend = TestBackend.start();
        peer[0] = Accounts.smsLogin(backend, peerPhone);
        signInWithIm(backend, myPhone);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Axis.getService(IMessageApiService.class).toChat(host, peer[0].getUserInfo().getUid(),
                peer[0].getUserInfo().getImAccId(), null);
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void aTypedTextIsSentToThePeer() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000391", "13900000392");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        ((EditText) chat.findViewById(R.id.chatMessageInputEt)).setText("hi there");
        chat.findViewById(R.id.tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the peer signs in to IM and gets the text from the sender
        NIMClient.getService(AuthService.class).logout();
        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = received::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(peer[0].getUserInfo().getImAccId(), peer[0].getToken()));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> !received.isEmpty());
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        assertEquals(1, received.size());
        assertEquals(me, received.get(0).getSessionId());
        assertEquals("hi there", received.get(0).getContent());
    }

    @Test
    public void aMessageFromThePeerIsAddedToTheList() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000393", "13900000394");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NimServer.pushMessage(peer[0].getUserInfo().getImAccId(),
                MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));
        shadowOf(Looper.getMainLooper()).idle();
        ChatContentView content = chat.findViewById(R.id.layoutChatContent);
        TestBackend.await(() -> !content.getMessageListView().getMessageAdapter().getData().isEmpty());
        List<FLIMMessage> shown = content.getMessageListView().getMessageAdapter().getData();
        assertEquals("hello", shown.get(shown.size() - 1).getNimMessage().getContent());
    }

    /** A chat with oneself closes at once; one with the official account goes to the official screen. */
    @Test
    public void chatsThatThisScreenDoesNotHoldAreClosed() throws Exception {
        long uid = signInWithIm(TestBackend.start(), "13900000395");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IMessageApiService service = Axis.getService(IMessageApiService.class);
        service.toChat(host, uid, "self-395", null);
        ChatActivity self = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(self.isFinishing());

        service.toChat(host, 0L, "10000", null);
        ChatActivity official = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(official.isFinishing());
        assertEquals(ChatOfficialActivity.class.getName(), shadowOf(official).getNextStartedActivity().getComponent().getClassName());
    }
}

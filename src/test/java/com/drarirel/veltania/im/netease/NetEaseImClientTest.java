/*
 * Builds a NetEaseImClient directly, with a listener that records each callback, after an SMS
 * login on the test backend, and then calls tryLogin. The first test waits for the login tag,
 * checks that the saved IM login matches the user's IM account, and has the test server push a
 * text message and a custom notification that must both reach the listener. The second test
 * registers a different token for the account on the server. After that, no callback is recorded
 * and no IM login info is saved. Each test ends by logging out through the NIM AuthService.
 */
package com.drarirel.veltania.im.netease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.TestBackend;
import im.callback.ImMessageListener;
import user.UserManager;

/** The app's NetEase client logs the signed-in user into IM and hands on what arrives. */
@RunWith(RobolectricTestRunner.class)
public class NetEaseImClientTest {
    /**
     * Holds the tags written by the callbacks below; JUnit creates a new instance for each test,
     * so each test starts with empty lists.
     */
    private final List<String> events = new ArrayList<>();
    private final List<FLIMMessage> received = new ArrayList<>();
    private final List<ImCustomNotification> notifications = new ArrayList<>();

    /**
     * onFailure writes the "loggedIn" tag that the login test waits for, onStart writes "kicked"
     * and onFinish writes "retry".
     */
    private final ImMessageListener listener = new ImMessageListener() {
        @Override
        public void onCustomNotification(ImCustomNotification customNotification) {
            notifications.add(customNotification);
        }

        @Override
        public void onStart() {
            events.add("kicked");
        }

        @Override
        public void onFinish() {
            events.add("retry");
        }

        @Override
        public void onMessagesReceived(List<FLIMMessage> temp) {
            received.addAll(temp);
        }

        @Override
        public void onFailure() {
            events.add("loggedIn");
        }
    };

    @After
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    private NetEaseImClient signedInClient(String phone) throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, phone);
        NetEaseImClient client = new NetEaseImClient();
        // The listener is set before initialize, so nothing the client delivers is missed.
        client.setListener(listener);
        client.initialize(RuntimeEnvironment.getApplication());
        return client;
    }

    @Test
    public void loginThenMessagesAndServerPushesReachTheListener() throws Exception {
        NetEaseImClient client = signedInClient("13900000101");
        client.tryLogin();
        TestBackend.await(() -> events.contains("loggedIn"));
        UserInfo me = UserManager.INSTANCE.getUserInfo();
        // The IM id saved by the login matches the account the backend assigned to the user.
        assertEquals(me.getImAccId(), UserManager.INSTANCE.getImLoginInfo().getImId());

        NimServer.pushMessage("peer-101", MessageBuilder.createTextMessage(me.getImAccId(), SessionTypeEnum.P2P, "hello"));
        NimServer.pushCustomNotification("10000", me.getImAccId(), "{\"type\":4,\"message\":\"welcome\"}", false);
        TestBackend.await(() -> !received.isEmpty() && !notifications.isEmpty());

        assertEquals("hello", received.get(0).getNimMessage().getContent());
        assertEquals("peer-101", received.get(0).getNimMessage().getSessionId());
        assertEquals(4, notifications.get(0).getContent().getType());
        assertEquals("welcome", notifications.get(0).getContent().getMessage());
    }

    @Test
    public void aRefusedTokenIsNotRetried() throws Exception {
        NetEaseImClient client = signedInClient("13900000102");
        UserInfo me = UserManager.INSTANCE.getUserInfo();
        // The server now expects a token different from the one the app got at login.
        NimServer.registerAccount(me.getImAccId(), "another-token");
        // The saved login is cleared, so the assertNull below shows that the refused attempt
        // stores nothing.
        UserManager.INSTANCE.setImLoginInfo(null);
        client.tryLogin();
        // Running the posted main-thread work first means that any callback the refusal queued
        // would already be recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // An empty list means none of the tags was written, "retry" included.
        assertEquals(new ArrayList<String>(), events);
        assertNull(UserManager.INSTANCE.getImLoginInfo());
    }
}

/*
 * Signs a user in against the test backend, clears any saved IM login and connects ImClient. It
 * then has the NetEase test server push custom notifications to that user's IM account. A type 4
 * push shows its message as a toast, while an observer registered for type 6 receives only the
 * type 6 push. A second test asks Axis for IMessageApiService and checks the chat intent it starts
 * and the message fragment's class name. Signing out after each test keeps one test's session from
 * reaching the next.
 */
package com.drarirel.veltania.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.im.ImClient;
import app.im.ImNotificationListener;
import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;

import static org.robolectric.Shadows.shadowOf;

/** IM login through the app's IMService (as the Application sets it) and the IM service through Axis. */
@RunWith(RobolectricTestRunner.class)
public class IMServiceTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    private UserInfo connect(String phone) throws Exception {
        // Each connect starts its own backend.
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, phone);
        // A fresh sign-in: no IM session of an earlier user is kept.
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        // Pushes are sent only after ImClient reports enabled, so they reach a logged-in client.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        return UserManager.INSTANCE.getUserInfo();
    }

    @Test
    public void loginThenServerPushShowsToastAndReachesTheTypeObserver() throws Exception {
        UserInfo me = connect("13900000301");
        List<ImCustomNotification> got = new ArrayList<>();
        ImNotificationListener listener = got::add;
        // The observer is keyed by type 6; it is removed at the end so it gets nothing from later
        // tests.
        ImClient.INSTANCE.addEventObserver(6, listener);

        NimServer.pushCustomNotification("10000", me.getImAccId(), "{\"type\":4,\"message\":\"welcome\"}", false);
        NimServer.pushCustomNotification("10000", me.getImAccId(), "{\"type\":6}", false);
        TestBackend.await(() -> !got.isEmpty());

        assertEquals("welcome", ShadowToast.getTextOfLatestToast());
        // A single entry shows that the type 4 push, sent first, did not reach the type 6
        // observer.
        assertEquals(1, got.size());
        assertEquals(6, got.get(0).getContent().getType());
        ImClient.INSTANCE.removeEventObserver(6, listener);
    }

    @Test
    public void messageServiceFromAxisOpensTheChatWithThePeer() throws Exception {
        IMessageApiService service = Axis.getService(IMessageApiService.class);
        // No login is needed here: the uid 42 and IM id "peer-42" go into the started intent as
        // the "uid" and "imid" extras.
        service.toChat(RuntimeEnvironment.getApplication(), 42L, "peer-42", null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.drarirel.veltania.message.chat.ChatActivity", started.getComponent().getClassName());
        assertEquals("peer-42", started.getStringExtra("imid"));
        assertEquals(42L, started.getLongExtra("uid", 0));
        assertEquals("com.drarirel.veltania.message.home.MessageHomeFragment", service.messageFragmentName());
    }
}

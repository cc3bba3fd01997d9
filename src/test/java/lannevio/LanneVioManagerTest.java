/*
 * Checks the in-app message banner: a chat message pushed through NimServer must appear as an
 * InnerPushMessageLayout, added last to the top activity's content view and showing the sender's
 * name. Each test starts a backend, signs in a peer and then the receiving user, and names the
 * peer in the backend store. It then calls bannerScreen to connect IM and open the screen. The
 * second test also turns on a config flag and refetches the app config. It sets CallRuntime.imId
 * for the length of the push and clears it in finally. @After signs out through TestBackend.
 */
package lannevio;

import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.notification.InnerPushMessageLayout;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.call3.CallRuntime;
import app.config.AppConfigModel;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import kotlin.Unit;

import app.im.ImClient;
import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;

/** A message that arrives outside its chat shows the in-app banner over the top screen. */
@RunWith(RobolectricTestRunner.class)
public class LanneVioManagerTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    /** Connects the signed-in user's IM and opens a screen whose content a banner goes into. */
    private static ViewGroup bannerScreen() throws Exception {
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        // Connecting finishes later, so waiting on isEnabled keeps the push below from arriving
        // before the client is ready.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // no process is reported in the foreground, so the banner goes into the top screen's content
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        AppCompatActivity top = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // a banner still up from an earlier screen is closed first, as its timer does
        LanneVioManager.INSTANCE.scheduleDismiss(0L);
        // Idling runs the dismissal posted with zero delay, so a leftover banner is gone before
        // the test looks at children.
        shadowOf(Looper.getMainLooper()).idle();
        // Banners are appended to this content frame, so the tests look at its last child.
        return top.findViewById(android.R.id.content);
    }

    @Test
    public void aPeersMessageShowsTheBanner() throws Exception {
        BackendServer backend = TestBackend.start();
        // The peer signs in first to get its uid and IM account; the second sign-in makes the
        // other number the current user, whose IM account receives the message.
        ServerLoginResp peerLogin = Accounts.smsLogin(backend, "13900000371");
        backend.store.user(peerLogin.getUserInfo().getUid()).put("username", "Cam");
        String peer = peerLogin.getUserInfo().getImAccId();
        Accounts.smsLogin(backend, "13900000372");
        ViewGroup content = bannerScreen();

        // Delivers a one-to-one text from the peer's IM account to the current user's.
        NimServer.pushMessage(peer, MessageBuilder.createTextMessage(UserManager.INSTANCE.getUserInfo().getImAccId(), SessionTypeEnum.P2P, "are you there"));
        // The frame already holds the screen's own view, so the wait checks the type of the last
        // child, not just the count.
        TestBackend.await(() -> content.getChildCount() > 0 && content.getChildAt(content.getChildCount() - 1) instanceof InnerPushMessageLayout);
        assertEquals(InnerPushMessageLayout.class, content.getChildAt(content.getChildCount() - 1).getClass());
        // the banner names the peer beside its reply button
        View banner = content.getChildAt(content.getChildCount() - 1);
        // The name appears after the banner does, so the test waits for "Cam" before asserting it
        // is shown.
        TestBackend.await(() -> withText(banner, "Cam") != null);
        shown(withText(banner, "Cam"));
        shown(banner.findViewById(R.id.tvButton));
    }

    /** A stranger's message during a full-screen call shows the banner when the app config allows it. */
    @Test
    public void aStrangersMessageInAFullScreenCallShowsTheBannerWhenTheConfigAllowsIt() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peerLogin = Accounts.smsLogin(backend, "13900000373");
        backend.store.user(peerLogin.getUserInfo().getUid()).put("username", "Sky");
        String peer = peerLogin.getUserInfo().getImAccId();
        Accounts.smsLogin(backend, "13900000374");
        // Written under the store's monitor, so the change is atomic with respect to any other
        // code synchronizing on the same store.
        synchronized (backend.store) {
            backend.store.config.put("show_stranger_float_msg_in_full_call", 1);
        }
        boolean[] loaded = {false};
        // Awaiting fetchConfig puts the flag in AppConfigModel before any banner decision; the
        // callback returns Unit.INSTANCE because it is a Kotlin function type.
        AppConfigModel.instance.fetchConfig(true, config -> {
            loaded[0] = true;
            return Unit.INSTANCE;
        });
        TestBackend.await(() -> loaded[0]);
        ViewGroup content = bannerScreen();
        // a full-screen call with someone else is going on
        CallRuntime.imId = "peer-374";
        // imId is static, so finally resets it to null even if an assertion fails, and later tests
        // start without a call.
        try {
            IMMessage message = MessageBuilder.createTextMessage(UserManager.INSTANCE.getUserInfo().getImAccId(), SessionTypeEnum.P2P, "hello");
            Map<String, Object> ext = new HashMap<>();
            // The remote extension's im_ext_json sets strange_message to 1, which marks the sender
            // as a stranger.
            ext.put("im_ext_json", "{\"strange_message\":1}");
            message.setRemoteExtension(ext);
            NimServer.pushMessage(peer, message);
            TestBackend.await(() -> content.getChildCount() > 0 && content.getChildAt(content.getChildCount() - 1) instanceof InnerPushMessageLayout);
            View banner = content.getChildAt(content.getChildCount() - 1);
            TestBackend.await(() -> withText(banner, "Sky") != null);
            shown(withText(banner, "Sky"));
        } finally {
            CallRuntime.imId = null;
        }
    }
}

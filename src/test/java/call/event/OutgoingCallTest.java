package call.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.account.AccountManager;
import app.im.ImClient;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.create.CreateCallActivity;
import com.netease.lava.nertc.sdk.NERtcServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The caller's side: the create-call page makes the room on the server, the engine
 * rings the peer over IM signalling, and the call starts when the peer's device joins the RTC channel.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    @After
    public void logout() {
        new IncomingCallTest().logout();
        app.call3.CallRuntime.receiveCallInviteTime = 0;
        app.util.ServerClock.serverTimeMillis = 0;
    }

    /**
     * The caller's app after login, with IM connected as the main screen connects it; its incoming-call
     * dispatcher is left out, since the peer's invites reach this same device when the peer logs in here.
     */
    public static Activity callerOnline(BackendServer backend, String phone) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Accounts.smsLogin(backend, phone);
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        // The start-up task that sets the app's server clock, which call durations are measured on.
        new app.launch.AppLaunchTask().execute(home, context -> { });
        TestBackend.await(() -> UserManager.INSTANCE.getImLoginInfo() != null && app.util.ServerClock.serverTimeMillis != 0);
        grantCallPermissions();
        return home;
    }

    /** The user has granted the video call permissions. */
    static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** The user calls the peer (video): the create-call page, until it opens the next page. */
    static ActivityController<CreateCallActivity> create(Activity home, long peer) throws Exception {
        CreateOrAnswerCallParam param = new CreateOrAnswerCallParam("chat", peer, String.valueOf(peer), null, 0, 0, 0,
                true, false, false, null, 0L);
        Axis.Companion.getService(ICallApiService.class).toCall(home, param);
        ActivityController<CreateCallActivity> creating =
                Robolectric.buildActivity(CreateCallActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TestBackend.await(() -> shadowOf(creating.get()).peekNextStartedActivity() != null);
        assertTrue(creating.get().isFinishing());
        return creating;
    }

    /** A paid-up caller calls the peer: the call page the create-call page opens, ringing. */
    public static ActivityController<CallingActivity> dial(BackendServer backend, Activity home, long peer) throws Exception {
        PayTestUser.paidRecharge(backend, AccountManager.INSTANCE.getUid());
        ActivityController<CreateCallActivity> creating = create(home, peer);
        Intent calling = shadowOf(creating.get()).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), calling.getComponent().getClassName());
        creating.destroy();
        ActivityController<CallingActivity> call = Robolectric.buildActivity(CallingActivity.class, calling).setup();
        String cname = CallingActivity.Companion.getPendingCallParam().getCName();
        TestBackend.await(() -> NERtcServer.members(cname).contains(AccountManager.INSTANCE.getUid()));
        return call;
    }

    /**
     * The peer's app on this device for a moment (the IM stand-in logs in one account at a time): it
     * logs in, takes the call events that waited for it, does its part, and the caller logs back in.
     */
    static List<ChannelCommonEvent> asPeer(long peer, Consumer<InvitedEvent> act) {
        List<ChannelCommonEvent> got = new ArrayList<>();
        Observer<ArrayList<ChannelCommonEvent>> offline = got::addAll;
        SignallingServiceObserver events = NIMClient.getService(SignallingServiceObserver.class);
        AuthService auth = NIMClient.getService(AuthService.class);
        auth.logout();
        events.observeOfflineNotification(offline, true);
        NimServer.registerAccount(String.valueOf(peer), "peer-token");
        auth.login(new LoginInfo(String.valueOf(peer), "peer-token"));
        shadowOf(Looper.getMainLooper()).idle();
        events.observeOfflineNotification(offline, false);
        if (act != null) {
            act.accept((InvitedEvent) got.get(0));
        }
        auth.logout();
        auth.login(new LoginInfo(UserManager.INSTANCE.getUserInfo().getImAccId(), UserManager.INSTANCE.getUserInfo().getImToken()));
        return got;
    }

    @Test
    public void theCallStartsWhenThePeerJoins() throws Exception {
        BackendServer backend = TestBackend.start();
        long peer = PayTestUser.other(backend, "13900001101");
        Activity home = callerOnline(backend, "13900001102");
        ActivityController<CallingActivity> call = dial(backend, home, peer);
        CallParam param = CallingActivity.Companion.getPendingCallParam();
        View connecting = call.get().findViewById(com.drarirel.veltania.call.R.id.layoutConnecting);
        assertEquals(View.VISIBLE, connecting.getVisibility());
        IncomingCallTest.aBlankTapOpensNoGiftPanel(call.get());
        CallRoutes.Room room = CallRoutes.calls.rooms.get(param.getCName());
        TestBackend.await(() -> room.callerIn);

        List<ChannelCommonEvent> rang = asPeer(peer, null);
        assertEquals(param.getRequestId(), ((InvitedEvent) rang.get(0)).getRequestId());
        NERtcServer.join(param.getCName(), peer);
        TestBackend.await(() -> connecting.getVisibility() != View.VISIBLE);
        assertTrue(call.get().findViewById(com.drarirel.veltania.call.R.id.layoutTop).isShown());
        call.destroy();
    }
}

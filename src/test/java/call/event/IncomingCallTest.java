/*
 * These tests simulate a caller who creates a room on the test backend, enters it and sends an
 * offline-enabled invite over NIM signalling. The caller then logs out. The callee logs in
 * afterwards, and the tests check which page the invite starts and what answering or cancelling
 * does. The static helpers callFrom, calleeOnline, answer, shown and shownText are reused by other
 * test classes. callFrom has to run before calleeOnline, because the invite is expected to reach
 * the callee only at its IM login. freshProcess and logout reset static and IM state that would
 * otherwise carry over between tests.
 */
package call.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.callapi.RoomStateRequest;
import app.im.ImClient;
import app.keyboard.JsonConverter;
import app.response.ResultCallback;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.calldialog.female.ReceiveCallFemaleActivity;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.create.CreateCallActivity;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call invite sent over IM signalling while the callee was offline reaches the
 * dispatcher at the callee's IM login, which opens the ringing page; answering it opens the call set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * JUnit runs this only for this class; other classes that share these helpers call it
     * themselves.
     */
    @org.junit.Before
    public void freshProcess() {
        // As in a new app process: no invite was marked a moment ago (an earlier test's page in
        // the foreground marks one, and a second invite within 1.5 s counts as busy).
        app.call3.CallRuntime.receiveCallInviteTime = 0;
    }

    /**
     * IM client logout, then release, then the SDK's auth logout, then clearing the stored login
     * info, so the next test's connect starts from nothing.
     */
    @After
    public void logout() {
        // The next test's app process starts with no IM session, retry or observers of this one.
        ImClient.INSTANCE.logout();
        ImClient.INSTANCE.release();
        NIMClient.getService(AuthService.class).logout();
        UserManager.INSTANCE.setImLoginInfo(null);
    }

    /**
     * Turns a signalling future into its value: it registers a callback, runs the main looper,
     * then reads what onSuccess stored. A failure or exception becomes an AssertionError. If no
     * callback ran during the idle, null is returned.
     */
    private static <T> T done(InvocationFuture<T> future) {
        // A one-element array, because the anonymous callback cannot assign a local variable.
        Object[] result = {null};
        future.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
            }

            @Override
            public void onFailed(int code) {
                throw new AssertionError("signalling failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                throw new AssertionError(exception);
            }
        });
        // Runs the queued main-looper tasks, where the callback is expected to be delivered,
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** The caller's app: the room on the server, the caller in it, the invite over signalling. */
    static CallParam callFrom(BackendServer backend, String callerPhone, long callee, boolean thenCancel) throws Exception {
        // Same as the full overload, with window style 0 and call type 0 (video).
        return callFrom(backend, callerPhone, callee, thenCancel, 0);
    }

    /** As above, with the callee's window style the invite carries (2 or 3: the floating card). */
    static CallParam callFrom(BackendServer backend, String callerPhone, long callee, boolean thenCancel, int receiverWindowStyle) throws Exception {
        return callFrom(backend, callerPhone, callee, thenCancel, receiverWindowStyle, 0);
    }

    /** As above, a video (0) or voice (1) call. */
    static CallParam callFrom(BackendServer backend, String callerPhone, long callee, boolean thenCancel, int receiverWindowStyle, int callType) throws Exception {
        // The caller is logged in and given a paid recharge, so the backend lets this account
        // create a paid call.
        long caller = PayTestUser.login(backend, callerPhone);
        PayTestUser.paidRecharge(backend, caller);
        CallParam[] param = {null};
        // The created CallParam arrives through the callback and is awaited; its cname names both
        // the backend room and the signalling channel.
        Axis.Companion.getService(ICallApiService.class).createCallParam(callType, callee, String.valueOf(callee), 0, "chat", 0L,
                (ResultCallback<CallParam>) (data, error) -> param[0] = data);
        TestBackend.await(() -> param[0] != null);
        boolean[] entered = {false};
        // onData sets the flag that the caller has entered the room. onFail does nothing, so a
        // failed request leaves the await below waiting.
        HttpMaster.INSTANCE.request(new RoomStateRequest(param[0].getCName(), 1),
                new app.network.callback.DataCallback<Object>() {
                    @Override
                    public void onFail(cn.com.dranelix.network.DataFrom from, cn.com.dranelix.network.respon.HttpErrorRsp rsp) {
                    }

                    @Override
                    public void onData(cn.com.dranelix.network.DataFrom from, Object data) {
                        entered[0] = true;
                    }
                });
        TestBackend.await(() -> entered[0]);

        // Signalling needs an IM session, so the caller logs in here and logs out again before
        // returning. That leaves the callee's later login as the only session.
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(caller), "caller-token"));
        SignallingService signalling = NIMClient.getService(SignallingService.class);
        ChannelBaseInfo channel = done(signalling.create(ChannelType.VIDEO, param[0].getCName(), null));
        param[0].setNimSignalCid(channel.getChannelId());
        param[0].setReceiverWindowStyle(receiverWindowStyle);
        done(signalling.join(channel.getChannelId(), caller, null, true));
        // The invite uses the callee's uid as its account and the param's request id.
        // offlineEnabled lets it wait until the callee logs in.
        InviteParamBuilder invite = new InviteParamBuilder(channel.getChannelId(), String.valueOf(callee), param[0].getRequestId())
                .customInfo(JsonConverter.INSTANCE.toJson(param[0])).offlineEnabled(true);
        done(signalling.invite(invite));
        // Cancelling right after inviting gives the cancelled-before-login case.
        if (thenCancel) {
            done(signalling.cancelInvite(invite));
        }
        NIMClient.getService(AuthService.class).logout();
        return param[0];
    }

    /** The callee's app after login, as the main screen starts it: call service first, then IM. */
    static Activity calleeOnline(BackendServer backend, String phone) throws Exception {
        // A bare activity that stands in for the main screen; the tests read the ringing page's
        // intent from its queue of started activities.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Accounts.smsLogin(backend, phone);
        UserManager.INSTANCE.setImLoginInfo(null);
        // The call service is initialized before IM connects, so it is ready when the offline
        // invite arrives at login.
        Axis.Companion.getService(ICallApiService.class).initCallService();
        ImClient.INSTANCE.connect();
        return home;
    }

    /** A view the user taps: shown, with a size. */
    public static android.view.View shown(android.view.View view) throws InterruptedException {
        // Once the next frames have laid the page out.
        TestBackend.await(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** The shown text view under root whose text is text (a list's row), or null. */
    public static android.widget.TextView shownText(android.view.View root, String text) {
        // Searches depth-first in child order and returns the first TextView whose text matches
        // and that is shown with a non-zero size. Views of any other type that are not ViewGroups
        // end the branch with null.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())
                && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anInviteWhileOfflineRingsAtLoginAndAnsweringSetsUpTheCall() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000401");
        CallParam sent = callFrom(backend, "13900000402", callee, false);

        Activity home = calleeOnline(backend, "13900000401");
        // The ringing page starts asynchronously after login, so the test waits for an intent
        // before it takes it.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent ringing = shadowOf(home).getNextStartedActivity();
        assertEquals(ReceiveCallFemaleActivity.class.getName(), ringing.getComponent().getClassName());
        // The ringing intent carries the invite's CallParam under call_param; matching the uid
        // ties it to this caller.
        CallParam received = (CallParam) ringing.getSerializableExtra("call_param");
        assertEquals(sent.getUserInfo().getUid(), received.getUserInfo().getUid());

        org.robolectric.android.controller.ActivityController<ReceiveCallFemaleActivity> controller =
                Robolectric.buildActivity(ReceiveCallFemaleActivity.class, ringing).setup();
        ReceiveCallFemaleActivity page = controller.get();
        // Each control must be laid out with a size before the tap, as a real user would see it.
        shown(page.findViewById(com.drarirel.veltania.call.R.id.tvReject));
        shown(page.findViewById(com.drarirel.veltania.call.R.id.tvIgnore));
        shown(page.findViewById(com.drarirel.veltania.call.R.id.ivAccept));
        com.drarirel.veltania.message.Shown.tapAt(shownText(page.getWindow().getDecorView(), "Accept"));
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(CreateCallActivity.class.getName(), answer.getComponent().getClassName());
        CreateOrAnswerCallParam param = (CreateOrAnswerCallParam) answer.getSerializableExtra("param");
        assertEquals(1, param.getOperateType());
        assertEquals(sent.getCName(), param.getCallParam().getCName());
        // Accepting opens the set-up page but leaves the ringing page open, unlike the answered
        // call in answeringJoinsTheRoomAndTheCallStarts.
        assertTrue(!page.isFinishing());
        controller.destroy();
    }

    @Test
    public void anInviteCancelledBeforeLoginClosesItsRingingPageAtOnce() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000403");
        callFrom(backend, "13900000404", callee, true);

        Activity home = calleeOnline(backend, "13900000403");
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent ringing = shadowOf(home).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ReceiveCallFemaleActivity> page =
                Robolectric.buildActivity(ReceiveCallFemaleActivity.class, ringing).setup();
        // The invite was cancelled before login, so the ringing page is already finishing once
        // setup returns.
        assertTrue(page.get().isFinishing());
        page.destroy();
    }

    /**
     * The callee comes online, answers the ringing invite with the call permissions granted, and the
     * call page runs. Returns the call, set-up and ringing pages' controllers (destroy them after).
     */
    static org.robolectric.android.controller.ActivityController<?>[] answer(BackendServer backend, String calleePhone, long callee) throws Exception {
        // The callee has no diamonds: the caller pays for the call.
        Activity home = calleeOnline(backend, calleePhone);
        // Permissions are granted before the ringing page is built, so answering goes on to the
        // set-up page.
        OutgoingCallTest.grantCallPermissions();
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<ReceiveCallFemaleActivity> ringing =
                Robolectric.buildActivity(ReceiveCallFemaleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Once Accept is laid out, it is clicked directly rather than tapped at a position.
        shown(ringing.get().findViewById(com.drarirel.veltania.call.R.id.ivAccept)).performClick();

        org.robolectric.android.controller.ActivityController<CreateCallActivity> creating =
                Robolectric.buildActivity(CreateCallActivity.class, shadowOf(ringing.get()).getNextStartedActivity()).setup();
        Activity create = creating.get();
        // The set-up page starts the call page on its own after setup, so the test waits for that
        // intent.
        TestBackend.await(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent calling = shadowOf(create).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), calling.getComponent().getClassName());
        // The order is call, set-up, ringing: callers cast index 0 to CallingActivity and check
        // index 2 for the ringing page.
        return new org.robolectric.android.controller.ActivityController<?>[] {
                Robolectric.buildActivity(CallingActivity.class, calling).setup(), creating, ringing};
    }

    /** A tap at a blank spot of a ringing call screen (where the menu's gift control lies under it) opens no gift panel. */
    static void aBlankTapOpensNoGiftPanel(Activity call) throws InterruptedException {
        // The panel is the container's first child, taken before the tap; an empty container would
        // make isShown throw.
        android.view.View panel = ((android.view.ViewGroup) call.findViewById(com.drarirel.veltania.call.R.id.mGiftLayoutContainer)).getChildAt(0);
        com.drarirel.veltania.message.Shown.tapAt(call.findViewById(com.drarirel.veltania.call.R.id.layoutGift));
        // Waits for the backend to go quiet and then runs the main looper, so that any panel
        // opened by the tap would be visible at the assert.
        TestBackend.await(TestBackend::quiet);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShown());
    }

    /** An incoming call with invite style 4: the call page rings; its Accept still takes a tap there. */
    @Test
    public void theRingingCallPageTakesTapsOnlyOnItsOwnControls() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000407");
        // With window style 4, login is expected to start the CallingActivity directly; the test
        // builds that activity from the started intent.
        CallParam sent = callFrom(backend, "13900000408", callee, false, 4);
        Activity home = calleeOnline(backend, "13900000407");
        OutgoingCallTest.grantCallPermissions();
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<CallingActivity> page =
                Robolectric.buildActivity(CallingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        aBlankTapOpensNoGiftPanel(page.get());
        com.drarirel.veltania.message.Shown.tapAt(shownText(page.get().findViewById(com.drarirel.veltania.call.R.id.layoutConnecting), "Accept"));
        // The room's calleeIn flag on the test backend confirms that the tap on Accept answered
        // the call.
        TestBackend.await(() -> CallRoutes.calls.rooms.get(sent.getCName()).calleeIn);
        page.destroy();
    }

    @Test
    public void answeringJoinsTheRoomAndTheCallStarts() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000405");
        CallParam sent = callFrom(backend, "13900000406", callee, false);
        org.robolectric.android.controller.ActivityController<?>[] pages = answer(backend, "13900000405", callee);

        CallRoutes.Room room = CallRoutes.calls.rooms.get(sent.getCName());
        TestBackend.await(() -> room.calleeIn);
        // A positive startedAt shows that the backend started the call, and the ringing page
        // (index 2) is finishing by now.
        assertTrue(room.startedAt > 0);
        assertTrue(pages[2].get().isFinishing());
        for (org.robolectric.android.controller.ActivityController<?> page : pages) {
            page.destroy();
        }
    }
}

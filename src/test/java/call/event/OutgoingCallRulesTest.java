/*
 * These tests cover the caller's side of a call. After dial, the caller's CallingActivity is
 * connecting and the peer holds an invite. The tests then make the peer reject or join, let the
 * invite time out, press an end button or end the room on the server, and check that the page
 * finishes. Where it applies, they also check what the peer's signalling session and the RTC
 * channel saw, and that the backend room is over. The backend, peer, call controller and param
 * fields are set by dial and shared by the steps that follow. The last test skips dialing and
 * checks the set-up page's recharge redirect.
 */
package call.event;

import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.create.CreateCallActivity;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;
import com.netease.lava.nertc.sdk.NERtcServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules on the caller's side: a call that ends before it is answered, and how a running one ends. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallRulesTest {
    private BackendServer backend;
    private long peer;
    private ActivityController<CallingActivity> call;
    private CallParam param;

    @After
    public void logout() {
        // Cleanup is delegated to OutgoingCallTest's logout.
        new OutgoingCallTest().logout();
    }

    /**
     * Starts a fresh backend, creates the peer, logs in the caller and dials. The pending
     * CallParam is read only after dial has started the call page.
     */
    private void dial(String peerPhone, String callerPhone) throws Exception {
        backend = TestBackend.start();
        peer = PayTestUser.other(backend, peerPhone);
        Activity home = OutgoingCallTest.callerOnline(backend, callerPhone);
        call = OutgoingCallTest.dial(backend, home, peer);
        param = CallingActivity.Companion.getPendingCallParam();
    }

    /** The red end-call button of the connecting screen or of the running call's top bar. */
    private void click(int bar) {
        // bar is the container (the connecting layout or the top bar) whose end-call button is
        // clicked; both hold a view with the same id.
        call.get().findViewById(bar).findViewById(R.id.ivBtnDisconnect).performClick();
    }

    private static boolean has(List<ChannelCommonEvent> events, Class<?> type) {
        return events.stream().anyMatch(type::isInstance);
    }

    @Test
    public void aRejectedInviteClosesTheCallPage() throws Exception {
        dial("13900001201", "13900001202");
        // Kept for the caller while it is logged out here (its own device would be online).
        OutgoingCallTest.asPeer(peer, invite -> NIMClient.getService(SignallingService.class).rejectInvite(
                new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(),
                        invite.getRequestId()).offlineEnabled(true)));
        TestBackend.await(() -> call.get().isFinishing());
        call.destroy();
    }

    @Test
    public void cancellingBeforeTheAnswerCancelsThePeersInvite() throws Exception {
        dial("13900001203", "13900001204");
        click(R.id.layoutConnecting);
        assertTrue(call.get().isFinishing());
        call.destroy();
        // With a null action, asPeer only returns the events the peer's session received, which
        // must include the cancel.
        List<ChannelCommonEvent> peerGot = OutgoingCallTest.asPeer(peer, null);
        assertTrue(has(peerGot, CanceledInviteEvent.class));
        TestBackend.await(() -> CallRoutes.calls.rooms.get(param.getCName()).isOver());
    }

    @Test
    public void anUnansweredInviteIsCancelledAtItsTimeout() throws Exception {
        dial("13900001205", "13900001206");
        // Idles to five seconds before the invite's timeout, where the page must still be open,
        // and then past it. With a 30000 ms timeout, for example, it runs 25000 ms and then 5000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(param.getTimeout() - 5000));
        assertFalse(call.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(call.get().isFinishing());
        call.destroy();
        assertTrue(has(OutgoingCallTest.asPeer(peer, null), CanceledInviteEvent.class));
    }

    @Test
    public void hangingUpEndsTheCallForThePeer() throws Exception {
        dial("13900001207", "13900001208");
        // The peer answers as its app does: it joins the signalling channel, then the RTC channel.
        OutgoingCallTest.asPeer(peer, invite -> NIMClient.getService(SignallingService.class).join(
                invite.getChannelBaseInfo().getChannelId(), peer, "", true));
        // The peer joins the RTC channel named by the cname; the connecting layout then hides once
        // the call runs.
        NERtcServer.join(param.getCName(), peer);
        TestBackend.await(() -> !call.get().findViewById(R.id.layoutConnecting).isShown());

        click(R.id.layoutTop);
        assertTrue(call.get().isFinishing());
        call.destroy();
        // After the caller hangs up, only the peer is left in the RTC channel, so the caller has
        // left it.
        assertEquals(Collections.singletonList(peer), NERtcServer.members(param.getCName()));
        assertTrue(has(OutgoingCallTest.asPeer(peer, null), ChannelCloseEvent.class));
        TestBackend.await(() -> CallRoutes.calls.rooms.get(param.getCName()).isOver());
    }

    @Test
    public void aCallTheServerEndedEndsAtTheFirstRefusedHeartbeatAfterTwoMinutes() throws Exception {
        dial("13900001209", "13900001210");
        NERtcServer.join(param.getCName(), peer);
        TestBackend.await(() -> !call.get().findViewById(R.id.layoutConnecting).isShown());

        // The server ends the call (as when the peer's app reported leaving): it refuses the heartbeats.
        // Two minutes pass before the app sees a refusal, which then ends the call.
        CallRoutes.calls.rooms.get(param.getCName()).endedAt = System.currentTimeMillis();
        // 121 seconds is just past the two minutes, after which the next refused heartbeat ends
        // the call.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(121));
        TestBackend.await(() -> call.get().isFinishing());
        call.destroy();
    }

    @Test
    public void aCallerWhoCannotPayForAMinuteIsOfferedARecharge() throws Exception {
        backend = TestBackend.start();
        peer = PayTestUser.other(backend, "13900001211");
        Activity home = OutgoingCallTest.callerOnline(backend, "13900001212");
        // The set-up page is built directly without dialing. It is expected to send this caller to
        // diamond purchase instead of the call page.
        ActivityController<CreateCallActivity> creating = OutgoingCallTest.create(home, peer);
        assertEquals(DiamondPurchaseActivity.class.getName(),
                shadowOf(creating.get()).getNextStartedActivity().getComponent().getClassName());
        creating.destroy();
    }
}

/*
 * Each test brings a user online through IncomingCallTest's helpers, has the server push either a
 * match notification (pairWith) or a caller's invite (invitedBy), and waits until
 * IxlaRioManager.currentWindow holds the card. Clicks on the card's buttons are then checked
 * against what CallRoutes records on the server (rooms, ignored pairs, reports) and against the
 * activity the home page starts. The container reference is cleared before each test, and after
 * each test the card is hidden before OutgoingCallTest's logout runs, so no card or session
 * carries over to the next test.
 */
package call.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.account.AccountManager;
import app.call.invite.IxlaRioManager;
import app.im.ImClient;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.callwindow.window.CreateIxlaRioWindow;
import com.netease.lava.nertc.sdk.NERtcServer;
import com.netease.nimlib.sdk.NimServer;

import com.drarirel.veltania.call.callwindow.window.ReceiveIxlaRioWindow;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server-matched call invitations shown as floating cards over the current page. */
@RunWith(RobolectricTestRunner.class)
public class CallPairCardTest {
    @org.junit.Before
    public void freshProcess() throws Exception {
        // As in a new app process: no earlier test's page holds the floating cards.
        java.lang.reflect.Field container = app.invite3.IxlaRioFloatingManager.class.getDeclaredField("containerRef");
        container.setAccessible(true);
        // The null target works only because containerRef is static, and it leaves the next card
        // to find a page of this test's app.
        container.set(null, null);
    }

    @After
    public void logout() {
        // The card is hidden before the session ends; the logout is borrowed from a plain
        // OutgoingCallTest instance, not run by JUnit for that class.
        IxlaRioManager.INSTANCE.hideWindow();
        new OutgoingCallTest().logout();
    }

    /** The server matches the user with the peer: IM custom notification type 7 opens the outgoing card. */
    static CreateIxlaRioWindow pairWith(long peer, String extra) throws Exception {
        // The notification goes from account "10000" to the logged-in user's IM account, so a user
        // must be signed in first. extra is spliced in just before the closing braces and must
        // begin with a comma: ",\"timeLimit\":2" yields ...\"callType\":0,\"timeLimit\":2}}.
        NimServer.pushCustomNotification("10000", UserManager.INSTANCE.getUserInfo().getImAccId(),
                "{\"type\":7,\"imMsgCallPair\":{\"uid\":" + peer + ",\"imId\":\"" + peer
                        + "\",\"nickname\":\"Mia\",\"pair_type\":2,\"callType\":0" + extra + "}}", false);
        TestBackend.await(() -> IxlaRioManager.currentWindow != null);
        // The cast fails with ClassCastException if the window shown is not an outgoing card.
        return (CreateIxlaRioWindow) IxlaRioManager.currentWindow;
    }

    @Test
    public void invitingFromThePairCardCallsThePeerAndHandsOverWhenItJoins() throws Exception {
        BackendServer backend = TestBackend.start();
        long peer = PayTestUser.other(backend, "13900001501");
        Activity home = IncomingCallTest.calleeOnline(backend, "13900001502");
        PayTestUser.paidRecharge(backend, AccountManager.INSTANCE.getUid());
        OutgoingCallTest.grantCallPermissions();
        // pairWith's notification is pushed only once the IM client is enabled, so that it reaches
        // a logged-in client.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        CreateIxlaRioWindow card = pairWith(peer, ",\"start_call_enter_full\":0,\"timeLimit\":5");
        assertTrue(card.getFloatingWindow().getView().isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With timeLimit 5, two seconds of main-looper time leave the countdown at 5 - 2 = 3.
        assertEquals(3, card.countdown);

        IncomingCallTest.shown(card.getFloatingWindow().getView().findViewById(com.drarirel.veltania.call.R.id.layoutBtnCall)).performClick();
        // The card holds no CallParam until its invite has been answered, so the room is looked up
        // only afterwards, by the channel name.
        TestBackend.await(() -> card.getCallParam() != null);
        CallParam param = card.getCallParam();
        CallRoutes.Room room = CallRoutes.calls.rooms.get(param.getCName());
        TestBackend.await(() -> room.callerIn);
        // The peer joins the RTC channel only once the caller is in the room; that join is what
        // makes the home page start CallingActivity and clears the card.
        NERtcServer.join(param.getCName(), peer);
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent calling = shadowOf(home).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), calling.getComponent().getClassName());
        assertNull(IxlaRioManager.currentWindow);
        // The call page is set up and destroyed so that it ends inside this test.
        Robolectric.buildActivity(CallingActivity.class, calling).setup().destroy();
    }

    /** A card left alone closes and tells the server; the next one shows on the screen then in front, not under it. */
    @Test
    public void aPairCardLeftAloneClosesWhenItsCountdownRunsOutAndTellsTheServer() throws Exception {
        BackendServer backend = TestBackend.start();
        long peer = PayTestUser.other(backend, "13900001507");
        IncomingCallTest.calleeOnline(backend, "13900001508");
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        pairWith(peer, ",\"timeLimit\":2");
        // Three seconds against a timeLimit of 2 run the countdown out, so the card is already
        // gone when it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(IxlaRioManager.currentWindow);
        // The report reaches the server over HTTP after the card closes, so the entry keyed by the
        // uid plus ":2:1" is polled for rather than asserted at once.
        TestBackend.await(() -> CallRoutes.calls.ignoredPairs.contains(AccountManager.INSTANCE.getUid() + ":2:1"));

        // The plain activity set up here is the front page, and the second card must be a direct
        // child of its content view.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        CreateIxlaRioWindow card = pairWith(peer, ",\"timeLimit\":5");
        assertSame(front.findViewById(android.R.id.content), card.getFloatingWindow().getView().getParent());
    }

    /** A caller's invite with the floating-card window style reaches the callee, who comes online. */
    static ReceiveIxlaRioWindow invitedBy(BackendServer backend, long callee, String calleePhone, String callerPhone) throws Exception {
        IncomingCallTest.callFrom(backend, callerPhone, callee, false, 2);
        // calleePhone must be the phone that made callee, since the uid is used for the invite and
        // the phone for the login.
        IncomingCallTest.calleeOnline(backend, calleePhone);
        TestBackend.await(() -> IxlaRioManager.currentWindow != null);
        return (ReceiveIxlaRioWindow) IxlaRioManager.currentWindow;
    }

    @Test
    public void acceptingTheIncomingCardOpensTheCallPage() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900001503");
        ReceiveIxlaRioWindow card = invitedBy(backend, callee, "13900001503", "13900001504");
        // The top of the activity stack after the login is the page whose started activities are
        // inspected.
        Activity home = app.activity.ActivityStackManager.getTopActivity();
        PayTestUser.paidRecharge(backend, callee);
        OutgoingCallTest.grantCallPermissions();

        IncomingCallTest.shown(card.getFloatingWindow().getView().findViewById(com.drarirel.veltania.call.R.id.tvBtnAccept)).performClick();
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent calling = shadowOf(home).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), calling.getComponent().getClassName());
        assertNull(IxlaRioManager.currentWindow);
        ActivityController<CallingActivity> call = Robolectric.buildActivity(CallingActivity.class, calling).setup();
        CallRoutes.Room room = CallRoutes.calls.rooms.get(card.getCallParam().getCName());
        TestBackend.await(() -> room.calleeIn);
        call.destroy();
    }

    @Test
    public void rejectingTheIncomingCardClosesItAndReportsTheReject() throws Exception {
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900001505");
        ReceiveIxlaRioWindow card = invitedBy(backend, callee, "13900001505", "13900001506");
        // The channel name is read before the click, while the card still holds its CallParam.
        String cname = card.getCallParam().getCName();

        IncomingCallTest.shown(card.getFloatingWindow().getView().findViewById(com.drarirel.veltania.call.R.id.tvBtnReject)).performClick();
        // The card closes synchronously on the click, but the report is awaited; String.valueOf
        // turns a missing report into "null", so contains returns false instead of throwing.
        assertNull(IxlaRioManager.currentWindow);
        TestBackend.await(() -> String.valueOf(CallRoutes.calls.reports.get(cname)).contains("self_reject"));
    }
}

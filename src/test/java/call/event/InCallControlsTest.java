/*
 * Each test has the callee answer a call through IncomingCallTest, waits until the server's room
 * has started, and keeps the three page controllers (call, set-up, ringing) in pages before
 * working the CallingActivity's controls and checking the RTC engine, the room or the wallet. A
 * single IncomingCallTest instance provides the session; after each test every page still in pages
 * is destroyed, and only then does that session log out and reset itself with freshProcess.
 */
package call.event;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.mix.gift.widget.GiftPanelLayout;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The controls of a running call, on the callee's side (the invite answered as in IncomingCallTest). */
@RunWith(RobolectricTestRunner.class)
public class InCallControlsTest {
    private final IncomingCallTest session = new IncomingCallTest();
    /**
     * Starts empty, so the teardown destroys nothing when a test fails before answering.
     */
    private ActivityController<?>[] pages = {};

    @After
    public void logout() {
        for (ActivityController<?> page : pages) {
            page.destroy();
        }
        session.logout();
        session.freshProcess();
    }

    private CallParam running(String calleePhone, String callerPhone) throws Exception {
        return running(calleePhone, callerPhone, 0);
    }

    /** As above, a video (0) or voice (1) call. */
    private CallParam running(String calleePhone, String callerPhone, int callType) throws Exception {
        // A one-element array lets answered hand back the CallParam from callFrom as well as the
        // pages it returns.
        CallParam[] sent = {null};
        pages = answered(session, calleePhone, callerPhone, sent, callType);
        return sent[0];
    }

    /** A video call (put into sent) answered by the callee's app and started on the server; the call, set-up and ringing pages. */
    static ActivityController<?>[] answered(IncomingCallTest session, String calleePhone, String callerPhone, CallParam[] sent) throws Exception {
        return answered(session, calleePhone, callerPhone, sent, 0);
    }

    private static ActivityController<?>[] answered(IncomingCallTest session, String calleePhone, String callerPhone, CallParam[] sent, int callType) throws Exception {
        // The session is reset before the backend is started, so each call begins without an
        // earlier test's state.
        session.freshProcess();
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, calleePhone);
        sent[0] = IncomingCallTest.callFrom(backend, callerPhone, callee, false, 0, callType);
        ActivityController<?>[] pages = IncomingCallTest.answer(backend, calleePhone, callee);
        CallRoutes.Room room = CallRoutes.calls.rooms.get(sent[0].getCName());
        // startedAt stays 0 until the server has started the call, and the controls are only
        // worked after that.
        TestBackend.await(() -> room.startedAt > 0);
        return pages;
    }

    @Test
    public void hangingUpLeavesTheRoomAndClosesThePage() throws Exception {
        CallParam sent = running("13900000411", "13900000412");
        CallingActivity call = (CallingActivity) pages[0].get();
        long me = user.UserManager.INSTANCE.getUserInfo().getUid();
        assertTrue(NERtcServer.members(sent.getCName()).contains(me));

        IncomingCallTest.shown(com.drarirel.veltania.message.Shown.withText(call.findViewById(R.id.layoutTop), "Hang up")).performClick();
        // Both checks follow the click directly: the page finishes and leaves the RTC channel
        // synchronously, while the server's end of the room is awaited.
        assertTrue(call.isFinishing());
        assertFalse(NERtcServer.members(sent.getCName()).contains(me));
        pages[0].destroy();
        // The call page, already destroyed, is dropped so that the teardown does not destroy it a
        // second time.
        pages = new ActivityController<?>[] {pages[1], pages[2]};
        TestBackend.await(() -> CallRoutes.calls.rooms.get(sent.getCName()).isOver());
    }

    @Test
    public void theVideoMenusMicrophoneWordSwitchesTheMicrophoneOnly() throws Exception {
        running("13900000413", "13900000414");
        CallingActivity call = (CallingActivity) pages[0].get();
        // The speaker state is read first, so the check can show that the microphone word left it
        // unchanged.
        boolean speaker = NERtcEx.getInstance().isSpeakerphoneOn();
        Shown.tapAt(Shown.withText(call.findViewById(R.id.layoutMenu), "Gift"));
        // The microphone is switched only after the gift panel has been opened and then closed by
        // a touch above it.
        closedByATouchAbove(call);
        Shown.tapAt(Shown.withText(call.findViewById(R.id.layoutMenu), "Microphone on"));
        Shown.shown(Shown.withText(call.findViewById(R.id.layoutMenu), "Microphone off"));
        assertEquals(speaker, NERtcEx.getInstance().isSpeakerphoneOn());
    }

    @Test
    public void theVoiceMenusWordsSwitchTheMicrophoneAndSpeakerAndOpenTheGifts() throws Exception {
        running("13900000417", "13900000418", 1);
        CallingActivity call = (CallingActivity) pages[0].get();
        View menu = call.findViewById(R.id.layoutMenu);
        boolean speaker = NERtcEx.getInstance().isSpeakerphoneOn();
        Shown.tapAt(Shown.withText(menu, "Microphone on"));
        Shown.shown(Shown.withText(menu, "Microphone off"));
        // The word tapped follows the current state: with the speaker on it reads "Speaker on",
        // and the tap flips it.
        Shown.tapAt(Shown.withText(menu, speaker ? "Speaker on" : "Speaker off"));
        assertEquals(!speaker, NERtcEx.getInstance().isSpeakerphoneOn());
        Shown.tapAt(Shown.withText(menu, "Gift"));
        TestBackend.await(() -> IncomingCallTest.shownText(call.findViewById(R.id.mGiftLayoutContainer), "Rose") != null);
        closedByATouchAbove(call);
        Thread.sleep(600); // the menu's words drop a second tap within 500 ms
        // The opposite word now shows, and tapping it brings the speaker back to its first state.
        Shown.tapAt(Shown.withText(menu, speaker ? "Speaker off" : "Speaker on"));
        assertEquals(speaker, NERtcEx.getInstance().isSpeakerphoneOn());
    }

    /** A finger's tap just above the open gift panel's body, on the call's top bar, closes the panel. */
    private static void closedByATouchAbove(CallingActivity call) throws InterruptedException {
        // The panel is the container's first child, and the panel's second child is the body that
        // is located.
        ViewGroup panel = (ViewGroup) ((ViewGroup) call.findViewById(R.id.mGiftLayoutContainer)).getChildAt(0);
        TestBackend.await(panel::isShown);
        int[] at = new int[2];
        Shown.shown(panel.getChildAt(1)).getLocationInWindow(at);
        float x = at[0] + panel.getChildAt(1).getWidth() / 2f;
        // The touch lands at the body's horizontal middle, two pixels above its top (a top at 900
        // gives 898), and goes through the decor view as a finger's touch would.
        call.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] - 2, 0));
        call.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, at[1] - 2, 0));
        Shown.shown(call.findViewById(R.id.layoutTop));
        assertFalse(panel.isShown());
    }

    @Test
    public void aGiftGivenFromTheCallsPanelIsCharged() throws Exception {
        BackendServer backend = TestBackend.start();
        // The callee (the caller pays for the call) gives from diamonds of its own.
        PayTestUser.paidRecharge(backend, PayTestUser.other(backend, "13900000415"));
        running("13900000415", "13900000416");
        CallingActivity call = (CallingActivity) pages[0].get();
        long me = user.UserManager.INSTANCE.getUserInfo().getUid();
        // The balance is read once the call is running, so only the gift's charge is measured.
        float before = ((Number) PayTestUser.cash(backend, me).get("diamonds")).floatValue();
        IncomingCallTest.shown(call.findViewById(R.id.layoutGift)).performClick();
        ViewGroup container = call.findViewById(R.id.mGiftLayoutContainer);
        GiftPanelLayout panel = (GiftPanelLayout) container.getChildAt(0);
        TestBackend.await(() -> IncomingCallTest.shownText(panel, "Rose") != null);
        ((View) IncomingCallTest.shownText(panel, "Rose").getParent()).performClick();
        IncomingCallTest.shown(panel.binding.tvBtnGive).performClick();
        // The gift must lower the balance by exactly 10; the comparison is exact and the balance
        // is polled until it holds.
        TestBackend.await(() -> ((Number) PayTestUser.cash(backend, me).get("diamonds")).floatValue() == before - 10);
    }
}

/*
 * These tests check that IM custom notifications about a running call change the call page. Each
 * test first brings a call to the running state through InCallControlsTest.answered, which fills
 * in the call's parameters and returns the page controllers. The notice helper then pushes JSON as
 * if sent from the caller's account to the logged-in user. Dialogs are picked up through
 * Robolectric's ShadowDialog, and views are read straight from the CallingActivity. Several
 * notices carry a cname, and the first test checks that a notice naming another room leaves the
 * page unchanged. Cleanup destroys the pages before it ends the IM session and resets the invite
 * timestamp.
 */
package call.event;

import android.view.View;

import app.dialog2.CommonDialog;

import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.dialog.IntimacyUpgradeDialog;
import com.drarirel.veltania.pay.diamondpurchasedialog.DiamondPurchaseActivityDialog;
import com.drarirel.veltania.call.calling.widget.VideoCallLayout;
import com.netease.nimlib.sdk.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The server's notices about a running call (IM custom notifications from the peer's account) reach the call page. */
@RunWith(RobolectricTestRunner.class)
public class InCallNoticesTest {
    private final IncomingCallTest session = new IncomingCallTest();
    /**
     * Starts empty so that logout's loop does nothing when a test fails before running() sets it.
     */
    private ActivityController<?>[] pages = {};
    private CallParam sent;
    private CallingActivity call;

    /**
     * Destroys the pages first, while the IM session they use is still up, and only then logs out
     * and clears the invite timestamp for the next test.
     */
    @After
    public void logout() {
        for (ActivityController<?> page : pages) {
            page.destroy();
        }
        session.logout();
        session.freshProcess();
    }

    /**
     * The one-element array is an out parameter: answered stores the call's CallParam in it. The
     * first returned controller holds the CallingActivity, which is cast here.
     */
    private void running(String calleePhone, String callerPhone) throws Exception {
        CallParam[] param = {null};
        pages = InCallControlsTest.answered(session, calleePhone, callerPhone, param);
        sent = param[0];
        call = (CallingActivity) pages[0].get();
    }

    /** The server pushes a notice about this call, as the peer's session. */
    private void notice(String json) {
        // The sender is the peer's uid as a string, and the receiver is this user's IM account id,
        // so the page sees the notice as coming from the other side of the call.
        NimServer.pushCustomNotification(String.valueOf(sent.getUserInfo().getUid()),
                user.UserManager.INSTANCE.getUserInfo().getImAccId(), json, false);
    }

    /**
     * Turns JSON into a JSON string literal by escaping its double quotes and wrapping it in
     * quotes. For example, {"a":"b"} becomes "{\"a\":\"b\"}", so the ntf_json field carries a
     * string rather than a nested object.
     */
    private static String payload(String json) {
        return "\"" + json.replace("\"", "\\\"") + "\"";
    }

    /**
     * Waits until the newest dialog is a different one from before and is showing; before is null
     * for the first dialog of a test. The cast throws if the newest dialog is not a CommonDialog.
     */
    private static CommonDialog dialogAfter(android.app.Dialog before) throws Exception {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void balanceFreeCallAndUpgradeNoticesShowTheServersDialogsOnlyForThisCall() throws Exception {
        running("13900000421", "13900000422");
        notice("{\"type\":3,\"title\":\"Low balance\",\"message\":\"2 minutes left\"}");
        CommonDialog balance = dialogAfter(null);
        assertEquals("2 minutes left", balance.binding.tvMessage.getText().toString());
        // Tapping the positive button is expected to start the diamond purchase dialog activity.
        // The intent is read from the call page's queue of started activities.
        balance.binding.tvPositiveButton.performClick();
        assertEquals(DiamondPurchaseActivityDialog.class.getName(),
                org.robolectric.Shadows.shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        notice("{\"type\":25,\"ntf_json\":" + payload("{\"cname\":\"" + sent.getCName()
                + "\",\"title\":\"Free minute used\",\"message\":\"Now 20 diamonds a minute\",\"button\":\"Got it\"}") + "}");
        // Passing the previous dialog makes the wait skip the balance dialog, which may still be
        // the latest.
        CommonDialog deduction = dialogAfter(balance);
        assertEquals("Now 20 diamonds a minute", deduction.binding.tvMessage.getText().toString());
        assertEquals("Got it", deduction.binding.tvPositiveButton.getText().toString());

        // A notice about another call changes nothing here.
        notice("{\"type\":25,\"ntf_json\":" + payload("{\"cname\":\"other-room\",\"title\":\"t\",\"message\":\"m\",\"button\":\"b\"}") + "}");
        // Runs the queued main-thread work, so a dialog that the other-room notice might show
        // would already be the latest before the assertSame.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(deduction, ShadowDialog.getLatestDialog());

        notice("{\"type\":16,\"title\":\"Intimacy level 2\",\"message\":\"Calls cost less now\"}");
        // This notice opens an IntimacyUpgradeDialog rather than a CommonDialog, so it is awaited
        // by type and read through the tvSubContent view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof IntimacyUpgradeDialog);
        TextView upgrade = ShadowDialog.getLatestDialog().findViewById(R.id.tvSubContent);
        assertEquals("Calls cost less now", upgrade.getText().toString());
    }

    @Test
    public void moderationIntimacyAndFinishNoticesShowOnTheCallPage() throws Exception {
        running("13900000423", "13900000424");
        long me = user.UserManager.INSTANCE.getUserInfo().getUid();
        // The call layout is found as the parent of the countdown view. The user's own video lies
        // in the small or the big slot, depending on selfInSmallVideo.
        VideoCallLayout screen = (VideoCallLayout) call.findViewById(R.id.vCallCountdown).getParent();
        View myVideo = screen.selfInSmallVideo ? screen.binding.layoutSmallVideoView : screen.binding.layoutBigVideoView;
        View monitorCountdown = call.findViewById(R.id.vCallMonitorCountdown);
        assertEquals(View.GONE, monitorCountdown.getVisibility());
        // targetUid is this user and cname is this call, so the monitor applies to the user's own
        // video. The test then expects the countdown, the toast text and the layer over that
        // video.
        notice("{\"type\":10,\"callMonitor\":{\"toast\":\"Please keep your face in view\",\"toastDuration\":5,"
                + "\"videoDisable\":true,\"videoDisableDuration\":30,\"countdown\":3,\"targetUid\":" + me
                + ",\"cname\":\"" + sent.getCName() + "\"}}");
        TestBackend.await(() -> monitorCountdown.getVisibility() == View.VISIBLE);
        assertEquals("Please keep your face in view",
                ((TextView) call.findViewById(R.id.vCallMonitorToast).findViewById(R.id.tvToast)).getText().toString());
        assertEquals(View.VISIBLE, myVideo.findViewById(R.id.vCallMonitorLayer).getVisibility());

        // This notice has no cname; the test only waits for its intimacy value to show in the
        // privilege layout's text.
        notice("{\"type\":1,\"intimacy\":88.5}");
        TextView intimacy = call.findViewById(R.id.layoutPrivilege).findViewById(R.id.tvIntimacy);
        TestBackend.await(() -> intimacy.getText().toString().contains("88.5"));
        com.drarirel.veltania.message.Shown.shown(com.drarirel.veltania.recommend.RecommendTabTest.findWord(call.findViewById(R.id.layoutPrivilege), "Intimacy"));

        // The finish reminder counts down to the server's finish time and offers its goods.
        View goods = call.findViewById(R.id.layoutDiamondsGoods);
        // finish_time is the server clock divided by 1000, which gives seconds, plus 60. That puts
        // the end one minute ahead for the countdown.
        notice("{\"type\":24,\"ntf_json\":" + payload("{\"cname\":\"" + sent.getCName() + "\",\"finish_time\":"
                + (app.util.ServerClock.getServerTime() / 1000 + 60) + ","
                + "\"diamonds_goods_list\":[{\"goodsId\":\"g1\",\"fee\":600,\"units\":100,\"give\":20},"
                + "{\"goodsId\":\"g2\",\"fee\":1200,\"units\":200,\"give\":50}]}") + "}");
        TestBackend.await(() -> goods.getVisibility() == View.VISIBLE);
        // The expected 120 for the first goods equals g1's units 100 plus its give 20.
        assertEquals("120", ((TextView) goods.findViewById(R.id.layoutGoods1).findViewById(R.id.tvNum)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.vCallCountdown).getVisibility());
    }
}

package call.event;

import android.view.View;

import app.dialog2.CommonDialog;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.widget.CallCountdownView;
import com.netease.nimlib.sdk.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** C3: the server's notices about a running call (IM custom notifications from the peer's account) reach the call page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class InCallNoticesTest {
    private final IncomingCallTest session = new IncomingCallTest();
    private ActivityController<?>[] pages = {};
    private CallParam sent;
    private CallingActivity call;

    @After
    public void logout() {
        for (ActivityController<?> page : pages) {
            page.destroy();
        }
        session.logout();
        session.freshProcess();
    }

    private void running(String calleePhone, String callerPhone) throws Exception {
        session.freshProcess();
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, calleePhone);
        sent = IncomingCallTest.callFrom(backend, callerPhone, callee, false);
        pages = IncomingCallTest.answer(backend, calleePhone, callee);
        CallRoutes.Room room = CallRoutes.calls.rooms.get(sent.getCName());
        TestBackend.await(() -> room.startedAt > 0);
        call = (CallingActivity) pages[0].get();
    }

    /** The server pushes a notice about this call, as the peer's session. */
    private void notice(String json) {
        NimServer.pushCustomNotification(String.valueOf(sent.getUserInfo().getUid()),
                user.UserManager.INSTANCE.getUserInfo().getImAccId(), json, false);
    }

    private static String payload(String json) {
        return "\"" + json.replace("\"", "\\\"") + "\"";
    }

    private static CommonDialog dialogAfter(android.app.Dialog before) throws Exception {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void balanceAndFreeCallNoticesShowTheServersDialogsOnlyForThisCall() throws Exception {
        running("13900000421", "13900000422");
        notice("{\"type\":3,\"title\":\"Low balance\",\"message\":\"2 minutes left\"}");
        CommonDialog balance = dialogAfter(null);
        assertEquals("2 minutes left", balance.binding.tvMessage.getText().toString());

        notice("{\"type\":25,\"ntf_json\":" + payload("{\"cname\":\"" + sent.getCName()
                + "\",\"title\":\"Free minute used\",\"message\":\"Now 20 diamonds a minute\",\"button\":\"Got it\"}") + "}");
        CommonDialog deduction = dialogAfter(balance);
        assertEquals("Now 20 diamonds a minute", deduction.binding.tvMessage.getText().toString());
        assertEquals("Got it", deduction.binding.tvPositiveButton.getText().toString());

        // A notice about another call changes nothing here.
        notice("{\"type\":25,\"ntf_json\":" + payload("{\"cname\":\"other-room\",\"title\":\"t\",\"message\":\"m\",\"button\":\"b\"}") + "}");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(deduction, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moderationAndFinishNoticesShowOnTheCallPage() throws Exception {
        running("13900000423", "13900000424");
        long me = user.UserManager.INSTANCE.getUserInfo().getUid();
        notice("{\"type\":10,\"callMonitor\":{\"toast\":\"Please keep your face in view\",\"toastDuration\":5,"
                + "\"countdown\":3,\"targetUid\":" + me + ",\"cname\":\"" + sent.getCName() + "\"}}");
        TextView toast = call.findViewById(R.id.vCallMonitorToast).findViewById(R.id.tvToast);
        TextView countdown = call.findViewById(R.id.vCallMonitorCountdown);
        TestBackend.await(() -> "Please keep your face in view".equals(toast.getText().toString()));
        TestBackend.await(() -> countdown.getText().toString().contains("3"));

        notice("{\"type\":24,\"ntf_json\":" + payload("{\"cname\":\"" + sent.getCName() + "\",\"finish_time\":"
                + (app.util.ServerClock.getServerTime() / 1000 + 60) + ","
                + "\"diamonds_goods_list\":[{\"goodsId\":\"g1\",\"fee\":600,\"units\":100,\"give\":20},"
                + "{\"goodsId\":\"g2\",\"fee\":1200,\"units\":200,\"give\":50}]}") + "}");
        // The goods offered with the reminder, and its countdown running.
        TextView firstGoods = call.findViewById(R.id.layoutDiamondsGoods).findViewById(R.id.layoutGoods1).findViewById(R.id.tvNum);
        TestBackend.await(() -> "120".equals(firstGoods.getText().toString()));
        assertNotNull(((CallCountdownView) call.findViewById(R.id.vCallCountdown)).timer);
    }
}

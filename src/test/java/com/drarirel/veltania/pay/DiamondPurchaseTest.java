/*
 * Robolectric tests of diamond purchase on DiamondPurchaseActivity and its pop-up variant, against
 * a test backend that stores orders. A purchase runs confirm, then waits for the channel dialog
 * through channelDialog, then clicks the channel row found by its tag. The tests then check the
 * backend's order list, the request captured by the WeChat API factory and the latest dialog.
 * WeChat's answers are replayed by building WXPayEntryActivity or WXEntryActivity with a response
 * written into the intent's extras. Results are matched through dialogShows, which looks only at
 * the most recent dialog.
 */
package com.drarirel.veltania.pay;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.network.callback.DataCallback;
import app.pay.channel.PayChannelSelectDialog;
import app.pay.request.PayUnifiedRequest;
import app.pay3.PayFailedDialog;

import backend.BackendServer;
import backend.PayStore;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2;
import com.drarirel.veltania.pay.diamondpurchasedialog.DiamondPurchaseActivityDialog;
import com.drarirel.veltania.wxapi.WXEntryActivity;
import com.drarirel.veltania.wxapi.WXPayEntryActivity;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase page lists the server's goods and pays the chosen one through a channel. */
@RunWith(RobolectricTestRunner.class)
public class DiamondPurchaseTest {
    /**
     * Polls until the most recently created dialog is a showing PayChannelSelectDialog;
     * MeTabRechargeTest uses this package-private method too.
     */
    static PayChannelSelectDialog channelDialog() throws Exception {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PayChannelSelectDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (PayChannelSelectDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, so an older dialog still open with the same text does not
        // match; false while no dialog exists yet.
        return dialog != null && dialog.isShowing() && PayScreens.shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void orderQueryFindsOnlyAnOrderThatWasPaid() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000623");
        DiamondPurchaseActivity activity = Robolectric.buildActivity(DiamondPurchaseActivity.class).setup().get();
        PayUnifiedRespV2[] order = new PayUnifiedRespV2[1];
        // The order is made straight through the HTTP layer rather than through the page, so the
        // test holds the server's response to pass to startOrderQuery.
        HttpMaster.INSTANCE.request(new PayUnifiedRequest(uid, 102, "d600", 1, "test", "", ""),
                new DataCallback<PayUnifiedRespV2>() {
                    // Failures are ignored, so a failed request leaves order[0] null and the await
                    // below never succeeds.
                    @Override
                    public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                    }

                    @Override
                    public void onData(DataFrom from, PayUnifiedRespV2 data) {
                        order[0] = data;
                    }
                });
        TestBackend.await(() -> order[0] != null);

        // Unpaid: the countdown ends in the "no paid order found" dialog.
        activity.startOrderQuery(order[0]);
        // The query against the unpaid order must end in the not-found dialog before markPaid
        // runs; querying after it would find the order paid.
        TestBackend.await(() -> dialogShows("暂未查询到成功支付的订单"));

        backend.pay.markPaid(order[0].getData().getTradeNo()); // the test's own payment
        // The same order is queried again, and this time the server reports it paid.
        activity.startOrderQuery(order[0]);
        TestBackend.await(() -> dialogShows("Recharge successful"));
    }

    @Test
    public void goodsAreListedAndTheOrderForThePickedChannelStaysUnpaid() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000621");

        DiamondPurchaseActivity activity = Robolectric.buildActivity(DiamondPurchaseActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        // Both a diamond count and a price must be shown, which means the server's goods list has
        // loaded.
        TestBackend.await(() -> PayScreens.shows(page, "9980") && PayScreens.shows(page, "¥998"));

        // The default goods is selected; paying it offers the server's channels.
        PayScreens.clickShown(page, R.id.tvBtnConfirm);
        Dialog channels = channelDialog();
        View list = channels.getWindow().getDecorView();
        // The channel dialog must list both channels the server offers.
        assertTrue(PayScreens.shows(list, "WeChat Pay"));
        assertTrue(PayScreens.shows(list, "Alipay"));

        // Alipay: the server makes the order, and only the payment (never made here) would pay it.
        list.findViewWithTag("102").performClick();
        // Picking the channel makes the server create one order for this user; polling waits for
        // it to be stored.
        TestBackend.await(() -> backend.pay.orders(uid).size() == 1);
        PayStore.Order order = backend.pay.orders(uid).get(0);
        // The order carries "d3000", the id of the goods that was preselected when the page
        // opened.
        assertEquals("d3000", order.goods.get("goodsId"));
        // No payment is made, so the order stays NOTPAY.
        assertEquals(PayStore.NOTPAY, order.state);
    }

    /** WeChat Pay gets the server's order; WeChat's answer that it did not pay shows the failure sheet and credits nothing. */
    @Test
    public void weChatPayOfTheServersOrderThatFailedCreditsNothing() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000630");
        DiamondPurchaseActivity activity = Robolectric.buildActivity(DiamondPurchaseActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        TestBackend.await(() -> PayScreens.shows(page, "9980"));
        PayScreens.clickShown(page, R.id.tvBtnConfirm);
        // The row tagged "101" hands the order to WeChat Pay; the next await expects a PayReq to
        // have been sent.
        channelDialog().getWindow().getDecorView().findViewWithTag("101").performClick();
        TestBackend.await(() -> WXAPIFactory.lastRequest() instanceof PayReq);
        PayStore.Order order = backend.pay.orders(uid).get(0);
        // The prepay id sent to WeChat is "prepay_" plus the server order's trade number, which
        // ties the request to that order.
        assertEquals("prepay_" + order.tradeNo, ((PayReq) WXAPIFactory.lastRequest()).prepayId);

        // WeChat answers that the payment failed, to the app's WXPayEntryActivity.
        BaseResp answer = new BaseResp() {
            // The anonymous response reports the WeChat pay command type, so the entry activity
            // handles it as a payment answer.
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_PAY_BY_WX;
            }
        };
        // A non-zero errCode, here -1, marks the payment as not made.
        answer.errCode = -1;
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, in the form the entry activity
        // reads them.
        answer.toBundle(extras);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(activity, WXPayEntryActivity.class).putExtras(extras)).setup();
        // The entry activity must bring up the failure sheet.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PayFailedDialog && ShadowDialog.getLatestDialog().isShowing());
        // The server order is still NOTPAY and no diamonds were credited.
        assertEquals(PayStore.NOTPAY, order.state);
        assertEquals(0f, PayTestUser.cash(backend, uid).get("diamonds"));
    }

    /** The pay mini program's answer reaches the purchase page through the app's WXEntryActivity. */
    @Test
    public void theMiniProgramsAnswerShowsOnThePurchasePage() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000629");
        DiamondPurchaseActivity activity = Robolectric.buildActivity(DiamondPurchaseActivity.class).setup().get();
        TestBackend.await(() -> PayScreens.shows(activity.getWindow().getDecorView(), "9980"));
        // The cashier hands the order to the app's own pay mini program in WeChat.
        PayUtil.answerNext("pages/pay");
        // answerNext is set before confirm, so the cashier's next answer sends this order down the
        // mini program path.
        PayScreens.clickShown(activity.getWindow().getDecorView(), R.id.tvBtnConfirm);
        // The row tagged "108" must end in a WXLaunchMiniProgram request.
        channelDialog().getWindow().getDecorView().findViewWithTag("108").performClick();
        TestBackend.await(() -> WXAPIFactory.lastRequest() instanceof WXLaunchMiniProgram.Req);
        // The launch request targets the app's own mini program id, taken from resources.
        assertEquals(activity.getString(R.string.wechat_mini_program_id), ((WXLaunchMiniProgram.Req) WXAPIFactory.lastRequest()).userName);

        miniProgramAnswersPaid();
        // The success dialog is formatted with 3000, the total_diamond carried in the replayed
        // answer.
        TestBackend.await(() -> dialogShows(activity.getString(R.string.pay_success_diamond_got_format, 3000)));
    }

    /** WeChat returns from the pay mini program as it does: to WXEntryActivity, with 3000 diamonds paid. */
    private static void miniProgramAnswersPaid() {
        WXLaunchMiniProgram.Resp answer = new WXLaunchMiniProgram.Resp();
        // pay_status 1 reports the payment as made, and total_diamond 3000 is the amount the
        // success dialog shows.
        answer.extMsg = "{\"pay_status\":1,\"total_diamond\":3000}";
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        // The Application starts the entry activity because WeChat starts it from outside any
        // page.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup();
    }

    /** The route's from goes with the order (the Application's ARouter fills the page's extras). */
    @Test
    public void lowBalanceOpensThePurchasePopUpWithTheSameGoods() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000622");
        Application app = RuntimeEnvironment.getApplication();

        // The service call only starts an activity, which Robolectric records; the test reads that
        // intent back.
        Axis.getService(IPayApiService.class).showDiamondPurchaseDialog(app, "chat", "42", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DiamondPurchaseActivityDialog.class.getName(), started.getComponent().getClassName());
        // The from argument "chat" travels in the intent as the "from" extra.
        assertEquals("chat", started.getStringExtra("from"));

        // Building the pop-up from the recorded intent passes its extras on, so from can reach the
        // order request.
        DiamondPurchaseActivityDialog popUp = Robolectric.buildActivity(DiamondPurchaseActivityDialog.class, started).setup().get();
        View page = popUp.getWindow().getDecorView();
        TestBackend.await(() -> PayScreens.shows(page, "9980") && PayScreens.shows(page, "¥998"));

        PayScreens.clickShown(page, R.id.tvBtnConfirm);
        channelDialog().getWindow().getDecorView().findViewWithTag("102").performClick();
        TestBackend.await(() -> backend.pay.orders(uid).size() == 1);
        // The order stored on the server records from as "chat".
        assertEquals("chat", backend.pay.orders(uid).get(0).from);
    }

    /** The pay mini program's answer settles the order: back on the purchase page, it is not announced a second time. */
    @Test
    public void theMiniProgramsAnswerIsShownOnlyOnce() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000631");
        // The controller is kept so the page can be paused, stopped and brought back, like a user
        // switching to WeChat and returning.
        org.robolectric.android.controller.ActivityController<DiamondPurchaseActivity> controller =
                Robolectric.buildActivity(DiamondPurchaseActivity.class).setup();
        DiamondPurchaseActivity activity = controller.get();
        TestBackend.await(() -> PayScreens.shows(activity.getWindow().getDecorView(), "9980"));
        PayUtil.answerNext("pages/pay");
        PayScreens.clickShown(activity.getWindow().getDecorView(), R.id.tvBtnConfirm);
        channelDialog().getWindow().getDecorView().findViewWithTag("108").performClick();
        TestBackend.await(() -> WXAPIFactory.lastRequest() instanceof WXLaunchMiniProgram.Req);
        // The page is stopped before the answer arrives, as it is while WeChat is in front.
        controller.pause().stop();

        // The user pays in the mini program; WeChat brings its answer, then the purchase page is back in front.
        backend.pay.markPaid(backend.pay.orders(uid).get(0).tradeNo);
        // The answer arrives while the page is stopped and must be shown once the page resumes.
        miniProgramAnswersPaid();
        controller.restart().resume();
        TestBackend.await(() -> dialogShows(activity.getString(R.string.pay_success_diamond_got_format, 3000)));
        // The number of dialogs shown so far includes the one success dialog.
        int shown = ShadowDialog.getShownDialogs().size();

        // Twenty rounds advance the main looper by 200 ms each, 4000 ms of delayed work in all,
        // with a 50 ms real sleep so background requests can answer. Any repeated order query or
        // announcement in that time would add a dialog.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // A final idle runs whatever the last round posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No dialog was added, so the answer was announced only once.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}

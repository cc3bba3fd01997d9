/*
 * Asks the server for the trade state of a unified pay order each time checkOrder is called, and
 * hands the order to a success callback when the server answers "SUCCESS". A cancelled flag is
 * shared between the caller and the response handler. The handler sets the flag before it invokes
 * the callback, and cancel sets it from outside, so a later response does not deliver again.
 * Failed requests are only logged, so checking again means calling checkOrder again.
 */
package app.pay3;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.network.callback.DataCallback;
import app.order.QueryOrderRequest;
import app.order.QueryOrderResp;

import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayOrderCheckTask {
    public static final Companion companion = new Companion(null);
    /**
     * Once true, every later response is ignored; both cancel and a successful check set it.
     */
    public boolean cancelled;
    public final PayUnifiedRespV2 order;
    public final Function1<PayUnifiedRespV2, Unit> successCallback;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PayOrderCheckTask(PayUnifiedRespV2 order, Function1<? super PayUnifiedRespV2, Unit> successCallback) {
        this.order = order;
        this.successCallback = (Function1<PayUnifiedRespV2, Unit>) successCallback;
    }

    public final void checkOrder() {
        String tradeNo = this.order.getData().getTradeNo();
        // Throws NullPointerException when the order has no trade number, so no query is ever sent
        // without one.
        Intrinsics.checkNotNull(tradeNo);
        HttpMaster.INSTANCE.request(new QueryOrderRequest(tradeNo), new DataCallback<QueryOrderResp>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                // The failure is only logged and the task stays uncancelled, so a later checkOrder
                // call can query again.
                FMLog.INSTANCE.info("CheckOrderTask", "checkOrder failed=" + httpErrorRsp);
            }

            @Override
            public void onData(DataFrom dataFrom, QueryOrderResp queryOrderResp) {
                PayUnifiedRespV2 order;
                FMLog.INSTANCE.info("CheckOrderTask", "checkOrder success=" + queryOrderResp);
                // A null response or any state other than exactly "SUCCESS" leaves the task open
                // and the callback untouched.
                if (!PayOrderCheckTask.this.isCancelled() && Intrinsics.areEqual(queryOrderResp != null ? queryOrderResp.getTradeState() : null, "SUCCESS")) {
                    // The flag is set before the callback runs, so a response to a repeated
                    // checkOrder call cannot deliver the same order a second time.
                    PayOrderCheckTask.this.setCancelled(true);
                    Function1<PayUnifiedRespV2, Unit> successCallback = PayOrderCheckTask.this.successCallback;
                    order = PayOrderCheckTask.this.order;
                    successCallback.invoke(order);
                }
            }
        });
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Only stops delivery: a request already sent still completes and is logged, but its result is
     * dropped.
     */
    public final void cancel() {
        this.cancelled = true;
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

/*
 * Thin entry points for starting a call: a balance check for the call's pay type, a request for
 * call parameters, and a request to ignore a call pairing. The first two look up a service through
 * Axis and forward to it with the caller's listener. The third sends a PageRequest through
 * HttpMaster with a callback that only logs.
 */
package app.ixlario;

import app.callapi.PageRequest;
import app.callstats.CallStatisticsManager;
import app.response.ResultCallback;
import cn.com.dranelix.network.HttpMaster;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.dorrolia.core.axis.Axis;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import pay.CheckPayTypeBalanceEnoughResp;

public final class IxlaRioModel {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IxlaRioModel() {
        super();
    }

    public final void checkPayBalance(long remoteUid, int callType, int scene, String cname, ResultCallback<CheckPayTypeBalanceEnoughResp> listener) {
        Intrinsics.checkNotNullParameter(cname, "cname");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // call type 0 is a video call, anything else an audio call
        String payType = callType == 0 ? "video" : "audio";
        final IPayApiService service = Axis.Companion.getService(IPayApiService.class);
        // When no IPayApiService is found, nothing is sent and the listener is never called, so
        // the caller gets no answer at all.
        if (service != null) {
            service.checkPayTypeBalanceEnough(remoteUid, payType, scene, cname, listener);
        }
    }

    public final void requestCallParam(int callType, long remoteUid, String remoteImId, int scene, String from, long extraId, ResultCallback<CallParam> listener) {
        Intrinsics.checkNotNullParameter(remoteImId, "remoteImId");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The counter is recorded before the service lookup, so it counts attempts even when no
        // call service is found and the listener hears nothing.
        CallStatisticsManager.INSTANCE.recordCallAPICounter(1, callType, scene, scene, 4, false);
        final ICallApiService service = Axis.Companion.getService(ICallApiService.class);
        if (service != null) {
            service.createCallParam(callType, remoteUid, remoteImId, scene, from, extraId, listener);
        }
    }

    public final void ignoreCallPairing(int pairType, int ignoreType) {
        // The caller receives no result here; CallPairingIgnoreCallback only logs the outcome.
        PageRequest pageRequest = new PageRequest(pairType, ignoreType);
        HttpMaster.INSTANCE.request(pageRequest, new CallPairingIgnoreCallback());
    }
}

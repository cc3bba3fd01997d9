/*
 * Receives the result of the ignore-call-pairing request sent by IxlaRioModel and only logs it:
 * success at debug level with the returned data, failure at info level with the error. Nothing is
 * retried or passed on.
 */
package app.ixlario;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import com.dorrolia.baseutil.log.FMLog;
import kotlin.jvm.internal.Intrinsics;

public final class CallPairingIgnoreCallback implements DataCallback<Object> {
    @Override
    public void onData(final DataFrom dataFrom, final Object data) {
        Intrinsics.checkNotNullParameter(dataFrom, "dataFrom");
        FMLog.INSTANCE.debug("IxlaRioModel", "callPairingIgnore success:" + data);
    }

    @Override
    public void onFail(final DataFrom dataFrom, final HttpErrorRsp err) {
        Intrinsics.checkNotNullParameter(dataFrom, "dataFrom");
        FMLog.INSTANCE.info("IxlaRioModel", "callPairingIgnore failed " + err);
    }
}

package app.ixlario;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import com.dorrolia.baseutil.log.FMLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Neither outcome changes any state. The result of ignoring call pairing is written to the log
 * only.
 */
public final class CallPairingIgnoreCallback implements DataCallback<Object> {
    @Override
    public void onData(final DataFrom dataCode, final Object r) {
        Intrinsics.checkNotNullParameter(dataCode, "dataFrom");
        FMLog.INSTANCE.debug("IxlaRioModel", "callPairingIgnore success:" + r);
    }

    @Override
    public void onFail(final DataFrom dataCode, final HttpErrorRsp err) {
        Intrinsics.checkNotNullParameter(dataCode, "dataFrom");
        FMLog.INSTANCE.info("IxlaRioModel", "callPairingIgnore failed " + err);
    }
}

/*
 * Immutable record of one call: its parameters, a timestamp and the remote IM id. The constructor
 * fails at once if callParam or remoteImId is null.
 */
package call.session;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;

import kotlin.jvm.internal.Intrinsics;

public final class CallSession {
    public final CallParam callParam;
    public final long timestamp;
    public final String remoteImId;

    public CallSession(CallParam callParam, long timestamp, String remoteImId) {
        Intrinsics.checkNotNullParameter(callParam, "callParam");
        Intrinsics.checkNotNullParameter(remoteImId, "remoteImId");
        this.callParam = callParam;
        this.timestamp = timestamp;
        this.remoteImId = remoteImId;
    }

    public final String getRemoteImId() {
        return this.remoteImId;
    }
}

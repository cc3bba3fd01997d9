package call.session;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;

/**
 * A fast-call pairing invite arrived while the pairing page waits: the page joins the call.
 */
public final class FastCallPairingEvent {
    public final CallParam data;

    public FastCallPairingEvent(CallParam data) {
        this.data = data;
    }

    public CallParam getData() {
        return data;
    }
}

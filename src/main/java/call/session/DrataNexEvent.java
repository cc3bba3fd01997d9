package call.session;

import com.drarirel.veltania.appbase.biz.im.custom.IMMsgCallPair;

/**
 * A fast-call pair was found for this user (IM notification): the pairing page starts the call.
 */
public final class DrataNexEvent {
    public final IMMsgCallPair data;

    public DrataNexEvent(IMMsgCallPair data) {
        this.data = data;
    }

    public IMMsgCallPair getData() {
        return data;
    }
}

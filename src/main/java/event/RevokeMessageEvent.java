package event;

/** A message (by server id) was revoked; notice tells whether to show the notice. */
public final class RevokeMessageEvent {
    private final long message;
    private final boolean notice;

    public RevokeMessageEvent(long message, boolean notice) {
        this.message = message;
        this.notice = notice;
    }

    public long getMessage() {
        return message;
    }

    public boolean isNotice() {
        return notice;
    }
}

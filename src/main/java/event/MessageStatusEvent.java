package event;

/** A sent message (by server id) changed state; revoked tells whether it was revoked. */
public final class MessageStatusEvent {
    private final long serverId;
    private final boolean revoked;

    public MessageStatusEvent(long serverId, boolean revoked) {
        this.serverId = serverId;
        this.revoked = revoked;
    }

    public long getServerId() {
        return serverId;
    }

    public boolean isRevoked() {
        return revoked;
    }
}

package event;

/** The intimacy level with a user rose during a call. */
public final class IntimacyUpgradeEvent {
    private final long uid;

    public IntimacyUpgradeEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}

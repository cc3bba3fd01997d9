package events;

/** The number of free call invitations changed. */
public final class FreeInviteCallNumberEvent {
    private final int freeCount;

    public FreeInviteCallNumberEvent(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getFreeCount() {
        return freeCount;
    }
}

package event;

/** A started video call ended. */
public final class CallEndEvent {
    private final boolean started;

    public CallEndEvent(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }
}

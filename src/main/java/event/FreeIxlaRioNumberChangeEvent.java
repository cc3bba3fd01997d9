package event;

/** The number of free video invitations changed. */
public final class FreeIxlaRioNumberChangeEvent {
    private final int number;

    public FreeIxlaRioNumberChangeEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}

package event;

/** A greeting of a type was added (1) or deleted (-1). */
public final class GreetingUpdateEvent {
    private final int type;
    private final int state;

    public GreetingUpdateEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}

package event;

/** A contact list was cleared: 1 history, 2 user say-hi, 3 server say-hi. */
public final class ConversationListUpdateEvent {
    private final int type;

    public ConversationListUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

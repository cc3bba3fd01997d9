package event;

/** The history contact list was cleared. */
public final class HistoryContactClearCompleteEvent {
}

package event;

/** The call-history red dot was cleared. */
public final class CallHistoryRedPointEvent {
}

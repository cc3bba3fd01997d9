package bizevents;

/**
 * The call history list was loaded.
 */
public final class CallHistoryLoadedEvent {
}

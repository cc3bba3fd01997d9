package pairevent;

/**
 * Fast-call pairing was cancelled elsewhere: the pairing page stops.
 */
public final class CancelDrataNexEvent {
}

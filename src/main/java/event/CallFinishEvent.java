package event;

/** A call ended. */
public final class CallFinishEvent {
}

package events;

/** A daily check-in succeeded. */
public final class CheckInSuccessEvent {
}

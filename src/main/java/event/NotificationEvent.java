package event;

/** A notification was opened during a call. */
public final class NotificationEvent {
}

package app.event;

/**
 * Posted when an incoming call invite is about to be shown.
 */
public final class CallHideEvent {
}

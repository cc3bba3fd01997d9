package appevent;

/** Posted when the user taps the in-app new-message banner. */
public final class InnerPushClickEvent {
}

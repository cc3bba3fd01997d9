package event;

/** The user's location setting changed. */
public final class UserLocationConfigEvent {
}

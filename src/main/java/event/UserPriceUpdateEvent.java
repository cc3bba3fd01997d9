package event;

/** The user's call prices changed. */
public final class UserPriceUpdateEvent {
}

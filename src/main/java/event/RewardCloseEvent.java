package event;

/** A reward dialog was closed. */
public final class RewardCloseEvent {
}

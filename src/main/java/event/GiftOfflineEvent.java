package event;

/** A gift was taken offline. */
public final class GiftOfflineEvent {
}

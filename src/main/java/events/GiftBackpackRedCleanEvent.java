package events;

/** The gift backpack red dot was cleared. */
public final class GiftBackpackRedCleanEvent {
}

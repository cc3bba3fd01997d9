package events;

/** The user say-hi contact list was cleared. */
public final class UserSayHiContactClearCompleteEvent {
}

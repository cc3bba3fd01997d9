package events;

/** The server say-hi contact list was cleared. */
public final class ServerSayHiContactClearCompleteEvent {
}

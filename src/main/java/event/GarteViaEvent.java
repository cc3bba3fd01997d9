package event;

/** The GarteVia dialog finished. */
public final class GarteViaEvent {
}

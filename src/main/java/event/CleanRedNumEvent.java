package event;

/** Red-dot counts were cleared. */
public final class CleanRedNumEvent {
}

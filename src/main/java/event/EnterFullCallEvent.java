package event;

/** The floating call window asks for the full call screen. */
public final class EnterFullCallEvent {
}

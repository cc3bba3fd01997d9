package event;

/** The calling page opened. */
public final class EnterCallingPageEvent {
}

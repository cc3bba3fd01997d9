package event;

/** The IM login succeeded. */
public final class IMLoginSuccessEvent {
}

package event;

/** The IM server logged this client out. */
public final class ImForceLogoutEvent {
}

package event;

/** The face-auth page returned to the app. */
public final class FaceAuthEvent {
}

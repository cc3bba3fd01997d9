package events;

/** The user agreed to the privacy policy. */
public final class PrivacyAgreedEvent {
}

package event;

/** The do-not-disturb settings changed. */
public final class NoDisturbConfigEvent {
}

package session;

/**
 * Told when the server answers 401: the login token is no longer accepted.
 */
public interface SessionListener {
    void onSessionExpired();
}

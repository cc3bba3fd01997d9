package app.call.window;

/**
 * A call-pair invite window as its card layout sees it: the card's buttons and its removal.
 */
public interface CallWindow {
    /** Outgoing card: call now. */
    void onInvite();

    /** Outgoing card: not now. */
    void onIgnore();

    /** Outgoing card while inviting: stop the invite. */
    void onCancel();

    /** Incoming card: answer. */
    void onAccept();

    /** Incoming card: decline. */
    void onReject();

    /** The card left the screen while the window was still open. */
    void onWindowDetached();

    /** The window is closing with its page; it dismisses without animation. */
    void markExiting();
}

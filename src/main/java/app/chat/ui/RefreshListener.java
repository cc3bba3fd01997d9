package app.chat.ui;

/**
 * Told by the me tab's settings panel that the daily check-in tile was tapped.
 */
public interface RefreshListener {
    void onCheckInClick();
}

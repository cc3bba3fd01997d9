package app.response;

/** Told when the user confirms a dialog; cancelling tells nothing. */
public interface ConfirmCallback {
    void onConfirm();
}

package call2;

/**
 * Clicks on the connecting screen of a call.
 */
public interface CallListener {
    /** Callee: answer. */
    void onAcceptClick();

    /** The local camera was switched on or off. */
    void onLocalVideoChanged(boolean enable);

    /** Callee: decline, with do-not-disturb or not. */
    void onRejectClick(boolean disturb);

    void onSwitchCameraClick();

    /** Caller: stop calling. */
    void onCancelClick();

    /** Continue the call in the floating window. */
    default void onFloatClick() {
    }
}

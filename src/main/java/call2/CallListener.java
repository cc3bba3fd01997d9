package call2;

/**
 * onMuteToggled carries no state, unlike the speaker and video toggles.
 */
public interface CallListener {
    void onHangUp();

    void onSpeakerToggled(boolean enable);

    void onVideoToggled(boolean enable);

    void onSwitchCamera();

    void onMuteToggled();

    void onMinimize();

    final class CallListenerKt {
        public static void onHangUp(CallListener this_) {
        }
    }
}

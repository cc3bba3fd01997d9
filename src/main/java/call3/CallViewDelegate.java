/*
 * Actions a call screen forwards back: accept with or without camera, reject, or mute. The nested
 * helper resolves defaulted arguments from a bit mask and throws for any non-null handler.
 */
package call3;

public interface CallViewDelegate {
    void acceptCall(boolean enableCamera);
    void rejectCall();
    void setMuted(boolean muted);

    final class CallViewDelegateDefaults {
        // Bit 0 of the mask means enableCamera takes its default, true.
        public static void acceptCallDefault(CallViewDelegate delegate, boolean enableCamera, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: acceptCall");
            }
            delegate.acceptCall((mask & 1) != 0 ? true : enableCamera);
        }
    }
}

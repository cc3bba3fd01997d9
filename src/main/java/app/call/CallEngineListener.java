package app.call;

import org.jetbrains.annotations.NotNull;

/**
 * CallEngine监听器
 */
public interface CallEngineListener {
    /**
     * Callbacks from a CallEngine, registered through CallEngine.setListener.
     */
    /** Both sides are in the RTC channel: the call runs. */
    void onCallStart();
    /** The peer left the call. */
    void onRemoteLeave(long uid, int reason);
    void onRemoteReject();
    void onRemoteBusy();
    /** The caller's invite went unanswered. */
    void onInviteTimeout();
    /** The callee did not answer in time. */
    void onWaitingForAnswerTimeout();
    /** The peer joined the RTC channel. */
    void onRemoteJoined(long uid);
    void onInviteFailed(int code, @NotNull String msg);
    void onCreateRoomFailed(int code, @NotNull String msg);
    void onRtcDisconnect(int code);
    /** This side joined the RTC channel. */
    default void onEngineReady() {
    }
    /** The caller cancelled the invite. */
    void onRemoteCancelInvite(long uid);
    void onFirstVideoDataReceived(long uid);
}

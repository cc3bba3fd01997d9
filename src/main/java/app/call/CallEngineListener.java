package app.call;

import org.jetbrains.annotations.NotNull;

/**
 * CallEngine监听器
 */
public interface CallEngineListener {
    /**
     * Callbacks from a CallEngine, registered through CallEngine.setListener.
     */
    void onCallAccepted();

    void onCallEnded();

    void onCallRinging();

    void onCallStarted();

    void onError(int errorCode, @NotNull String message);

    void onFirstVideoDataReceived(long uid);

    void onLocalVideoReady();

    void onNetworkDelay(long delay);

    void onNetworkQuality(int quality);

    void onReconnecting();

    void onRemoteJoined(long nimUid, int accType);

    void onTimeUpdate(long duration);

    void onWarning(int warningCode, @NotNull String message);
}

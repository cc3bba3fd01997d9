package app.call;

import com.drarirel.veltania.call.engine.CallEngineData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CallEngine
 */
public interface CallEngine {
    /** Cancels the caller's invite to remoteImId and ends the call. */
    void cancelInvite(@NotNull String remoteImId);
    /** Leaves the signalling and RTC channels and ends the call. */
    void hangUp();
    CallEngineData getCallData();
    /**
     * CallTimerManager compares this value with millisecond limits.
     */
    long getCallDuration();
    boolean isReleased();
    /** Callee side: joins the invite's signalling channel, then the RTC channel. */
    void joinChannel();
    /** Restarts the local video preview. */
    void leaveChannel();
    void onDestroy();
    /** Rejects the invite and ends the call. */
    void rejectCall();
    /** Callee side: waits for the user to answer, until the invite times out. */
    void waitForAnswer();
    void resumeCall();
    void setAudioEnabled(boolean enabled);
    /**
     * The parameter is nullable, so null may be passed here.
     */
    void setListener(@Nullable CallEngineListener listener);
    void setSpeakerOn(boolean on);
    void setVideoEnabled(boolean enabled);
    /** Caller side: creates the signalling channel and invites the peer. */
    void startCall();
    void switchCamera();
}

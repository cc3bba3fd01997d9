package app.call;

import com.drarirel.veltania.call.engine.CallEngineData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CallEngine
 */
public interface CallEngine {
    void answer();

    void hangUp();

    CallEngineData getCallData();

    /**
     * CallTimerManager compares this value with millisecond limits.
     */
    long getCallDuration();

    boolean isConnected();

    void joinChannel(@NotNull String cname);

    void leaveChannel();

    void onDestroy();

    void pauseCall();

    void release();

    void resumeCall();

    void setAudioEnabled(boolean enabled);

    /**
     * The parameter is nullable, so null may be passed here.
     */
    void setListener(@Nullable CallEngineListener listener);

    void setSpeakerOn(boolean on);

    void setVideoEnabled(boolean enabled);

    void startPreview();

    void switchCamera();
}

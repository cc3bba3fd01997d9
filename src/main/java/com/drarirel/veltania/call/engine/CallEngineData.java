/*
 * Holds the observable state of a call: whether remote video and remote audio are on, and a
 * call-duration string. Each field's KvoFieldAnnotation name matches one of the KVO_* keys.
 * setRemoteVideoStatus, setRemoteAudioStatus and updateCallDuration pass that key and the new
 * value to the inherited setValue. The setM* setters assign the field directly and skip setValue.
 */
package com.drarirel.veltania.call.engine;

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorrolia.baseutil.event.kvo.KvoModel;

public final class CallEngineData extends KvoModel {
    public static final Companion Companion = new Companion(null);
    public static final String KVO_REMOTE_VIDEO = "remote_video";
    public static final String KVO_REMOTE_AUDIO = "remote_audio";
    public static final String KVO_CALL_DURATION = "call_duration";
    /**
     * Both remote flags start true, and the duration starts as an empty string, until a value is
     * set.
     */
    @KvoFieldAnnotation(name = KVO_REMOTE_VIDEO)
    private boolean mRemoteVideo = true;
    @KvoFieldAnnotation(name = KVO_REMOTE_AUDIO)
    private boolean mRemoteAudio = true;
    @KvoFieldAnnotation(name = KVO_CALL_DURATION)
    private String mCallDuration = "";

    /**
     * The boolean is boxed because setValue receives the value keyed by KVO_REMOTE_VIDEO as an
     * object.
     */
    public final void setRemoteVideoStatus(boolean enable) {
        setValue(KVO_REMOTE_VIDEO, Boolean.valueOf(enable));
    }

    public final void setRemoteAudioStatus(boolean enable) {
        setValue(KVO_REMOTE_AUDIO, Boolean.valueOf(enable));
    }

    public final void updateCallDuration(String duration) {
        setValue(KVO_CALL_DURATION, duration);
    }

    public final String getMCallDuration() {
        return this.mCallDuration;
    }

    public final boolean getMRemoteAudio() {
        return this.mRemoteAudio;
    }

    public final boolean getMRemoteVideo() {
        return this.mRemoteVideo;
    }

    /**
     * Writes the field directly without going through setValue, unlike updateCallDuration.
     */
    public final void setMCallDuration(String mCallDuration) {
        this.mCallDuration = mCallDuration;
    }

    public final void setMRemoteAudio(boolean mRemoteAudio) {
        this.mRemoteAudio = mRemoteAudio;
    }

    public final void setMRemoteVideo(boolean mRemoteVideo) {
        this.mRemoteVideo = mRemoteVideo;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

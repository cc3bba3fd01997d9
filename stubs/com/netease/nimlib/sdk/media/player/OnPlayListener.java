package com.netease.nimlib.sdk.media.player;

/** Stand-in for the NetEase IM SDK's {@code OnPlayListener}: the course of one {@link AudioPlayer} playback. */
public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    /** Playback was stopped before its end. */
    void onInterrupt();

    void onError(String error);

    /** Called about twice a second with the position in ms. */
    void onPlaying(long curPosition);
}

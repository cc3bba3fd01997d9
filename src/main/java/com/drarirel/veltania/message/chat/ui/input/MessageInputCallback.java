package com.drarirel.veltania.message.chat.ui.input;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.io.File;

/**
 * What the chat input bar ({@link MessageBottomLayout}) asks of its chat screen: whether the user
 * may chat, the action-bar taps (media, calls, gift, say-hi), recording permission, and the text
 * and voice messages to send.
 */
public interface MessageInputCallback {
    /** Whether the user may chat now (the screen tells the user why not). */
    boolean isPlaying();

    /** Pick photos or take one (camera offered when no call runs). */
    void onPrepare();

    /** Audio call. */
    void onStart();

    /** Ask for the recording permission; the state is the record view's. */
    void onProgress(int state);

    /** Pick videos. */
    void onPause();

    /** Video call. */
    void onResume();

    /** Pick photos only. */
    void onStop();

    void setMuted(boolean muted);

    /** Gift panel. */
    void onComplete();

    /** The say-hi bar was tapped. */
    void onSayHiClick();

    /** Call invite. */
    void release();

    /** The file button, with the quoted message if any. */
    boolean isCurrentMessage(FLIMMessage quote);

    /** Send a recorded voice message. */
    boolean playFile(File audioFile, long duration, FLIMMessage quote);

    /** Send a text message. */
    boolean playUrl(String text, FLIMMessage quote);
}

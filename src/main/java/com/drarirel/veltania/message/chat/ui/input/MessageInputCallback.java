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
    boolean canChat();

    /** Pick photos or take one (camera offered when no call runs). */
    void onPickPhotoOrCamera();

    /** Audio call. */
    void onAudioCall();

    /** Ask for the recording permission; the state is the record view's. */
    void onRecordPermissionNeeded(int state);

    /** Pick videos. */
    void onPickVideo();

    /** Video call. */
    void onVideoCall();

    /** Pick photos only. */
    void onPickPhoto();

    void setMuted(boolean muted);

    /** Gift panel. */
    void onGiftClick();

    /** The say-hi bar was tapped. */
    void onSayHiClick();

    /** Call invite. */
    void onInviteCall();

    /** The file button, with the quoted message if any. */
    boolean onFileClick(FLIMMessage quote);

    /** Send a recorded voice message. */
    boolean sendVoiceMessage(File audioFile, long duration, FLIMMessage quote);

    /** Send a text message. */
    boolean sendTextMessage(String text, FLIMMessage quote);
}

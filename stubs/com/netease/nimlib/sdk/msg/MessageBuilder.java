package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimMessage;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/** Stand-in for the NetEase IM SDK's {@code MessageBuilder}: new outgoing messages to {@code sessionId}. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    /** The image's width and height are read from the file. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.image, null, new ImageAttachment(file));
    }

    /** @param duration the clip's length in ms */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.audio, null, new AudioAttachment(file, duration));
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
            int width, int height, String displayName) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.video, null,
                new VideoAttachment(file, duration, width, height, displayName));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
            MsgAttachment attachment) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    /** A message with nothing in it, stamped {@code time}: an anchor for history queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimMessage message = new NimMessage(sessionId, sessionType, MsgTypeEnum.undef, "", null);
        message.setTime(time);
        return message;
    }
}

package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's {@code MsgAttachment}: what a message carries besides its text. The
 * app's custom attachments travel as this JSON and are rebuilt by its {@link MsgAttachmentParser}.
 */
public interface MsgAttachment extends Serializable {
    /** @param send true when the JSON goes to the peer, false when it is stored locally */
    String toJson(boolean send);
}

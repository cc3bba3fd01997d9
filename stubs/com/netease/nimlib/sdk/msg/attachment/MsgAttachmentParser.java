package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's {@code MsgAttachmentParser}: rebuilds a custom attachment from its JSON. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}

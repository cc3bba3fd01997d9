package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NetEase IM SDK's {@code NotificationAttachmentWithExtension}: the attachment of a
 * group-event notification. The hub has no groups, so it makes none; the app only tests for the type.
 */
public abstract class NotificationAttachmentWithExtension implements MsgAttachment {
}

/*
 * Creates chat messages with the IM SDK's MessageBuilder and wraps each one in an FLIMMessage with
 * the same fixed trailing flags. The image, audio, video and text builders convert the app session
 * type through SessionTypeMapper and attach the caller's map as the remote extension. The call,
 * call-invite, gift and system-tips builders put an attachment into a custom message and take its
 * display text from string resources. Notification and revoke messages are system-tips messages
 * built over a content object assembled here. Each $default method replaces the arguments flagged
 * in its mask, one bit per parameter position starting at 1 for sessionId, then delegates to the
 * matching builder.
 */
package app.im;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.CallInviteAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.SystemTipsAttachment;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.im.ext.CallMessage;
import app.keyboard.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class MessageFactory {
    /**
     * Shared instance; the class keeps no state, so every call depends only on its arguments.
     */
    public static final MessageFactory instance = new MessageFactory();

    /**
     * Bit 16 swaps in the fixed placeholder content and bit 32 a null map; mask 48 sets both,
     * while mask 0 passes everything through unchanged.
     */
    public static FLIMMessage buildAudioMessage$default(MessageFactory messageFactory, String sessionId, EChatMsgSessionType sessionType, File file, long duration, String content, Map map, int defaultsMask, Object marker) {
        if ((defaultsMask & 16) != 0) {
            content = "[语音]";
        }
        if ((defaultsMask & 32) != 0) {
            map = null;
        }
        return messageFactory.buildAudioMessage(sessionId, sessionType, file, duration, content, map);
    }

    /**
     * Bit 4, the third parameter, turns the session type into P2P.
     */
    public static FLIMMessage buildCallInviteMessage$default(MessageFactory messageFactory, String sessionId, ImCustomNtfContent imCustomNtfContent, SessionTypeEnum sessionTypeEnum, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            sessionTypeEnum = SessionTypeEnum.P2P;
        }
        return messageFactory.buildCallInviteMessage(sessionId, imCustomNtfContent, sessionTypeEnum);
    }

    /**
     * Bit 2 defaults the session to P2P, and bits 8 and 16 zero the two attachment values; mask 26
     * applies all three.
     */
    public static FLIMMessage buildGiftMessage$default(MessageFactory messageFactory, String sessionId, SessionTypeEnum sessionTypeEnum, GiftInfo giftInfo, long attachmentValue, long attachmentExtra, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            sessionTypeEnum = SessionTypeEnum.P2P;
        }
        if ((defaultsMask & 8) != 0) {
            attachmentValue = 0;
        }
        if ((defaultsMask & 16) != 0) {
            attachmentExtra = 0;
        }
        return messageFactory.buildGiftMessage(sessionId, sessionTypeEnum, giftInfo, attachmentValue, attachmentExtra);
    }

    /**
     * Bit 8 gives the placeholder content and bit 16 a null map.
     */
    public static FLIMMessage buildImageMessage$default(MessageFactory messageFactory, String sessionId, EChatMsgSessionType sessionType, File file, String content, Map map, int defaultsMask, Object marker) {
        if ((defaultsMask & 8) != 0) {
            content = "[图片]";
        }
        if ((defaultsMask & 16) != 0) {
            map = null;
        }
        return messageFactory.buildImageMessage(sessionId, sessionType, file, content, map);
    }

    /**
     * Bits 4 and 8 blank jumpUrl and contactContent, and bit 16 zeroes tipsValue; sessionId and
     * content always come from the caller.
     */
    public static FLIMMessage buildNotificationMessage$default(MessageFactory messageFactory, String sessionId, String content, String jumpUrl, String contactContent, long tipsValue, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            jumpUrl = "";
        }
        if ((defaultsMask & 8) != 0) {
            contactContent = "";
        }
        if ((defaultsMask & 16) != 0) {
            tipsValue = 0;
        }
        return messageFactory.buildNotificationMessage(sessionId, content, jumpUrl, contactContent, tipsValue);
    }

    /**
     * Bit 4 defaults the session to P2P and bit 8 zeroes tipsValue.
     */
    public static FLIMMessage buildSystemTipsMessage$default(MessageFactory messageFactory, String sessionId, ImCustomNtfContent imCustomNtfContent, SessionTypeEnum sessionTypeEnum, long tipsValue, int defaultsMask, Object marker) {
        if ((defaultsMask & 4) != 0) {
            sessionTypeEnum = SessionTypeEnum.P2P;
        }
        if ((defaultsMask & 8) != 0) {
            tipsValue = 0;
        }
        return messageFactory.buildSystemTipsMessage(sessionId, imCustomNtfContent, sessionTypeEnum, tipsValue);
    }

    /**
     * Content is the eighth parameter and the map the ninth, hence bits 128 and 256.
     */
    public static FLIMMessage buildVideoMessage$default(MessageFactory messageFactory, String sessionId, EChatMsgSessionType sessionType, File file, long duration, int width, int height, String displayName, String content, Map map, int defaultsMask, Object marker) {
        if ((defaultsMask & 128) != 0) {
            content = "[视频]";
        }
        if ((defaultsMask & 256) != 0) {
            map = null;
        }
        return messageFactory.buildVideoMessage(sessionId, sessionType, file, duration, width, height, displayName, content, map);
    }

    public final FLIMMessage buildAudioMessage(String sessionId, EChatMsgSessionType sessionType, File audio, long duration, String content, Map<String, Object> map) {
        IMMessage createAudioMessage = MessageBuilder.createAudioMessage(sessionId, SessionTypeMapper.INSTANCE.toSessionTypeEnum(sessionType), audio, duration);
        // The map may be null here, because the $default variant passes null when bit 32 is set.
        createAudioMessage.setRemoteExtension(map);
        createAudioMessage.setContent(content);
        return new FLIMMessage(createAudioMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildCallInviteMessage(String sessionId, ImCustomNtfContent imCustomNtfContent, SessionTypeEnum sessionType) {
        CallInviteAttachment callInviteAttachment = new CallInviteAttachment(imCustomNtfContent);
        String contactContent = imCustomNtfContent.getContactContent();
        // contactContent must be non-null; an empty one is replaced by the generic tips string, so
        // the message still has display text.
        if (contactContent.length() == 0) {
            contactContent = ResourceUtils.getString(R.string.message_content_tips);
        }
        IMMessage createCustomMessage = MessageBuilder.createCustomMessage(sessionId, sessionType, contactContent, callInviteAttachment);
        return new FLIMMessage(createCustomMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildCallMessage(String sessionId, CallMessage callMsg) {
        CallAttachment callAttachment = new CallAttachment(callMsg);
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        int type = callMsg.getCallType();
        // Call type 0 takes the video string, 1 the audio string, and any other value the literal
        // "content".
        String content = type != 0 ? type != 1 ? "content" : ResourceUtils.getString(R.string.message_content_audio) : ResourceUtils.getString(R.string.message_content_video);
        IMMessage createCustomMessage = MessageBuilder.createCustomMessage(sessionId, sessionTypeEnum, content, callAttachment);
        // joinType 0 marks the record as sent from this side (Out); any other value marks it as
        // received (In).
        createCustomMessage.setDirect(callMsg.getJoinType() == 0 ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        return new FLIMMessage(createCustomMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildEmptyMessage(String sessionId, EChatMsgSessionType sessionType, long time) {
        // Builds a message with no payload, stamped with the given time, in the mapped session.
        IMMessage createEmptyMessage = MessageBuilder.createEmptyMessage(sessionId, SessionTypeMapper.INSTANCE.toSessionTypeEnum(sessionType), time);
        return new FLIMMessage(createEmptyMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildGiftMessage(String sessionId, SessionTypeEnum sessionType, GiftInfo giftInfo, long attachmentValue, long attachmentExtra) {
        GiftAttachment giftAttachment = new GiftAttachment(giftInfo, 1, attachmentValue, attachmentExtra);
        // The display text is always the gift string resource, whatever the gift.
        IMMessage createCustomMessage = MessageBuilder.createCustomMessage(sessionId, sessionType, ResourceUtils.getString(R.string.message_content_gift), giftAttachment);
        return new FLIMMessage(createCustomMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildImageMessage(String sessionId, EChatMsgSessionType sessionType, File imageFile, String content, Map<String, Object> map) {
        IMMessage createImageMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeMapper.INSTANCE.toSessionTypeEnum(sessionType), imageFile);
        createImageMessage.setRemoteExtension(map);
        createImageMessage.setContent(content);
        return new FLIMMessage(createImageMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildRevokeMessage(String sessionId, boolean isSelf) {
        // Content and contact text come from the same resource, chosen by whether this user did
        // the revoking.
        String content = isSelf ? ResourceUtils.getString(R.string.message_self_revoke_system_tips) : ResourceUtils.getString(R.string.message_others_revoke_system_tips);
        String contact = isSelf ? ResourceUtils.getString(R.string.message_self_revoke_system_tips) : ResourceUtils.getString(R.string.message_others_revoke_system_tips);
        // Sent as a notification with no jump URL and a tipsValue of 0.
        return buildNotificationMessage(sessionId, content, "", contact, 0L);
    }

    public final FLIMMessage buildSystemTipsMessage(String sessionId, ImCustomNtfContent imCustomNtfContent, SessionTypeEnum sessionType, long tipsValue) {
        SystemTipsAttachment systemTipsAttachment = new SystemTipsAttachment(imCustomNtfContent, tipsValue);
        String contactContent = imCustomNtfContent.getContactContent();
        if (contactContent.length() == 0) {
            contactContent = ResourceUtils.getString(R.string.message_content_tips);
        }
        IMMessage createCustomMessage = MessageBuilder.createCustomMessage(sessionId, sessionType, contactContent, systemTipsAttachment);
        return new FLIMMessage(createCustomMessage, false, false, 0.0f, true);
    }

    public final FLIMMessage buildTextMessage(String sessionId, EChatMsgSessionType sessionType, String text, Map<String, Object> map) {
        IMMessage createTextMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeMapper.INSTANCE.toSessionTypeEnum(sessionType), text);
        // Unlike the media builders, the text goes straight to MessageBuilder and no separate
        // content is set.
        createTextMessage.setRemoteExtension(map);
        return new FLIMMessage(createTextMessage, false, false, 0.0f, true);
    }

    /**
     * Calls the system-tips $default with mask 4, so the null session type passed there becomes
     * P2P while tipsValue goes through unchanged. content, jumpUrl and contactContent are placed
     * into a new ImCustomNtfContent; if the contact content it reports is empty,
     * buildSystemTipsMessage falls back to the tips string resource.
     */
    public final FLIMMessage buildNotificationMessage(String sessionId, String content, String jumpUrl, String contactContent, long tipsValue) {
        // The masks mark every argument except content, jumpUrl and contactContent as defaulted
        return buildSystemTipsMessage$default(this, sessionId, new ImCustomNtfContent(0, 0.0f, 0.0f, "", "", "", content, 0, 0, 0, null, jumpUrl, new ArrayList<>(), contactContent, false, null, 0L, "", ImCustomNtfContent.NEED_SOUND, ImCustomNtfContent.NEED_NOTIFY, null, null, null, null, null, null, null, null, null, null, null, null, null), null, tipsValue, 4, null);
    }

    public final FLIMMessage buildVideoMessage(String sessionId, EChatMsgSessionType sessionType, File videoFile, long duration, int width, int height, String displayName, String content, Map<String, Object> map) {
        // Duration, width, height and displayName go to the builder; the map and content are set
        // afterwards, as for audio.
        IMMessage createVideoMessage = MessageBuilder.createVideoMessage(sessionId, SessionTypeMapper.INSTANCE.toSessionTypeEnum(sessionType), videoFile, duration, width, height, displayName);
        createVideoMessage.setRemoteExtension(map);
        createVideoMessage.setContent(content);
        return new FLIMMessage(createVideoMessage, false, false, 0.0f, true);
    }
}

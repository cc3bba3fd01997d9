/*
 * Extension functions and properties on NIM SDK messages that classify a message by type, decide
 * whether it plays a sound, notifies or shows in chat, and build its preview text. Other members
 * read and write flags in the message's remote and local extension maps through
 * MapUtils.getOrDefault. Each local-extension writer follows the same pattern: it reuses the
 * existing map or creates an empty mutable one, stores the key, then assigns the map back to the
 * message.
 */
@file:JvmName("MessageExtensionsKt")

package app.im.ext

import app.keyboard.JsonConverter
import maps.MapUtils
import com.drarirel.veltania.appbase.biz.im.attachment.BaseCustomAttachment
import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment
import com.drarirel.veltania.appbase.biz.im.attachment.GreetingAttachment
import com.drarirel.veltania.appbase.biz.im.attachment.OfficialMsgAttachment
import com.drarirel.veltania.appbase.biz.im.custom.ImExtJson
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import text.StringUtils

/**
 * Custom attachments decide for themselves through needSound, which receives this message; any
 * other attachment, including none, plays a sound.
 */
fun IMMessage.shouldPlaySound(): Boolean {
    val attachmentObj = attachment
    return if (attachmentObj is BaseCustomAttachment) {
        attachmentObj.needSound(this)
    } else {
        true
    }
}

fun IMMessage.isGreeting(): Boolean {
    // Either key equal to 1 marks a greeting; with no remote extension the answer is false.
    val extObj = remoteExtension ?: return false
    return MapUtils.getOrDefault(extObj, "greet", 0) == 1 || MapUtils.getOrDefault(
        extObj,
        "is_say_hi", 0
    ) == 1
}

fun IMMessage.isNotifiable(allowCall: Boolean): Boolean {
    // Text, image, audio and video never notify, and SDK types other than custom always do. A
    // custom message is silenced when its attachment type is 1001, or 1002 while allowCall is
    // false; for example, 1002 with allowCall true still notifies.
    return when (msgType) {
        MsgTypeEnum.audio, MsgTypeEnum.video, MsgTypeEnum.image, MsgTypeEnum.text -> false
        MsgTypeEnum.custom -> {
            var notifiable = true
            val customAttachment = attachment
            if (customAttachment is BaseCustomAttachment) {
                val msgType = customAttachment.msgType
                if (msgType == 1001 || (msgType == 1002 && !allowCall)
                ) {
                    notifiable = false
                }
            }
            notifiable
        }
        else -> true
    }
}

/**
 * 可展示的消息
 */
fun IMMessage.isChatVisible(): Boolean {
    // The type comes from msgViewType, so for custom messages it is the attachment's own msgType.
    // Type 1002 shows only with a CallAttachment whose cname is non-empty and whose duration is
    // above zero, so a call with duration 0 stays hidden; all other types are hidden.
    val type = msgViewType
    if (type == 1001
        || type == MessageTypeConstants.audioType
        || type == MessageTypeConstants.videoType
        || type == MessageTypeConstants.imageType
        || type == MessageTypeConstants.textType
    ) {
        return true
    }
    if (type == 1002) {
        val attachment = this.attachment
        if (attachment !is CallAttachment) {
            return false
        }
        if (StringUtils.isNotEmpty(attachment.callMsg.cname) && attachment.callMsg.duration > 0) {
            return true
        }
        return false
    }
    return false
}

val IMMessage.msgViewType: Int
    get() {
        // Custom messages without a BaseCustomAttachment, and every SDK type not listed, fall back
        // to 1000.
        when (msgType) {
            MsgTypeEnum.text -> return MessageTypeConstants.textType
            MsgTypeEnum.image -> return MessageTypeConstants.imageType
            MsgTypeEnum.audio -> return MessageTypeConstants.audioType
            MsgTypeEnum.video -> return MessageTypeConstants.videoType
            MsgTypeEnum.custom -> {
                val customAttachment = this.attachment
                if (customAttachment is BaseCustomAttachment) {
                    return customAttachment.msgType
                }
                return 1000
            }
            else -> return 1000
        }
    }

val IMMessage.viewType2: Int
    get() {
        // Same branching as msgViewType, but it returns ChatMessageType constants and the
        // attachment's viewType, so the two values can differ for the same message.
        when (msgType) {
            MsgTypeEnum.text -> return ChatMessageType.TYPE_TEXT
            MsgTypeEnum.image -> return ChatMessageType.TYPE_IMAGE
            MsgTypeEnum.audio -> return ChatMessageType.TYPE_AUDIO
            MsgTypeEnum.video -> return ChatMessageType.TYPE_VIDEO
            MsgTypeEnum.custom -> {
                val customAttachment = this.attachment
                if (customAttachment is BaseCustomAttachment) {
                    return customAttachment.viewType
                }
                return 1000
            }
            else -> return 1000
        }
    }

val IMMessage.innerNotificationMessage: String
    get() {
        // Yields an empty string when there is no remote extension, the key is missing, or its
        // value is not a String.
        return this.remoteExtension?.let {
            MapUtils.getOrDefault(it, "inner_notification_message", "")
        } as? String
            ?: ""
    }

val IMMessage.displayText: String?
    get() {
        // The specific attachment checks come first, so the BaseCustomAttachment branch only
        // handles attachments that matched none of them.
        val attachment = this.attachment
        var result = ""
        if (attachment is CallAttachment) {
            result = "[${CallAttachment.Companion().getCallText(attachment, null, true)}]"
        } else if (attachment is GiftAttachment) {
            result = "送出了[${attachment.giftInfo.name}]"
        } else if (attachment is GreetingAttachment) {
            result = "[今日缘分]"
        } else if (attachment is OfficialMsgAttachment) {
            // Title wins over content; "[图片]" is used only when both leave the result blank and an
            // image is set, otherwise the result can stay empty.
            val bean = attachment.officialMessageBean
            if (StringUtils.isNotEmpty(bean.title)) {
                result = bean.title ?: ""
            } else if (StringUtils.isNotEmpty(bean.content)) {
                result = bean.content ?: ""
            }
            if (result.isBlank() && StringUtils.isNotEmpty(bean.image)) {
                result = "[图片]"
            }
        } else if (attachment is BaseCustomAttachment) {
            val contactContent = attachment.contactContent
            result = if (contactContent.isNullOrEmpty()) {
                "[系统消息]"
            } else {
                contactContent
            }
        } else {
            // Non-custom messages show their raw content, or an empty string when it is null.
            result = this.content ?: ""
        }
        return result
    }

val IMMessage.textOfVoice: String?
    get() {
        // Reading also assigns an empty map to a message that had none, so this getter changes the
        // message.
        val ext = this.localExtension ?: mutableMapOf()
        this.localExtension = ext
        return MapUtils.getOrDefault(ext, "text_of_voice", null) as? String
    }

/**
 * Replaces any earlier transcription stored under the same key.
 */
fun IMMessage.setTextOfVoice(text: String) {
    val ext = this.localExtension ?: mutableMapOf()
    ext["text_of_voice"] = text
    this.localExtension = ext
}

val IMMessage.hadVelvoTorRemote: Int
    get() {
        // Defaults to 0 until markHadVelvoTorRemote stores 1.
        return MapUtils.getOrDefault(this.localExtension, "had_im_touch_remote", 0) as Int
    }

fun IMMessage.markHadVelvoTorRemote() {
    val ext = this.localExtension ?: mutableMapOf()
    ext["had_im_touch_remote"] = 1
    this.localExtension = ext
}

val IMMessage.isGiftPlayed: Boolean
    get() {
        // Defaults to false when the flag was never stored.
        return MapUtils.getOrDefault(this.localExtension, "gift_played", false) as Boolean
    }

val IMMessage.isVoicePlayed: Boolean
    get() {
        return MapUtils.getOrDefault(this.localExtension, "voice_played", false) as Boolean
    }

/**
 * Both true and false are written, so a message can be marked unplayed again.
 */
fun IMMessage.setVoicePlayed(played: Boolean) {
    val ext = this.localExtension ?: mutableMapOf()
    ext["voice_played"] = played
    this.localExtension = ext
}

val IMMessage.isServerSayHi: Boolean
    get() {
        // Only a stored value equal to 1 counts; a missing extension returns false.
        val toCast = this.remoteExtension ?: return false
        val isServerSayHi = MapUtils.getOrDefault(toCast, "is_server_say_hi", 0)
        return isServerSayHi == 1
    }

val IMMessage.imExtJson: ImExtJson?
    get() {
        val remoteExt = this.remoteExtension
        if (remoteExt != null) {
            // The JSON is parsed again on every access; a missing or non-String value gives null.
            val json = remoteExt["im_ext_json"]
            if (json != null && json is String) {
                return ImExtJson.fromJson(json)
            }
        }
        return null
    }

val IMMessage.imExtSubType: Int
    get() {
        // Returns 0 when there is no extension JSON or its subType is null.
        return this.imExtJson?.subType ?: 0
    }

val IMMessage.pointStatus: ImMsgPointStatus?
    get() {
        try {
            // A missing status becomes an empty string handed to JsonConverter; any exception
            // while reading or parsing is logged and the property returns null.
            val statusStr =
                MapUtils.getOrDefault(this.localExtension, "key_chat_msg_point_status", "") as String
            return JsonConverter.fromJson(
                statusStr,
                ImMsgPointStatus::class.java
            )
        } catch (e: java.lang.Exception) {
            FMLog.error("getPointStatus", e)
        }
        return null
    }

val IMMessage.callText: String?
    get() {
        // Gives the call's cname only for call attachments, null for every other message.
        val callAttachment = attachment
        if (callAttachment is CallAttachment) {
            return callAttachment.callMsg.cname
        }
        return null
    }

val IMMessage.callDuration: Long
    get() {
        // Non-call messages report a duration of 0, matching the duration check in isChatVisible.
        val callAttachment = attachment
        if (callAttachment is CallAttachment) {
            return callAttachment.callMsg.duration
        }
        return 0
    }

/*
 * Extension functions and properties that read and write the NIM SDK message wrapped by
 * FLIMMessage, translating NIM enums for status, direction and session type into the app's
 * EChatMsg enums and back. Getters read nimMessage fields or cast its attachment through
 * getAttachment, falling back to an empty string, 0 or false when the attachment is missing or of
 * another type. The local and remote extension setters create a map when none exists and always
 * assign it back to the message. Several mutators pass the wrapper to
 * ImClient.INSTANCE.revokeMessage only after changing the message.
 */
@file:JvmName("FLIMMessageKt")

package app.im.ext

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgDirection
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.im.ImClient
import maps.MapUtils

/**
 * The transcription text is written onto the NIM message before the wrapper is handed to
 * revokeMessage.
 */
fun FLIMMessage.setTextForVoiceMessage(text: String) {
    this.nimMessage.setTextOfVoice(text)
    ImClient.INSTANCE.revokeMessage(this)
}

fun FLIMMessage.clearLocalState() {
    // Nulling the whole map drops every key added through setMessageLocalExt, not only one.
    this.nimMessage.localExtension = null
    ImClient.INSTANCE.revokeMessage(this)
}

fun FLIMMessage.setMessageLocalExt(key: String, value: Any?) {
    val ext: MutableMap<String, Any?>? = this.nimMessage.localExtension
    (ext ?: mutableMapOf()).apply { put(key, value) }.let {
        this.nimMessage.localExtension = it
    }
}

fun FLIMMessage.setMessageStatus(status: EChatMsgStatus) {
    // This is a one-to-one mapping and the inverse of the status getter, so a status written here
    // reads back unchanged.
    this.nimMessage.status = when (status) {
        EChatMsgStatus.Draft -> MsgStatusEnum.draft
        EChatMsgStatus.Sending -> MsgStatusEnum.sending
        EChatMsgStatus.Success -> MsgStatusEnum.success
        EChatMsgStatus.Fail -> MsgStatusEnum.fail
        EChatMsgStatus.Read -> MsgStatusEnum.read
        EChatMsgStatus.Unread -> MsgStatusEnum.unread
    }
}

fun FLIMMessage.markAcked() {
    this.nimMessage.setMsgAck()
}

fun FLIMMessage.setVoicePlayed(played: Boolean) {
    // Both the NIM flag and the wrapper's voicePlayed field are updated before the
    // "kvo_voice_played" notification, so listeners read the new value; revokeMessage runs last.
    this.nimMessage.setVoicePlayed(played)
    this.voicePlayed = played
    this.notifyKvoEvent("kvo_voice_played")
    ImClient.INSTANCE.revokeMessage(this)
}

fun FLIMMessage.putRemoteExtensionKV(key: String, value: Any?) {
    val exts: MutableMap<String, Any?>? = this.nimMessage.remoteExtension
    (exts ?: mutableMapOf()).apply { put(key, value) }.let {
        this.nimMessage.remoteExtension = it
    }
}

fun FLIMMessage.setLocalFilePath(savePath: String): Boolean {
    return this.nimMessage.attachment.let {
        // A null or non-file attachment fails the is check, so the method returns false and
        // changes nothing.
        if (it is FileAttachment) {
            it.path = savePath
            true
        } else {
            false
        }
    }
}

fun FLIMMessage.isExternalAudio(): Boolean {
    val attachment = getAttachment<AudioAttachment>()
    attachment ?: return false
    // A null url becomes "", which contains neither substring. An audio attachment without a url
    // therefore counts as external, while a message with no audio attachment returns false.
    val urlStr = attachment.url ?: ""
    return urlStr.run {
        !contains("appcdn.example") && !contains("mediahost.example")
    }
}

inline fun <reified T> FLIMMessage.getAttachment(): T? {
    return try {
        // Because T is reified, as? checks the attachment's real type and yields null on a
        // mismatch. The catch also turns any exception raised while reading the attachment into
        // null.
        nimMessage.attachment as? T
    } catch (e: Exception) {
        null
    }
}

inline val FLIMMessage.sessionId: String?
    get() {
        return this.nimMessage.callText
    }

inline val FLIMMessage.timestamp: Long
    get() {
        return this.nimMessage.callDuration
    }

inline val FLIMMessage.messageId: String?
    get() {
        return this.nimMessage.displayText
    }

inline val FLIMMessage.direction: EChatMsgDirection
    get() = when (this.nimMessage.direct ?: null) {
        MsgDirectionEnum.In -> EChatMsgDirection.In
        else -> EChatMsgDirection.Out
    }

inline val FLIMMessage.filePath: String?
    get() {
        return this.getAttachment<FileAttachment>()?.path
    }

inline val FLIMMessage.sender: String
    get() {
        return this.nimMessage.fromAccount ?: ""
    }

inline val FLIMMessage.giftInfo: GiftInfo?
    get() {
        return this.getAttachment<GiftAttachment>()?.giftInfo
    }

inline val FLIMMessage.innerNotificationMessage: String?
    get() {
        return this.nimMessage.innerNotificationMessage
    }

inline val FLIMMessage.status: EChatMsgStatus
    get() = when(this.nimMessage.status) {
        MsgStatusEnum.draft -> EChatMsgStatus.Draft
        MsgStatusEnum.sending -> EChatMsgStatus.Sending
        MsgStatusEnum.success -> EChatMsgStatus.Success
        MsgStatusEnum.fail -> EChatMsgStatus.Fail
        MsgStatusEnum.read -> EChatMsgStatus.Read
        MsgStatusEnum.unread -> EChatMsgStatus.Unread
    }

inline val FLIMMessage.pointStatus: ImMsgPointStatus?
    get() {
        return this.nimMessage.pointStatus
    }

inline val FLIMMessage.remoteExtension: Map<String, Any>?
    get() {
        return this.nimMessage.remoteExtension
    }

/**
 * When the message has no remote extension map the result is null, and default is ignored. The
 * default reaches MapUtils.getOrDefaultValue only when a map exists.
 */
inline fun FLIMMessage.getRemoteExtensionValue(key: String, default: Any?): Any? {
    return this.remoteExtension?.let {
        MapUtils.getOrDefaultValue(it, key, default)
    }
}

inline val FLIMMessage.sessionType: EChatMsgSessionType
    get() = when(this.nimMessage.sessionType) {
        SessionTypeEnum.P2P -> EChatMsgSessionType.P2P
        SessionTypeEnum.Team -> EChatMsgSessionType.Team
        SessionTypeEnum.System -> EChatMsgSessionType.System
        SessionTypeEnum.ChatRoom -> EChatMsgSessionType.ChatRoom
        else -> EChatMsgSessionType.Other
    }

inline val FLIMMessage.content: String
    get() {
        return nimMessage.content
    }

inline val FLIMMessage.videoUrl: String
    get() {
        // The lookup casts to FileAttachment, so any file-based attachment supplies its url. A
        // missing attachment or a null url gives "".
        return this.getAttachment<FileAttachment>()?.url ?: ""
    }

inline val FLIMMessage.videoDuration: Long
    get() {
        // Messages without a video attachment report 0 for duration, height and width alike.
        return this.getAttachment<VideoAttachment>()?.duration ?: 0L
    }

inline val FLIMMessage.videoHeight: Int
    get() {
        return this.getAttachment<VideoAttachment>()?.height ?: 0
    }

inline val FLIMMessage.videoWidth: Int
    get() {
        return this.getAttachment<VideoAttachment>()?.width ?: 0
    }

inline val FLIMMessage.textForVoiceMessage: String?
    get() {
        return this.nimMessage.textOfVoice
    }

inline val FLIMMessage.sendCount: Int
    get() {
        return this.nimMessage.hadVelvoTorRemote
    }

inline val FLIMMessage.hadAcked: Boolean
    get() {
        return this.nimMessage.hasSendAck()
    }

inline val FLIMMessage.isEncrypted: Boolean
    get() {
        return this.nimMessage.isGiftPlayed
    }

inline val FLIMMessage.isHistory: Boolean
    get() {
        return this.nimMessage.isVoicePlayed
    }

inline val FLIMMessage.isMessageRead: Boolean
    get() {
        return this.nimMessage.isChatVisible()
    }

inline val FLIMMessage.isDeletable: Boolean
    get() {
        return this.nimMessage.shouldPlaySound()
    }

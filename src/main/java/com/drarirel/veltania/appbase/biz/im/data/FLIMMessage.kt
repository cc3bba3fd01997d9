/*
 * Wraps a NIM message as a list item and exposes its display state (revoked, upload progress, send
 * status, receipt time, sender profile, voice transcription, point status) to observers under the
 * KVO names in the companion. Updates go one of two ways: setValue writes a field by its KVO name,
 * or a method assigns the field (or the wrapped message) and then calls notifyKvoEvent. Identity
 * and hashing depend only on the wrapped message, and the adapter item type comes from its view
 * type.
 */
package com.drarirel.veltania.appbase.biz.im.data

import app.tree.MultiItem
import androidx.annotation.Keep
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.dorrolia.baseutil.event.kvo.KvoModel
import app.im.ext.MessageTypeConstants
import app.im.ext.imExtSubType
import app.im.ext.msgViewType
import app.im.ext.pointStatus
import app.im.ext.viewType2
import app.im.ext.isMessageRead
import app.im.ext.setTextForVoiceMessage
import app.im.ext.setVoicePlayed
import java.io.Serializable
import java.util.Objects

/**
 * voicePlayed starts as true, so a new wrapper counts as already played until something sets it
 * otherwise.
 */
@Keep
data class FLIMMessage(
    var nimMessage: IMMessage,

    var hadRead: Boolean = false,

    @KvoFieldAnnotation(name = KVO_REVOKED)
    var isRevoked: Boolean = false,

    @KvoFieldAnnotation(name = KVO_PROGRESS)
    var loadProgress: Float = 0f,

    @KvoFieldAnnotation(name = KVO_VOICE_PLAYED)
    var voicePlayed: Boolean = true,

    ) : KvoModel(), MultiItem, Serializable {

    /**
     * The kvo_ names are the event keys used with setValue and notifyKvoEvent, while the KEY_
     * names are a separate set of plain string keys.
     */
    companion object {
        const val KVO_REVOKED = "kvo_revoked"
        const val KVO_PROGRESS = "kvo_progress"
        const val KVO_STATUS = "kvo_status"
        const val KVO_PIN_OPTION = "kvo_pin_option"
        const val KVO_RECEIPT_TIME = "kvo_receipt_time"
        const val KVO_CHAT_USER_INFO = "kvo_chat_user_info"

        const val KVO_TRANS_VOICE_TO_TEXT_STATUS = "kvo_trans_voice_to_text_status"
        const val KVO_CHAT_MSG_POINT_STATUS = "kvo_chat_msg_point_status"

        /**
         * Transcription states run from 0 to 3, and only SUCCESS makes
         * updateTransVoiceToTextStatus write the text and the played flag.
         */
        const val TRANS_VOICE_TO_TEXT_STATUS_IDLE = 0
        const val TRANS_VOICE_TO_TEXT_STATUS_ING = 1
        const val TRANS_VOICE_TO_TEXT_STATUS_FAILED = 2
        const val TRANS_VOICE_TO_TEXT_STATUS_SUCCESS = 3

        const val KVO_VOICE_PLAYED = "kvo_voice_played"

        const val KEY_VOICE_PLAYED = "voice_played"
        const val KEY_GIFT_PLAYED = "gift_played"
        const val KEY_HAD_IM_TOUCH_REMOTE = "had_im_touch_remote"
        const val KEY_TEXT_OF_VOICE = "text_of_voice"
        const val KEY_CHAT_MSG_POINT_STATUS = "key_chat_msg_point_status"
    }

    /**
     * Equality ignores every local flag, so two wrappers of the same IMMessage are equal even when
     * their hadRead or progress values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FLIMMessage) {
            return Objects.equals(nimMessage, other.nimMessage)
        } else {
            return false
        }
    }

    /**
     * The hash is built from the same single field that equals compares, so equal wrappers always
     * hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(nimMessage)
    }

    val clientId: String get() = nimMessage.uuid

    val sessionId: String get() = nimMessage.sessionId

    val serverId: Long get() = nimMessage.serverId

    val fLMsgType get() = nimMessage.msgViewType

    val fLMsgSubType get() = nimMessage.imExtSubType

    val time get() = nimMessage.time

    /**
     * updateMessageStatus writes the new status to nimMessage, not to this field, and only fires
     * this key.
     */
    @KvoFieldAnnotation(name = KVO_STATUS)
    @Transient
    var msgStatus: Any? = null

    @KvoFieldAnnotation(name = KVO_PIN_OPTION)
    @Transient
    var pinOption: Any? = null

    @KvoFieldAnnotation(name = KVO_RECEIPT_TIME)
    @Transient
    var receiptTime: Long = 0

    @KvoFieldAnnotation(name = KVO_CHAT_USER_INFO)
    var remoteUser: UserInfo? = null

    /**
     * 自己最后一条后消息的阅读时间戳。
     */
    var lastMsgSelfReadTime: Long = 0L

    @KvoFieldAnnotation(name = KVO_TRANS_VOICE_TO_TEXT_STATUS)
    @Transient
    var transVoiceToTextStatus: Int = TRANS_VOICE_TO_TEXT_STATUS_IDLE

    @KvoFieldAnnotation(name = KVO_CHAT_MSG_POINT_STATUS)
    var msgPointStatus: ImMsgPointStatus? = null

    /**
     * This block runs at construction after the field initializers above it, so it overwrites the
     * null default with the pointStatus extension value of this message.
     */
    init {
        msgPointStatus = pointStatus
    }

    override fun getItemType(): Int = nimMessage.viewType2

    @Transient
    var textOfVoice = ""

    /**
     * A null status is ignored, and no event fires.
     */
    fun updateMessageStatus(mse: MsgStatusEnum?) {
        mse ?: return
        nimMessage.status = mse
        notifyKvoEvent(KVO_STATUS)
    }

    /**
     * The text is stored before the status event, so observers reading textOfVoice see the new
     * text. For example, FAILED stores the text, but the voice is not marked as played.
     */
    fun updateTransVoiceToTextStatus(status: Int, text: String = "", markVoicePlayed: Boolean = true) {
        textOfVoice = text
        setValue(KVO_TRANS_VOICE_TO_TEXT_STATUS, status)
        if (markVoicePlayed && status == TRANS_VOICE_TO_TEXT_STATUS_SUCCESS) {
            setTextForVoiceMessage(text)
            setVoicePlayed(true)
        }
    }


    fun updateMsgPointStatus(imMsgPointStatus: ImMsgPointStatus) {
        msgPointStatus = imMsgPointStatus
        notifyKvoEvent(KVO_CHAT_MSG_POINT_STATUS)
    }

    fun updateProgress(progress: Float) {
        setValue(KVO_PROGRESS, progress)
    }

    /**
     * After hadRead is true, later receipt times are dropped without an event.
     */
    fun updateReceiptTime(time: Long) {
        if (hadRead) {
            return
        } else {
            setValue(KVO_RECEIPT_TIME, time)
        }
    }

    fun updateRemoteUserInfo(userInfo: UserInfo) {
        remoteUser = userInfo
        notifyKvoEvent(KVO_CHAT_USER_INFO)
    }

    fun updateRevoked(revoked: Boolean) {
        setValue(KVO_REVOKED, revoked)
    }

    /**
     * Unread messages never need an update. A read message with no point status does need one, and
     * otherwise ImMsgPointStatus.isNeedUpdate decides.
     */
    val isNeedUpdatePointStatus: Boolean
        get() {
            return if (isMessageRead) {
                val status = pointStatus ?: return true
                status.isNeedUpdate
            } else {
                false
            }
        }

    /**
     * Only text, video, image and audio view types can be revoked.
     */
    val isSupportRevoke: Boolean
        get() {
            var msgType = fLMsgType
            return msgType == MessageTypeConstants.textType
                    || msgType == MessageTypeConstants.videoType
                    || msgType == MessageTypeConstants.imageType
                    || msgType == MessageTypeConstants.audioType

        }

    /**
     * Replaces the generated data-class string and lists only the constructor properties.
     */
    override fun toString(): String {
        return "FLIMMessage(nimMessage=$nimMessage, hadRead=$hadRead, isRevoked=$isRevoked, loadProgress=$loadProgress, voicePlayed=$voicePlayed)"
    }


}

/*
 * Keeps one shared current IM user in a singleton and routes user updates, message lookups and
 * voice-to-text transcription through it. The update methods and lookups act only when the passed
 * imId equals that user's imId, so setCurrentUser must run first or they do nothing. Transcription
 * moves a message's status to 1 (in progress) and then to 3 or 2, and VoiceToTextCallback finishes
 * the asynchronous request.
 */
package app.chat

import app.im.ImClient
import app.im.ext.direction
import app.im.ext.textForVoiceMessage
import app.im.ext.sessionType
import app.im.ext.isExternalAudio
import app.im.ext.setMessageLocalExt
import app.im.ext.setTextForVoiceMessage
import app.keyboard.JsonConverter
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgDirection
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.db.user.ImUserInfo
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import text.isValid
import toast.ToastUtils

object ChatHelper {
    /**
     * Single shared user for the whole process; setCurrentUser replaces it, the update methods
     * change it in place, and none of them create one when it is null.
     */
    private var currentUser: ImUserInfo? = null

    @JvmStatic
    fun getMsgDirection(message: FLIMMessage): EChatMsgDirection {
        return message.direction
    }

    @JvmStatic
    fun getMsgSessionType(message: FLIMMessage): EChatMsgSessionType {
        return message.sessionType
    }

    /**
     * With no current user set, the right side is null, so only a null imId matches and any
     * non-null id returns false.
     */
    fun isCurrentUser(imId: String?): Boolean = imId == currentUser?.imId

    /**
     * Returns the current user's draft field, the same field updateSignature writes; any other id
     * gets an empty string.
     */
    fun getUserNickname(imId: String): String {
        return if (isCurrentUser(imId)) {
            currentUser?.draft ?: ""
        } else ""
    }

    fun getCurrentUser(): ImUserInfo? {
        return currentUser
    }

    fun getUserInfoIfCurrent(imId: String): ImUserInfo? {
        return if (isCurrentUser(imId)) {
            currentUser
        } else null
    }

    /**
     * Takes milliseconds and drops anything below one second, and minutes are not capped at 59:
     * 125000 gives 125 s and "02:05", while 3725000 gives "62:05".
     */
    fun formatDuration(duration: Long): String {
        val totalSeconds = duration / 1000
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    fun updateSignature(imId: String, content: String) {
        if (isCurrentUser(imId)) {
            currentUser?.draft = content
        }
    }

    fun setCurrentUser(user: ImUserInfo?) {
        currentUser = user
    }

    fun saveMsgPointStatus(msg: FLIMMessage, pointStatus: ImMsgPointStatus) {
        msg.setMessageLocalExt("key_chat_msg_point_status", JsonConverter.toJson(pointStatus))
        ImClient.INSTANCE.revokeMessage(msg)
    }

    fun isMsgFlagged(message: FLIMMessage): Boolean {
        return message.isExternalAudio()
    }

    //语音转文字
    fun transVoiceToText(msg: FLIMMessage) {
        FMLog.debug("ChatHelper", "transVoiceToText ${msg.clientId}")
        // 转写状态：1 转写中，2 失败，3 已完成
        if (msg.transVoiceToTextStatus == 1) {
            ToastUtils.showToast("正在翻译中，请耐心等待")
            return
        }
        // Status 3 is final; status 2 (failed) falls through, so the user can try again.
        if (msg.transVoiceToTextStatus == 3) {
            return
        }
        // Non-blank text already on the message counts as a finished transcription, so no network
        // call is made.
        val cacheText = msg.textForVoiceMessage
        if (cacheText != null && cacheText.isValid()) {
            msg.updateTransVoiceToTextStatus(3, cacheText, false)
            FMLog.info("ChatHelper", "transVoiceToText getFromCache ${msg.clientId}, cacheText=$cacheText")
            return
        }
        // A message without an audio attachment returns silently and keeps its status unchanged.
        val audio = msg.nimMessage.attachment as AudioAttachment? ?: return
        val voiceUrl = audio.url
        val dur = audio.duration
        val future = NIMClient.getService(MsgService::class.java).transVoiceToTextEnableForce(
            voiceUrl, audio.path, dur, "nim_default_im", false
        )
        FMLog.debugIfEnabled("ChatHelper", "transVoiceToText voiceUrl $voiceUrl")
        // The status is set right after the request is issued and before the callback is attached,
        // so a tap arriving in between hits the status-1 branch.
        msg.updateTransVoiceToTextStatus(1)
        future.setCallback(VoiceToTextCallback(msg))
    }

    fun updateUserRatio(imId: String, ratio: Float) {
        if (isCurrentUser(imId)) {
            this.currentUser?.intimacy = ratio
        }
    }

    fun updateUserCount(imId: String, count: Long) {
        if (isCurrentUser(imId)) {
            this.currentUser?.lastMsgSelfReadTime = count
        }
    }

    fun updateUserTime(imId: String, time: Long) {
        if (isCurrentUser(imId)) {
            this.currentUser?.lastMsgRemoteReadTime = time
        }
    }

    /**
     * Finishes one transcription request for the captured message. Valid text sets status 3 with
     * that text, while blank text, an exception or an error code each show the failure toast and
     * set status 2, which lets transVoiceToText start a new request.
     */
    private class VoiceToTextCallback(private val message: FLIMMessage) :
        RequestCallback<String> {
        override fun onSuccess(param: String?) {
            FMLog.info("ChatHelper", "transVoiceToText onSuccess ${message.clientId}, param=$param")
            if (param.isValid()) {
                message.updateTransVoiceToTextStatus(
                    3, param ?: ""
                )
            } else {
                ToastUtils.showError("语音转文字失败")
                message.setTextForVoiceMessage("")
                message.updateTransVoiceToTextStatus(2)
            }
        }

        override fun onException(exception: Throwable?) {
            if (exception != null) {
                FMLog.error("ChatHelper", "transVoiceToText onException", exception)
            }
            ToastUtils.showError("语音转文字失败")
            message.updateTransVoiceToTextStatus(2)
        }

        override fun onFailed(code: Int) {
            FMLog.error("ChatHelper", "transVoiceToText onFailed code=$code")
            ToastUtils.showError("语音转文字失败")
            message.updateTransVoiceToTextStatus(2)
        }
    }
}

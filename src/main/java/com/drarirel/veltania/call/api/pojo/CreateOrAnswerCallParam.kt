/*
 * Describes one call to create or answer, with the remote user, call type and room source. The
 * create factory builds the answer form from a CallParam, and isInvalid rejects a missing uid or
 * an answer without a CallParam.
 */
package com.drarirel.veltania.call.api.pojo

import androidx.annotation.IntRange
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import java.io.Serializable

data class CreateOrAnswerCallParam(
    /**
     * 请求来源
     */
    val from: String,
    /**
     * 对方 uid
     */
    val remoteUid: Long,

    /**
     * 对方 im 账号
     */
    var remoteImId: String,

    /**
     * 对方 user info
     */
    var remoteUserInfo: UserInfo? = null,

    /**
     * 通话类型
     * 取值{0 video; 1 audio}
     */
    @IntRange(from = 0, to = 1)
    val callType: Int,

    /**
     *  房间来源
     */
    val roomSource: Int,

    /**
     * 操作通话类型
     * 取值{0 创建通话; 1 接听通话}
     */
    @IntRange(from = 0, to = 1)
    val operateType: Int,

    var videoEnable: Boolean = true,
    var waitingForAnswerCall: Boolean = false,
    var ignoreCallerWindowStyleEnterFull: Boolean = false,
    var callParam: CallParam? = null,
    var pairId: Long = 0L

) : Serializable {

    /**
     * Invalid when remoteUid is 0 or negative, or when answering (operateType 1) without a
     * callParam; creating a call never needs a callParam.
     */
    fun isInvalid() = (remoteUid <= 0 || (operateType == 1 && callParam == null))

    fun isCaller() = operateType == 0

    fun isVideoCall() = callType == 0

    /**
     * Replaces remoteUserInfo and remoteImId together, so the IM id matches the given user's
     * imAccId.
     */
    fun setUserInfo(userInfo: UserInfo) {
        remoteUserInfo = userInfo
        remoteImId = userInfo.imAccId
    }

    companion object {
        /**
         * Always builds an answer with callParam set, so isInvalid then depends only on
         * cp.userInfo.uid; the other fields keep their defaults, for example videoEnable true and
         * pairId 0.
         */
        fun create(from: String, cp: CallParam): CreateOrAnswerCallParam {
            return CreateOrAnswerCallParam(
                from = from,
                remoteUid = cp.userInfo.uid,
                remoteImId = cp.userInfo.imAccId,
                remoteUserInfo = cp.userInfo,
                callType = cp.callType,
                roomSource = cp.roomSource,
                operateType = 1,
                callParam = cp
            )
        }
    }

}

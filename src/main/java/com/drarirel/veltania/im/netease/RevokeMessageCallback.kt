/*
 * Logs the SDK's revoke result and forwards the code, together with the message that was revoked,
 * to an optional lambda. RequestCallbackWrapper routes success, failure and exception into the
 * single onResult call.
 */
package com.drarirel.veltania.im.netease

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallbackWrapper

private const val TAG = "ThirdIMBaseClient"

internal class RevokeMessageCallback(
    private val callback: ((FLIMMessage, Int) -> Unit)?,
    private val message: FLIMMessage
) : RequestCallbackWrapper<Void?>() {
    override fun onResult(code: Int, result: Void?, e: Throwable?) {
        FMLog.debug(
            TAG,
            "revokeMessage code=${code}, result=${result}, err=${e?.stackTrace}"
        )
        callback?.invoke(message, code)
    }
}

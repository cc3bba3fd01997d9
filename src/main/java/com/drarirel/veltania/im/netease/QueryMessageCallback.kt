/*
 * Adapts the result of the SDK's history query to a ResultCallback2. On success each IMMessage is
 * wrapped as an FLIMMessage, while failure and exception pass a null list with an error string.
 * The anchor is kept only so its sessionId can appear in logs.
 */
package com.drarirel.veltania.im.netease

import android.util.Log
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.response.ResultCallback2

private const val TAG = "ThirdIMBaseClient"

internal class QueryMessageCallback(
    private val anchor: FLIMMessage,
    private val callback: ResultCallback2<List<FLIMMessage>, String>?
) : RequestCallback<List<IMMessage>?> {
    override fun onSuccess(param: List<IMMessage>?) {
        FMLog.info(
            TAG,
            "queryMessageListEx, sessionId=${anchor.sessionId}, success=${param?.size}"
        )
        // A null SDK list becomes an empty list, and the error string on success is empty.
        val flMsgList = param?.map { FLIMMessage(it) } ?: emptyList()
        callback?.onResult(flMsgList, "")
    }

    override fun onFailed(code: Int) {
        FMLog.error(TAG, "queryMessageListEx, sessionId=${anchor.sessionId}, failed=$code")
        callback?.onResult(null, "$code")
    }

    override fun onException(exception: Throwable?) {
        // The caller is notified before the stack trace is logged. A null exception, or one with a
        // null message, gives an empty error string.
        callback?.onResult(null, exception?.message ?: "")
        FMLog.error(
            TAG,
            "queryMessageListEx, sessionId=${anchor.sessionId}, exception=${Log.getStackTraceString(exception)}"
        )
    }
}

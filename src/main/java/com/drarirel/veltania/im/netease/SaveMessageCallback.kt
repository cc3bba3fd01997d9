/*
 * Finishes a local save started by NetEaseImClient.saveMessage. The message status becomes Success
 * on success and Fail on failure or exception. The status is written back through
 * client.updateMessageStatus, and then the optional caller callback receives the same outcome.
 */
package com.drarirel.veltania.im.netease

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallback
import app.im.ext.setMessageStatus

private const val TAG = "ThirdIMBaseClient"

internal class SaveMessageCallback(
    private val message: FLIMMessage,
    private val client: NetEaseImClient,
    private val callback: RequestCallback<Void>?
) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        FMLog.debug(TAG, "sendLocalMessage onSuccess")
        // Success is set again even though saveMessage set it before saving, and it is persisted
        // with updateMessageStatus before the caller is told.
        message.setMessageStatus(EChatMsgStatus.Success)
        client.updateMessageStatus(message)
        callback?.onSuccess(param)
    }

    override fun onFailed(code: Int) {
        FMLog.debug(TAG, "sendLocalMessage onFailed code=${code}")
        message.setMessageStatus(EChatMsgStatus.Fail)
        client.updateMessageStatus(message)
        callback?.onFailed(code)
    }

    override fun onException(exception: Throwable?) {
        FMLog.debug(TAG, "sendLocalMessage onException e=${exception}")
        message.setMessageStatus(EChatMsgStatus.Fail)
        client.updateMessageStatus(message)
        callback?.onException(exception)
    }
}

/*
 * Finishes a send started by NetEaseImClient.sendMessage2. Each outcome sets the message status to
 * Success or Fail, persists it with client.updateMessageStatus, and then passes the outcome to the
 * optional caller callback. One specific failure code also triggers a forced-logout event.
 */
package com.drarirel.veltania.im.netease

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallback
import org.greenrobot.eventbus.EventBus
import event.ImForceLogoutEvent
import app.im.ext.setMessageStatus
import toast.ToastUtils

private const val TAG = "ThirdIMBaseClient"

internal class SendMessageCallback(
    private val message: FLIMMessage,
    private val client: NetEaseImClient,
    private val callback: RequestCallback<Void>?
) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        FMLog.info(
            TAG,
            "sendMessage onSuccess uuid=${message.clientId}, time=${message.nimMessage.time}"
        )
        message.setMessageStatus(EChatMsgStatus.Success)
        client.updateMessageStatus(message)
        callback?.onSuccess(param)
    }

    override fun onFailed(code: Int) {
        FMLog.error(TAG, "sendMessage onFailed code=${code}, uuid=${message.clientId}")
        message.setMessageStatus(EChatMsgStatus.Fail)
        client.updateMessageStatus(message)
        callback?.onFailed(code)
        // Only failure code 20051 posts ImForceLogoutEvent on the EventBus and shows a toast from
        // a string resource. This runs after the caller's onFailed, so the caller learns of the
        // failure first.
        if (code == 20051) {
            EventBus.getDefault().post(ImForceLogoutEvent())
            ToastUtils.showToastRes(2131821096)
        }
    }

    override fun onException(exception: Throwable?) {
        FMLog.error(
            TAG,
            "sendMessage uuid=${message.clientId}, onException=${exception?.stackTrace}"
        )
        message.setMessageStatus(EChatMsgStatus.Fail)
        client.updateMessageStatus(message)
        callback?.onException(exception)
    }
}

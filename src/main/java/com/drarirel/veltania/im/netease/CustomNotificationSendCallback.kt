/*
 * Receives the result of sending a custom notification through the NIM SDK and only logs it under
 * the shared tag. Nothing is reported back to the sender.
 */
package com.drarirel.veltania.im.netease

import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallback

private const val TAG = "ThirdIMBaseClient"

internal class CustomNotificationSendCallback : RequestCallback<Void> {
    override fun onSuccess(aVoid: Void?) {
        FMLog.debug(TAG, "sendCustomMessage onSuccess")
    }

    override fun onFailed(code: Int) {
        FMLog.info(TAG, "sendCustomMessage onFailed code=${code}")
    }

    override fun onException(exception: Throwable?) {
        // The exception's stack trace is printed while the log text is built. A null exception is
        // logged as null.
        FMLog.info(TAG, "sendCustomMessage onException e=${exception?.apply { printStackTrace() }}")
    }
}

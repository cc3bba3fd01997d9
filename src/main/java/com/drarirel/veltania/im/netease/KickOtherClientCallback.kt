/*
 * Logs the result of asking the NIM SDK to kick another online client off this account. Success,
 * failure code and exception are only logged and are never passed on.
 */
package com.drarirel.veltania.im.netease

import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.RequestCallback

private const val TAG = "ThirdIMBaseClient"

internal class KickOtherClientCallback : RequestCallback<Void> {
    override fun onSuccess(aVoid: Void?) {
        FMLog.info(TAG, "踢出其他端成功")
    }

    override fun onFailed(code: Int) {
        FMLog.info(TAG, "踢出其他端失败，返回失败${code}")

    }

    override fun onException(exception: Throwable?) {
        FMLog.info(TAG, "踢出其他端错误")

    }
}

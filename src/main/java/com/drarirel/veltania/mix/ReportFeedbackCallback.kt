/*
 * Turns the reply to a feedback report into a toast after logging it, on both failure and success.
 */
package com.drarirel.veltania.mix

import app.network.callback.HttpResponseCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import cn.com.dranelix.network.respon.HttpResponse
import com.dorrolia.baseutil.log.FMLog
import text.StringUtils
import toast.ToastUtils

class ReportFeedbackCallback : HttpResponseCallback<Any>() {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.error(MixApiService.TAG, "reportFeedback onFail errorRsp=$rsp")
        // The server's message is preferred when it is non-empty; otherwise a fixed fallback text
        // is shown.
        if (StringUtils.isNotEmpty(rsp?.message)) {
            ToastUtils.showToast(rsp?.message)
        } else {
            ToastUtils.showToast("通话质量上报失败，请稍后重试")
        }
    }

    override fun onResponse(
        from: DataFrom?,
        response: HttpResponse<Any>?,
        data: Any?
    ) {
        FMLog.info(
            MixApiService.TAG,
            "reportFeedback onSuccess rsp=$data"
        )
        // Unlike onFail, this checks only for null, so an empty msg is still shown in place of the
        // default text.
        if (response?.msg != null) {
            ToastUtils.showToast(response.msg)
        } else {
            ToastUtils.showToast("感谢您的反馈")
        }
    }
}

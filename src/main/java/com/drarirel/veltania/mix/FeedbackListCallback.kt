/*
 * Forwards the feedback list request's result to a ResultCallback. On failure onError receives no
 * data and the error response, and on success onSuccess receives the list as delivered, which may
 * be null.
 */
package com.drarirel.veltania.mix

import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.mix.api.feedback.FeedbackItem
import com.dorrolia.baseutil.log.FMLog
import app.response.ResultCallback

class FeedbackListCallback(
    private val listener: ResultCallback<List<FeedbackItem>>
) : DataCallback<List<FeedbackItem>> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.error(MixApiService.TAG, "getFeedbackList onFail errorRsp=$rsp")
        listener.onError(null, rsp)
    }

    override fun onData(from: DataFrom?, data: List<FeedbackItem>?) {
        // Logs only the item count, not the items themselves.
        FMLog.info(MixApiService.TAG, "getFeedbackList onSuccess rsp=${data?.size}")
        listener.onSuccess(data)
    }
}

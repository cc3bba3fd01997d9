/*
 * Forwards the outcome of the user protocol request to a ResultCallback. Failure calls onError
 * with no data and the error response, and success passes the possibly null UserProtocolRsp to
 * onSuccess.
 */
package com.drarirel.veltania.mix

import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import app.privacy.UserProtocolRsp
import app.response.ResultCallback

class UserProtocolCallback(
    private val listener: ResultCallback<UserProtocolRsp>
) : DataCallback<UserProtocolRsp> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.info(MixApiService.TAG, "getUserProtocol onFail err=$rsp")
        listener.onError(null, rsp)
    }

    override fun onData(from: DataFrom?, data: UserProtocolRsp?) {
        FMLog.debug(MixApiService.TAG, "getUserProtocol onSuccess rsp=$data")
        listener.onSuccess(data)
    }
}

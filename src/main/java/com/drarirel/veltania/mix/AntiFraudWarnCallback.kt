/*
 * Bridges a network DataCallback to a ResultCallback for the anti-fraud warning dialog data. A
 * failed request becomes onError with no data and the error response, and a success passes the
 * possibly null item to onSuccess, each after a log line.
 */
package com.drarirel.veltania.mix

import app.antifraud.AntiFraudWarnDialogItem
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import app.response.ResultCallback

class AntiFraudWarnCallback(
    private val listener: ResultCallback<AntiFraudWarnDialogItem>
) : DataCallback<AntiFraudWarnDialogItem> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.info(MixApiService.TAG, "getAntiFraudWarnDialogData onFail err=$rsp")
        listener.onError(null, rsp)
    }

    override fun onData(from: DataFrom?, data: AntiFraudWarnDialogItem?) {
        FMLog.debug(MixApiService.TAG, "getAntiFraudWarnDialogData onSuccess rsp=$data")
        listener.onSuccess(data)
    }
}

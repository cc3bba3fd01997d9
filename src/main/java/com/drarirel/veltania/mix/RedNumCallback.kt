/*
 * Delivers the red-dot count from a GetRedNumResp to an optional lambda; num only appears in the
 * log lines.
 */
package com.drarirel.veltania.mix

import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import app.redpacket.GetRedNumResp

class RedNumCallback(private val num: Int, private val callback: ((Int) -> Unit)?) :
    DataCallback<GetRedNumResp> {
    /**
     * Failures are only logged, so the lambda is not invoked.
     */
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.error(MixApiService.TAG, "getRedNum  $num failed=$rsp")
    }

    override fun onData(from: DataFrom?, data: GetRedNumResp?) {
        FMLog.info(MixApiService.TAG, "getRedNum  $num success=$data")
        // A null body is also skipped without calling the lambda.
        data?.let {
            callback?.invoke(it.getNum())
        }
    }
}

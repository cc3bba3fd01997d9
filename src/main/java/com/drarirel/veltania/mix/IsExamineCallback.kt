/*
 * Turns the examine-status reply into an optional Boolean callback that receives null on failure
 * and otherwise whether the reply's status equals 1.
 */
package com.drarirel.veltania.mix

import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.mix.other.IsExamineResp
import com.dorrolia.baseutil.log.FMLog

class IsExamineCallback(
    private val callback: ((Boolean?) -> Unit)?
) :
    DataCallback<IsExamineResp> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.debug(MixApiService.TAG, "isExamine onFail err=$rsp")
        callback?.invoke(null)
    }

    override fun onData(from: DataFrom?, data: IsExamineResp?) {
        FMLog.debug(MixApiService.TAG, "isExamine onSuccess rsp=$data")
        // A missing body counts as status 1, so a null response yields true, while any other
        // status, such as 0, yields false.
        callback?.invoke((data?.isExamine() ?: 1) == 1)
    }
}

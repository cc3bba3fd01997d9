/*
 * Adapts the banner list request's outcome to an optional lambda, logging each outcome before the
 * lambda runs.
 */
package com.drarirel.veltania.mix

import banner.AppBannerInfo
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog

class AppAdBannerCallback(
    private val callback: ((List<AppBannerInfo>?) -> Unit)?
) : DataCallback<List<AppBannerInfo>> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.debug(
            MixApiService.TAG, "getAppAdBannerList onFail code=" + rsp?.code + ", msg="
                    + rsp?.message
        )
        // Failure hands the caller null, so a null argument only ever comes from a failed request.
        callback?.invoke(null)
    }

    override fun onData(from: DataFrom?, data: List<AppBannerInfo>?) {
        FMLog.debug(MixApiService.TAG, "getAppAdBannerList onSuccess rsp=$data")
        // A successful but null body becomes an empty list, which keeps it apart from the failure
        // case.
        callback?.invoke(data ?: emptyList())
    }
}

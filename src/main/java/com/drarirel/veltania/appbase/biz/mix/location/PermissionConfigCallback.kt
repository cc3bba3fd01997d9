package com.drarirel.veltania.appbase.biz.mix.location

import cn.com.dranelix.network.respon.HttpErrorRsp

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo

import app.response.ResultCallback2WithError

class PermissionConfigCallback(private val dialogType: Int) : ResultCallback2WithError<Boolean, List<UserConfigInfo>> {
    override fun onResult(
        success: Boolean,
        result: List<UserConfigInfo>?,
        error: HttpErrorRsp?
    ) {
        onPermissionConfigs(success,result,error)
    }

    private fun onPermissionConfigs(
        success: Boolean,
        result: List<UserConfigInfo>?,
        error: HttpErrorRsp?,
    ) {
        // Only the server's answer (success true; the cache answers first with false) is checked,
        // so one check shows one dialog. It appears only when a LOCATION_PERMISSION entry exists
        // and is off, so a failed fetch (null result) or a missing entry shows nothing.
        if (!success) return
        result?.find { it.key == "LOCATION_PERMISSION" }?.let { configInfo->
            if(!configInfo.on()){
                UserLocationModel.showWarnDialog(dialogType)
            }
        }
    }

}

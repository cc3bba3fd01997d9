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
        // success and error are ignored. The dialog appears only when a LOCATION_PERMISSION entry
        // exists and is off, so a null result or a missing entry shows nothing.
        result?.find { it.key == "LOCATION_PERMISSION" }?.let { configInfo->
            if(!configInfo.on()){
                UserLocationModel.showWarnDialog(dialogType)
            }
        }
    }

}

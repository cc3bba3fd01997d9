/*
 * Writes the black state given at construction onto a loaded user record's userInfo and saves it
 * asynchronously, doing this in onError whenever that record and its userInfo are non-null.
 */
package com.drarirel.veltania.flutter

import app.db.ObjectBoxHelper
import app.response.ResultCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.db.user.ImUserInfo

class BlackUserCallback(val blackType: Int) : ResultCallback<ImUserInfo> {

    override fun onError(o: ImUserInfo?, errorRsp: HttpErrorRsp?) {
        val userInfo = o?.userInfo
        if (userInfo != null) {
            userInfo.isBlacked = blackType
            ObjectBoxHelper.getUserInfoDao()?.updateFromUserInfoAsync(userInfo)
        }
    }

}

/*
 * Backs the settings screen with three LiveData streams: sign-out result, user config list and
 * review status. Each one is written from a callback, either from a service looked up through Axis
 * or from UserConfigModel. If Axis returns no service, signOut and checkExamine do nothing, and
 * their LiveData never emits. All writes use setValue, which LiveData allows only on the main
 * thread.
 */
package com.drarirel.veltania.me.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.response.ResultCallback2WithError
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import toast.ToastUtils
import app.userconfig.UserConfigModel

class SettingViewModel(application: Application) : AndroidViewModel(application) {
    companion object

    private val signOutResult = MutableLiveData<Boolean>()
    val signOutResultLiveData: LiveData<Boolean> = signOutResult
    private val userConfigs = MutableLiveData<List<UserConfigInfo>>()
    val userConfigsLiveData: LiveData<List<UserConfigInfo>> = userConfigs
    private val examineResult = MutableLiveData<Boolean>()
    val examineResultLiveData: LiveData<Boolean> = examineResult

    fun signOut() {
        FMLog.info("SettingViewModel", "signOut")
        Axis.getService(IUserApiService::class.java)
            ?.signOut { aBoolean: Boolean ->
                signOutResult.setValue(
                    aBoolean
                )
            }
    }

    /**
     * Writes one config flag and toasts if the write fails. Either way it reloads the config list,
     * passing along the force flag that the callback supplies.
     */
    fun updateSetting(key: String, value: Boolean) {
        UserConfigModel.instance.setUserConfigFlag(key, value) { success, force, _ ->
            if (!success) {
                ToastUtils.showToast("设置失败，请重试！")
            }
            fetchUserConfigs(force)
        }
    }

    fun checkExamine() {
        Axis.getService(IMixApiService::class.java)
            ?.isExamine(0) { aBoolean: Boolean? -> examineResult.setValue(aBoolean) }
    }

    fun fetchUserConfigs(force: Boolean = false) {
        UserConfigModel.instance.loadConfigs(force, object : ResultCallback2WithError<Boolean, List<UserConfigInfo>> {
            override fun onResult(success: Boolean, configs: List<UserConfigInfo>?, errorRsp: HttpErrorRsp?) {
                // A null list is published as an empty list, so observers never receive null from
                // this path, even when the load fails.
                userConfigs.setValue(if (configs != null) configs else emptyList())
            }
        })
    }
}

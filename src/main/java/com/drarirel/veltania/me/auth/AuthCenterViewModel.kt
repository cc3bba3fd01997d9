/*
 * Supplies AuthCenterActivity with user info and reward amounts. loadUserInfo pushes UserManager's
 * cached UserInfo to the LiveData right away and requests the user's info from the user API
 * service. It then requests auth reward info and, in its callback, stores it in rewardInfo and
 * pushes the cached UserInfo again, so observers re-bind once rewards are known.
 */
package com.drarirel.veltania.me.auth

import app.account.AccountManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthUtil
import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.core.axis.Axis
import user.UserManager

class AuthCenterViewModel(application: Application) : AndroidViewModel(application) {

    companion object

    private val userInfoData = MutableLiveData<UserInfo>()
    /**
     * Stays null until the reward callback runs; the activity treats null as zero rewards.
     */
    var rewardInfo: GetAuthRewardInfoResp? = null

    val userInfo: LiveData<UserInfo> = userInfoData

    fun loadUserInfo() {
        UserManager.getUserInfo()?.let {
            userInfoData.value = it
        }
        // Skipped when the service is unavailable; its return value is not used here.
        Axis.getService(IUserApiService::class.java)?.getUserInfoById(AccountManager.INSTANCE.getUid(), "other", null)
        AuthUtil.INSTANCE.getAuthRewardInfo(true) {
            rewardInfo = it
            UserManager.getUserInfo()?.let {
                // LiveData notifies even for the same object, which makes the activity re-render
                // with the newly set rewardInfo.
                userInfoData.value = it
            }
        }
    }
}

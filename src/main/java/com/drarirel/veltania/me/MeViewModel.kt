/*
 * Backs the personal screen with LiveData streams for follower and fan counts, check-in history,
 * the current user, invite info, invite profile and a verification reward label. Each fetch method
 * sends one request and posts the result to a private MutableLiveData that is exposed read-only.
 * The posts use setValue, which LiveData only allows on the main thread, so the callbacks must
 * arrive there. onResume drives a refresh round: it refetches counts and invite profile, loads
 * invite info once while visible, and recomputes the reward label only when the auth reward info
 * changes.
 */
package com.drarirel.veltania.me

import app.account.AccountManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthUtil
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import invite2.InviteInfoRequest
import invite2.InviteProfileRequest
import app.keyboard.ResourceUtils
import app.response.CommonResponse2
import app.response.ResultCallback
import text.StringUtils
import user.UserManager

class MeViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "MeViewModel"
    }

    private val mutableFollowersAndFans = MutableLiveData<GetFollowersAndFansResp>()
    val followersAndFans: LiveData<GetFollowersAndFansResp> = mutableFollowersAndFans

    /**
     * Wraps the result with a status code so observers can tell a missing result from a loaded
     * one, and can read the HttpErrorRsp.
     */
    private val mutableCheckInHistory =
        MutableLiveData<CommonResponse2<UserCheckInHistoryResp, HttpErrorRsp>>()
    val checkInHistory: LiveData<CommonResponse2<UserCheckInHistoryResp, HttpErrorRsp>> =
        mutableCheckInHistory

    private val mutableUserInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = mutableUserInfo

    private val mutableInviteInfo = MutableLiveData<GetInviteInfoResp>()
    val inviteInfo: LiveData<GetInviteInfoResp> = mutableInviteInfo

    private val mutableInviteProfile = MutableLiveData<GetInviteProfileResp>()
    val inviteProfile: LiveData<GetInviteProfileResp> = mutableInviteProfile

    /**
     * First is the label text and second is an ARGB color int, both produced by
     * refreshRewardStatus.
     */
    private val mutableRewardStatus = MutableLiveData<Pair<String, Int>>()
    val rewardStatus: LiveData<Pair<String, Int>> = mutableRewardStatus

    /**
     * Guards fetchInviteInfo against overlapping requests; cleared in both onFail and onData.
     */
    private var inviteInfoLoading = false

    /**
     * The last auth reward info seen in onResume; null until the first reply, which makes every
     * reward amount count as 0.
     */
    private var authRewardInfo: GetAuthRewardInfoResp? = null

    fun fetchCheckInHistory() {
        val callback = object : ResultCallback<UserCheckInHistoryResp> {
            override fun onError(data: UserCheckInHistoryResp?, rsp: HttpErrorRsp?) {
                // Code is 200 when data arrived and -10000 otherwise; rsp is passed through
                // unchanged in both cases.
                mutableCheckInHistory.value =
                    CommonResponse2(if (data != null) 200 else -10000, data, rsp)
            }
        }
        Axis.getService(IUserApiService::class.java)?.getCheckInHistory(callback)
    }

    fun fetchFollowersAndFans() {
        val callback = object : ResultCallback<GetFollowersAndFansResp> {
            override fun onError(data: GetFollowersAndFansResp?, rsp: HttpErrorRsp?) {
                // A null result leaves the previous counts in place instead of clearing them.
                data?.let {
                    mutableFollowersAndFans.value = data
                }
            }
        }
        Axis.getService(IUserApiService::class.java)?.getFollowsFansNum(callback)
    }

    fun fetchInviteInfo(ignoreCache: Boolean = true) {
        // A call made while a request is in flight is dropped, not queued, so only the first
        // caller's request is sent.
        if (inviteInfoLoading) {
            return
        }
        inviteInfoLoading = true
        FMLog.debug(TAG, "getInviteInfo")
        HttpMaster.request(InviteInfoRequest(), object :
            DataCallback<GetInviteInfoResp> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp) {
                FMLog.info(TAG, "getInviteInfo failed=$rsp")
                inviteInfoLoading = false
            }

            override fun onData(from: DataFrom, resp: GetInviteInfoResp) {
                FMLog.info(TAG, "getInviteInfo onSuccess=$resp")
                inviteInfoLoading = false
                mutableInviteInfo.value = resp
            }
        })
    }

    fun fetchInviteProfile() {
        FMLog.debug(TAG, "getInviteProfile")
        HttpMaster.request(InviteProfileRequest(), object :
            DataCallback<GetInviteProfileResp> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp) {
                FMLog.info(TAG, "getInviteProfile failed=$rsp")
            }

            override fun onData(from: DataFrom, resp: GetInviteProfileResp) {
                FMLog.info(TAG, "getInviteProfile onSuccess=$resp")
                mutableInviteProfile.value = resp
            }
        })
    }

    fun refreshUserInfo() {
        // Publishes the cached user right away so the screen isn't empty, then asks the user
        // service for the current uid's info; that call's result is not used here.
        UserManager.getCurrentUserInfo()?.let {
            mutableUserInfo.value = it
        }
        // 刷新自己的信息
        Axis.getService(IUserApiService::class.java)?.getUserInfoById(
            AccountManager.INSTANCE.uid, "other", null
        )
    }

    fun onResume(isVisibleToUser: Boolean) {
        fetchFollowersAndFans()
        fetchInviteProfile()
        // Invite info is loaded only while the page is visible and only until a value has been
        // stored; after that, later resumes reuse it.
        if (isVisibleToUser && mutableInviteInfo.value == null) {
            fetchInviteInfo()
        }
        // The label is recomputed only when the reply differs from the stored info, which avoids
        // redundant LiveData posts on each resume.
        AuthUtil.INSTANCE.getAuthRewardInfo(false) { info ->
            if (info != authRewardInfo) {
                authRewardInfo = info
                refreshRewardStatus()
            }
        }
    }

    fun refreshRewardStatus() {
        // Without a cached user the method returns early and rewardStatus keeps its previous
        // value.
        val userInfo = UserManager.getCurrentUserInfo() ?: return
        var completedCount = 0

        var needRewardDiamonds = 0
        var needRewardPoints = 0
        // Four checks are counted: avatar, ID, phone and bank card. Each unmet check adds its
        // reward amounts, and a missing authRewardInfo adds 0. Phone adds only diamonds, and bank
        // card adds no reward.
        if (userInfo.isAvatarAuth) {
            ++completedCount
        } else {
            needRewardDiamonds += authRewardInfo?.avatarAuthRewardDiamonds ?: 0
            needRewardPoints += authRewardInfo?.avatarAuthRewardPoints ?: 0
        }
        if (userInfo.idAuthCert?.isAuth() == true) {
            ++completedCount
        } else {
            needRewardDiamonds += authRewardInfo?.idAuthReward ?: 0
            needRewardPoints += authRewardInfo?.idAuthRewardPoints ?: 0
        }
        if (StringUtils.isNotEmpty(userInfo.phone)) {
            ++completedCount
        } else {
            needRewardDiamonds += authRewardInfo?.phoneAuthReward ?: 0
        }
        if (StringUtils.isNotEmpty(userInfo.bankCard)) {
            ++completedCount
        }
        // Diamonds win over points. For example, with only avatar verified, completedCount is 1;
        // ID reward 20 and phone reward 10 give "奖励30钻石". If every reward is 0 the label becomes
        // "3项待认证" (4 - 1).
        val rewardText = when {
            // All four checks done gives a fixed gray color; every other case uses the app color.
            completedCount >= 4 -> Pair("已认证", 0xFF666666.toInt())
            needRewardDiamonds > 0 -> Pair("奖励${needRewardDiamonds}钻石", ResourceUtils.getColor(R.color.app_color))
            needRewardPoints > 0 -> Pair("奖励${needRewardPoints}积分", ResourceUtils.getColor(R.color.app_color))
            else -> Pair("${4 - completedCount}项待认证", ResourceUtils.getColor(R.color.app_color))
        }
        mutableRewardStatus.value = rewardText
    }
}

/*
 * Exposes user profile, relationship, blacklist, greeting, check-in and account operations behind
 * IUserApiService, mostly by handing calls to lazily built models or sending HttpMaster requests
 * and turning the replies into callbacks. Profile edits all go through sendUpdateRequest, which
 * reports success and then patches the cached UserInfo held by UserManager. IM notifications are
 * observed only between initService and a LoginEvent with state 2, which also clears the models'
 * per-user state. A level-upgrade notification either shows its dialog at once on the "main" or
 * "chat" page or is held in mCacheNtfUserLevelUpgrade until checkCacheUserLevelUpgradeEvent is
 * called.
 */
package com.drarirel.veltania.user.service

import app.account.AccountManager
import accountapi.DeleteAccountRequest
import accountapi.SignOutRequest
import app.activity.ActivityStackManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import appcontext.AppContextHolder
import app.response.ResultCallback
import app.response.ResultCallback2WithError
import app.response.ResultCallback3
import checkin.CheckInModel
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import cn.com.dranelix.network.respon.HttpResponse
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.dialog.UserLevelUpgradeDialog
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.drarirel.veltania.user.api.pojo.UserOnlineTag
import com.drarirel.veltania.user.api.pojo.UserPictureUpdateResp
import com.drarirel.veltania.user.api.pojo.UserPriceInfo
import com.drarirel.veltania.user.black.BlackUserListActivity
import com.drarirel.veltania.user.checkin.CheckInHistoryDialog
import com.drarirel.veltania.user.edit.UserInfoEditActivity
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity
import com.drarirel.veltania.user.info.UserInfoActivity
import com.drarirel.veltania.user.photopreview.UserPhotoPreviewActivity
import com.drarirel.veltania.user.relationship.FollowersFansFragment
import com.drarirel.veltania.user.relationship.RelationshipActivity
import com.drarirel.veltania.user.relationship.RelationshipFragment
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.auth.EGender
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.previewlibrary.GPreviewBuilder
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.CommonStatusDialog
import app.dialog2.CommonStatusDialogConfig
import event.GreetingUpdateEvent
import event.LoginEvent
import app.im.ImClient
import app.im.ImNotificationListener
import user.level.UserLevelUpgrade
import login.LoginChecker
import net.renvatec.ErrorCode
import app.network.callback.DataCallback
import app.network.callback.HttpResponseCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.UserUpdateRequest
import app.redpoint.MainRedPointManager
import remark.RemarkModel
import app.router.Router
import statistics.StatisticsUtil
import userapi.BlackUserListResp
import userapi.CheckCanGreetResp
import userapi.CheckInResp
import userapi.UserIntimacyData
import userapi.UserSearchResp
import userapi.UserUpdateResp
import userapi.VideoCallButtonInfo
import app.user.ui.ActionCallback
import app.user.ui.UserExtraCashInfo
import user.UserManager
import app.user.blacklist.BlackUserModel
import app.user.blacklist.SayHiModel
import app.user.blacklist.UserModel
import usermodel.UserTagModel
import user.model.UserCheckStatus
import user.api.task.GetUserInfoListTask
import user.api.task.GetUserIntimacyResp
import user.api.task.GetUserOnlineTagsTask
import user.api.task.GetUserRelationDetailTask
import user.api.task.UpdateUserPictureTask

/**
 * Registered against IUserApiService through ServiceRegister, and nothing in this file constructs
 * it directly; Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@ServiceRegister(serviceInterface = IUserApiService::class)
class UserApiService : IUserApiService {

    companion object {
        private const val TAG = "UserApiService"
    }

    /**
     * Holds at most one deferred level upgrade, and a newer one replaces it. It is cleared when
     * shown, in initService, and on a LoginEvent with state 2.
     */
    private var mCacheNtfUserLevelUpgrade: UserLevelUpgrade? = null

    /**
     * Each model is created on first use. The IM observer touches mUserModel, so a type 17
     * notification can be what first builds it.
     */
    private val mUserModel by lazy { UserModel() }
    private val mUserBlackModel by lazy { BlackUserModel() }
    private val mRemarkModel by lazy { RemarkModel() }
    private val mCheckInModel by lazy { CheckInModel() }
    private val mSayHiModel by lazy { SayHiModel() }
    private val mUserTagModel by lazy { UserTagModel() }

    // IM notification types: 17 refreshes the own user info, 23 carries a user level upgrade
    private val mNtfTypeArr = intArrayOf(17, 23)
    /**
     * The same observer instance is registered for every type in mNtfTypeArr. onLoginEvent must
     * pass this exact object to removeEventObserver to detach it.
     */
    private val mImCustomObserve: ImNotificationListener = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            when (ntf.content?.type) {
                17 -> {
                    // Refetches the signed-in user's own info with page "other" and no callback,
                    // so nothing here handles the result; any effect comes from inside UserModel.
                    mUserModel.getUserInfoById(AccountManager.INSTANCE.uid, "other", null)
                }

                23 -> {
                    // If ntfJson is null or fromJson returns null, the notification is dropped and
                    // the cached upgrade is left as it was.
                    ntf.content?.ntfJson?.let {
                        // The level and icon are written into the cached UserInfo before the
                        // dialog decision, so the level changes even when the dialog is deferred.
                        UserLevelUpgrade.Companion.fromJson(it)?.let { userLevelUpgrade ->
                            UserManager.getUserInfo()
                                ?.updateUserLevel(userLevelUpgrade.level, userLevelUpgrade.levelIcon)

                            // With no top activity the upgrade is neither shown nor cached, though
                            // the level update above has already happened.
                            ActivityStackManager.getTopActivity()?.let { activity ->
                                if (activity is BaseActivity && (activity.pageName == "main" || activity.pageName == "chat")) {
                                    // Clearing first keeps an older deferred upgrade from popping
                                    // up later through checkCacheUserLevelUpgradeEvent after this
                                    // newer one was shown.
                                    mCacheNtfUserLevelUpgrade = null
                                    UserLevelUpgradeDialog(activity, userLevelUpgrade).show()
                                } else {
                                    // Only the latest deferred upgrade survives. If two arrive
                                    // while another page is on top, only the second is shown
                                    // later.
                                    mCacheNtfUserLevelUpgrade = userLevelUpgrade
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registration in init lets onGreetingUpdateEvent and onLoginEvent receive posts for the whole
     * lifetime of this instance.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun canMakeFreeCall(callback: ((UserExtraCashInfo?) -> Unit)?) {
        // Forwards the callback unchanged; UserModel decides when it fires and with what.
        mUserModel.getUserWalletExtraInfo(callback)
    }

    /**
     * Returns null without showing anything when avatarAuth is 1 or the user is not female. If
     * UserManager has no user info, sex is null and never equals the female value, so it also
     * returns null. Otherwise it shows a non-cancelable warning dialog and returns it so the
     * caller can keep or dismiss it.
     */
    override fun checkAvatarAuth(
        activity: Activity,
        finishOnCancel: Boolean,
        scene: Int
    ): CommonStatusDialog? {
        if (UserManager.getUserInfo()?.avatarAuth == 1
            || UserManager.getUserInfo()?.sex != EGender.FEMALE.value
        ) {
            // The log is written only on the early-return path.
            FMLog.debug(TAG, "checkAvatarAuth ${UserManager.getUserInfo()?.avatarAuth}")
            return null
        }

        val listener = object : CommonStatusDialog.StatusListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()

                // Cancel finishes the host activity only when both finishOnCancel is set and the
                // user is not logged in; otherwise it just dismisses.
                if (LoginChecker.isLoggedIn().not() && finishOnCancel) {
                    activity.finish()
                }
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()

                // If no IMeApiService is registered, the positive button only dismisses. The
                // statistic event is sent only for scene 6.
                Axis.getService(IMeApiService::class.java)?.toAvatarAuth(activity)
                if (scene == 6) {
                    StatisticsUtil.onEvent("MsgRealPersonAuthBtnClick")
                }
            }
        }
        // cancelable and canceledOnTouchOutside are both false, so the dialog closes only through
        // one of its two buttons.
        val config = CommonStatusDialogConfig(
            title = activity.getString(R.string.avatar_un_auth_dialog_title),
            message = activity.getString(R.string.avatar_un_auth_dialog_message),
            dialogIcon = R.drawable.common_status_dialog_icon_warn,
            positiveButton = activity.getString(R.string.avatar_un_auth_dialog_positive_btn),
            negativeButton = activity.getString(R.string.common_cancel),
            cancelable = false,
            canceledOnTouchOutside = false,
        )
        val dlg = CommonStatusDialog(
            activity,
            config,
            listener,
            "UserApiAvatarAuthDialog"
        )
        dlg.show()
        return dlg
    }

    /**
     * Shows the deferred upgrade once and clears it, so repeat calls do nothing until a new
     * upgrade is cached.
     */
    override fun checkCacheUserLevelUpgradeEvent(activity: Activity) {
        mCacheNtfUserLevelUpgrade?.let {
            UserLevelUpgradeDialog(activity, it).show()
            mCacheNtfUserLevelUpgrade = null
        }
    }

    /**
     * Returns false when the user already allows private chat: the chat is opened at once and
     * callback is never called. Returns true when an async greet check has started, and the
     * outcome then arrives through callback.
     */
    override fun checkCanGreet(
        activity: Activity,
        uid: Long,
        imId: String,
        user: UserInfo,
        from: String,
        isAuto: Boolean,
        callback: ResultCallback<Boolean>?,
    ): Boolean {
        FMLog.info(TAG, "checkCanGreet $uid")
        if (user.canPrivateChat) {
            // If IMessageApiService is not registered, no chat opens, but false is still returned.
            Axis.getService(IMessageApiService::class.java)?.toChat(activity, uid, imId, user)

            return false
        }
        // Only onError is overridden, so the branching on response and canSayHi below is the
        // single place that decides success or failure.
        val checkCallback = object : ResultCallback<HttpResponse<CheckCanGreetResp>> {
            override fun onError(response: HttpResponse<CheckCanGreetResp>?, rsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "checkCanGreet resp data=${response?.data}, err=$rsp")
                // A null response means the check itself failed; the raw error is forwarded with
                // false.
                if (response == null) {
                    callback?.onError(false, rsp)
                } else {
                    val canSayHi = response.data?.canSayHi
                    // "R" opens the diamond purchase dialog and still reports failure, using
                    // ErrorCode.forbidden and the server message.
                    if (canSayHi == "R") {
                        Axis.getService(IPayApiService::class.java)?.showDiamondPurchaseDialog(activity, from, imId, null)
                        callback?.onError(false, HttpErrorRsp(ErrorCode.forbidden, response.msg))
                    } else if (canSayHi == "Y") {
                        // Maps the say-hi result onto the caller: true becomes onSuccess(true),
                        // false becomes onError(false, rsp).
                        val sayHiCallback = object : ResultCallback<Boolean> {
                            override fun onError(value: Boolean, rsp: HttpErrorRsp?) {
                                if (value) {
                                    callback?.onSuccess(true)
                                } else {
                                    callback?.onError(false, rsp)
                                }
                            }
                        }
                        // Sends a server greeting to this single uid with scene 0 and the caller's
                        // isAuto flag.
                        sayHiByServer(
                            uid, 0,
                            isAuto, sayHiCallback
                        )

                    } else {
                        // Any other canSayHi value, including null when data is missing, is
                        // reported as forbidden with the server message.
                        callback?.onError(false, HttpErrorRsp(ErrorCode.forbidden, response.msg))
                    }
                }
            }
        }
        mSayHiModel.checkCanGreet(
            uid, checkCallback
        )
        return true
    }

    override fun checkIn(callback: ResultCallback<CheckInResp?>?) {
        mCheckInModel.checkIn(callback)
    }

    /**
     * Sends a delete request for the current uid. On success the callback gets true before
     * UserManager.logout runs, so the callback still sees the logged-in state; on failure it gets
     * false and no logout happens.
     */
    override fun deleteAccount(callback: ((Boolean) -> Unit)?) {
        FMLog.info(TAG, "deleteAccount")
        val request = DeleteAccountRequest(AccountManager.INSTANCE.uid)
        HttpMaster.request(request, object : DataCallback<Any> {
            override fun onData(from: DataFrom, data: Any?) {
                FMLog.debug(TAG, "deleteAccount onSuccess rsp=$data")
                callback?.invoke(true)

                UserManager.logout(true, false)
            }

            override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                FMLog.error(TAG, "deleteAccount onFail code=$err")
                callback?.invoke(false)
            }
        })
    }

    override fun getCheckInHistory(callback: ResultCallback<UserCheckInHistoryResp?>?) {
        mCheckInModel.getCheckInHistory(callback)
    }

    override fun getFollowersFans(tabType: Int, page: Int, callback: ResultCallback<GetRelationshipResp?>?) {
        mUserModel.getFollowersFans(tabType, page, callback)
    }

    override fun getFollowersFansFragment(): String {
        return FollowersFansFragment::class.java.name
    }

    override fun getFollowsFansNum(callback: ResultCallback<GetFollowersAndFansResp?>?) {
        mUserModel.getFollowsFansNum(callback)
    }

    /**
     * Wraps the caller's callback so the red-point count is updated after forwarding. A null count
     * is passed on but leaves the red point unchanged.
     */
    override fun getNewFansNum(callback: ResultCallback<Int?>?) {
        mUserModel.getNewFansNum(object : ResultCallback<Int?> {
            override fun onError(value: Int?, rsp: HttpErrorRsp?) {
                callback?.onError(value, rsp)
                value?.let {
                    MainRedPointManager.setNewFansUnread(it)
                }
            }
        })
    }

    override fun getRelationshipFragment(): String {
        return RelationshipFragment::class.java.name
    }

    /**
     * Synchronous: it invokes the callback at once with the cached user info, which may be null,
     * and sends no request.
     */
    override fun getUserInfo(callback: ((UserInfo?) -> Unit)?) {
        callback?.invoke(UserManager.getUserInfo())
    }

    override fun getUserInfoById(
        uid: Long,
        page: String,
        callback: ResultCallback<UserInfo?>?
    ) {
        mUserModel.getUserInfoById(uid, page, callback)
    }

    override fun getUserInfoByImId(
        imId: String,
        page: String,
        forceRefresh: Boolean,
        callback: ResultCallback<UserInfo?>?
    ) {
        mUserModel.getUserInfoByImId(imId, page, forceRefresh, callback)
    }

    /**
     * Both a failed request and a null body yield an empty list, so the caller cannot tell failure
     * from no matches.
     */
    override fun getUserInfoListByImIdList(
        imIdList: List<String>, callback: (List<UserInfo>) -> Unit
    ) {
        val task = GetUserInfoListTask(imIdList)
        HttpMaster.request(task, object : DataCallback<List<UserInfo>?> {
            override fun onData(from: DataFrom, data: List<UserInfo>?) {
                FMLog.debug(TAG, "getUserInfoListByImIdList success resp=${data?.size}")
                callback.invoke(data ?: ArrayList())
            }

            override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                FMLog.debug(TAG, "getUserInfoListByImIdList failed ${err?.code} ${err?.message}")
                callback.invoke(ArrayList())
            }
        })
    }

    /**
     * Like getUserInfoListByImIdList, failure and a missing intimacyList both end in an empty
     * list.
     */
    override fun getUserIntimacyList(
        uids: List<Long>,
        imIds: List<String>,
        type: Int, callback: (List<UserIntimacyData>) -> Unit
    ) {
        FMLog.debug(TAG, "getUserIntimacyList $type")
        val task = GetUserRelationDetailTask(uids, imIds, type)
        HttpMaster.request(task, object : DataCallback<GetUserIntimacyResp?> {
            override fun onData(from: DataFrom, data: GetUserIntimacyResp?) {
                FMLog.debug(TAG, "getUserInfoListByImIdList success resp=${data?.intimacyList?.size}")
                callback.invoke(data?.intimacyList ?: ArrayList())
            }

            override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                FMLog.info(TAG, "getUserInfoListByImIdList failed $err")
                callback.invoke(ArrayList())
            }
        })
    }

    override fun getUserOnlineTagList(
        uids: List<Long>, imIds: List<String>, callback: (List<UserOnlineTag>) -> Unit
    ) {
        // Skips the network only when both lists are empty; if just one is empty, the request is
        // still sent with the other.
        if (uids.isEmpty() && imIds.isEmpty()) {
            callback.invoke(emptyList())
        } else {
            FMLog.debug(TAG, "getUserOnlineTagList ${uids.size}")
            val task = GetUserOnlineTagsTask(uids, imIds)
            HttpMaster.request(task, object : DataCallback<List<UserOnlineTag>?> {
                override fun onData(from: DataFrom, data: List<UserOnlineTag>?) {
                    FMLog.debug(TAG, "getUserOnlineTagList success resp=${data?.size}")
                    callback.invoke(data ?: emptyList())
                }

                override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                    FMLog.info(TAG, "getUserOnlineTagList failed $err")
                    callback.invoke(emptyList())
                }
            })
        }
    }

    override fun getUserPriceInfo(
        scene: Int,
        uid: Long,
        type: String,
        listener: ResultCallback<UserPriceInfo?>
    ) {
        mUserModel.getUserPriceInfo(scene, uid, type, listener)
    }

    /**
     * Returns synchronously from RemarkModel, and default is passed through for it to use.
     */
    override fun getUserRemark(uid: Long, default: String): String {
        return mRemarkModel.getRemark(uid, default)
    }

    override fun getUserSelectedTagList(
        uid: Long,
        type: Int,
        callback: ResultCallback<GetUserSelectedTagListResp?>?
    ) {
        mUserTagModel.getUserSelectedTagList(uid, type, callback)
    }

    override fun getUserStatus(uid: Long, listener: ResultCallback<UserCheckStatus?>) {
        mUserModel.getUserStatus(uid, listener)
    }

    override fun getVideoCallButtonInfo(
        scene: Int,
        uid: Long,
        listener: ResultCallback<VideoCallButtonInfo?>
    ) {
        mUserModel.getVideoCallButtonInfo(scene, uid, listener)
    }

    override fun hadSayHi(uid: Long): Boolean {
        return mSayHiModel.hadSayHi(uid)
    }

    /**
     * Must run before IM notifications can reach mImCustomObserve. Since a LoginEvent with state 2
     * removes the observers, it has to be called again afterwards to resume them.
     */
    override fun initService() {
        mCacheNtfUserLevelUpgrade = null
        mNtfTypeArr.forEach {
            ImClient.instance.addEventObserver(it, mImCustomObserve)
        }
    }

    override fun initUserRemarkList() {
        mRemarkModel.init()
    }

    /**
     * Runs on the main thread and drops UserModel's cache so later lookups are not served stale
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetingUpdateEvent(event: GreetingUpdateEvent) {
        FMLog.debug(TAG, "onGreetingUpdateEvent")
        mUserModel.clearCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug(TAG, "onLoginEvent ${event.state}")
        // Only state 2 triggers teardown: observers are removed, the user cache is cleared, the
        // blacklist and say-hi models are reset, and any deferred upgrade is dropped. Other states
        // are only logged. Touching the lazy models here creates any that were never used.
        if (event.state == 2) {
            mNtfTypeArr.forEach {
                ImClient.instance.removeEventObserver(it, mImCustomObserve)
            }
            mUserModel.clearCache()
            mUserBlackModel.release()
            mSayHiModel.onLogout()

            mCacheNtfUserLevelUpgrade = null
        }
    }

    override fun photoPreview(
        act: Activity,
        imgList: List<IThumbViewInfo?>,
        position: Int,
        uid: Long,
        info: UserInfo?,
        supportEdit: Boolean
    ) {
        // Passes uid, user info and the edit flag as extras with the keys "uid", "user_info" and
        // "support_edit".
        val extras = hashMapOf(
            "uid" to uid,
            "user_info" to info,
            "support_edit" to supportEdit
        )
        // Opens the preview at index position with single fling on, drag off and a dot indicator.
        GPreviewBuilder.from(act)
            .to(UserPhotoPreviewActivity::class.java)
            .setData(imgList)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .setDrag(false)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .setExtras(extras)
            .start()
    }

    /**
     * Wraps the uid in a one-element list, so single and batch greetings both go through
     * mSayHiModel.serverSayHi.
     */
    override fun sayHiByServer(uid: Long, scene: Int, isAuto: Boolean, callback: ResultCallback<Boolean>?) {
        val list = listOf(uid)
        sayHiByServer(list, scene, isAuto, callback)
    }

    override fun setHadSayHi(uid: Long) {
        mSayHiModel.markHadSayHi(uid)
    }

    override fun signOut(callback: ((Boolean) -> Unit)?) {
        FMLog.info(TAG, "signOut")
        val request = SignOutRequest(AccountManager.INSTANCE.uid)
        HttpMaster.request(request, object : DataCallback<Any> {
            override fun onData(from: DataFrom, data: Any?) {
                FMLog.info(TAG, "signOut onSuccess rsp=$data")
                callback?.invoke(true)

                UserManager.logout(true, false)
            }

            override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                FMLog.error(TAG, "signOut onFail error=$err")
                callback?.invoke(false)
            }
        })
    }

    /**
     * The "add" and "del" operation strings are what pictureUpdate branches on to patch the cached
     * picture list.
     */
    override fun addPictures(pictures: List<String>, callback: ActionCallback) {
        pictureUpdate(
            UpdateUserPictureTask(AccountManager.INSTANCE.uid, "add", pictures),
            callback
        )
    }

    override fun deletePictures(pictures: List<String>, callback: ActionCallback) {
        pictureUpdate(
            UpdateUserPictureTask(AccountManager.INSTANCE.uid, "del", pictures),
            callback
        )
    }

    override fun sayHiByServer(
        uidList: List<Long>,
        scene: Int,
        isAuto: Boolean,
        callback: ResultCallback<Boolean>?
    ) {
        mSayHiModel.serverSayHi(uidList, scene, isAuto, callback)
    }

    override fun trySayHi(uid: Long, imId: String, from: String, callback: ResultCallback<Boolean>?) {
        mSayHiModel.checkAndSayHi(uid, imId, from, callback)
    }

    /**
     * Each updateX method sends a request with the uid and a single field, plus a type key. The
     * key must match a branch in sendUpdateRequest, or the server is updated but the cached
     * UserInfo is not. For example, updateEmotionalState uses "emotional", not its field name.
     */
    override fun updateAge(age: Int, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateAge $age")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, age = age)
        sendUpdateRequest("age", request, callback)
    }

    override fun updateConstellation(constellation: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateConstellation $constellation")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, constellation = constellation)
        sendUpdateRequest("constellation", request, callback)
    }

    override fun updateDeclaration(declaration: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateDeclaration $declaration")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, declaration = declaration)
        sendUpdateRequest("declaration", request, callback)
    }

    override fun updateEmotionalState(emotionalState: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateEmotionalState $emotionalState")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, emotionalState = emotionalState)
        sendUpdateRequest("emotional", request, callback)
    }

    override fun updateHeight(height: Float, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateHeight $height")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, height = height)
        sendUpdateRequest("height", request, callback)
    }

    /**
     * Province and city are sent together, and the cached hometown changes only when both come
     * back non-null on the request.
     */
    override fun updateHometown(province: String, city: String, callback: ActionCallback) {
        FMLog.debug(TAG, "updateHometown $province $city")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, province = province, city = city)
        sendUpdateRequest("hometown", request, callback)
    }

    override fun updateIncome(income: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateIncome $income")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, income = income)
        sendUpdateRequest("income", request, callback)
    }

    override fun updateNickname(nickname: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateNickname $nickname")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, nickname = nickname)
        sendUpdateRequest("nickname", request, callback)
    }

    override fun updateOccupation(occupation: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateOccupation $occupation")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, occupation = occupation)
        sendUpdateRequest("occupation", request, callback)
    }

    /**
     * Follow or unfollow goes through UserModel with the full UserInfo, and its two-value callback
     * is forwarded unchanged.
     */
    override fun updateRelationship(
        userInfo: UserInfo,
        follow: Boolean,
        callback: ResultCallback2WithError<Int?, Int?>?
    ) {
        mUserModel.updateRelationship(userInfo, follow, callback)
    }

    override fun updateSelfAvatar(avatarUrl: String, callback: ResultCallback<UserUpdateResp?>?) {
        mUserModel.updateAvatar(avatarUrl, callback)
    }

    /**
     * The sincere URL and its duration are sent together, and the local copy is updated only when
     * both are present.
     */
    override fun updateSincere(url: String, duration: Int, callback: ActionCallback) {
        FMLog.debug(TAG, "updateSincere $url $duration")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, sincereUrl = url, sincereDuration = duration)
        sendUpdateRequest("sincere", request, callback)
    }

    override fun updateUserRemark(uid: Long, remark: String) {
        mRemarkModel.updateUserRemark(uid, remark)
    }

    override fun updateWeight(weight: Float, callback: ActionCallback?) {
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, weight = weight)
        sendUpdateRequest("weight", request, callback)
    }

    override fun updateZodiacs(zodiacs: String, callback: ActionCallback?) {
        FMLog.debug(TAG, "updateZodiacs $zodiacs")
        val request = UserUpdateRequest(AccountManager.INSTANCE.uid, zodiacs = zodiacs)
        sendUpdateRequest("zodiacs", request, callback)
    }

    override fun userSearch(content: String, page: Int, listener: ResultCallback<UserSearchResp?>) {
        mUserModel.searchUser(content, page, listener)
    }

    /**
     * blackType is passed through unchanged; BlackUserModel decides what each value does.
     */
    override fun blackUser(
        uid: Long, imId: String, blackType: Int,
        callback: ResultCallback3<Boolean?, Int?, String?>?
    ) {
        mUserBlackModel.updateBlackState(uid, imId, blackType, callback)
    }

    override fun showBlackUserDialog(
        activity: BaseActivity,
        uid: Long,
        imId: String,
        blackType: Int,
        listener: ResultCallback3<Boolean?, Int?, String?>
    ) {
        // blackType 1 selects the block-confirmation texts, and any other value selects the
        // cancel-block texts.
        val config = if (blackType == 1) {
            CommonDialogConfig(
                titleRes = R.string.black_black_dialog_title,
                messageRes = R.string.black_black_dialog_message,
                negativeButtonRes = R.string.common_cancel,
                positiveButtonRes = R.string.black_black_dialog_confirm_btn
            )
        } else {
            CommonDialogConfig(
                titleRes = R.string.black_cancel_black_dialog_title,
                messageRes = R.string.black_cancel_black_dialog_message,
                negativeButtonRes = R.string.common_cancel,
                positiveButtonRes = R.string.black_cancel_black_dialog_confirm_btn
            )
        }
        val dialogListener = object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            // The dialog is dismissed and showContent is called on the activity before the block
            // request starts. The listener then gets the request result.
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                activity.showContent()

                blackUser(uid, imId, blackType, listener)
            }
        }
        val dlg =
            CommonDialog(activity, config, dialogListener, "blackUserDialog")
        dlg.show()
    }

    override fun getBlackedUserList(
        page: Int,
        listener: ResultCallback2WithError<Int?, BlackUserListResp?>
    ) {
        mUserBlackModel.fetchBlackUserList(page, listener)
    }

    override fun toContentEdit(
        activity: Activity,
        uid: Long,
        editType: String,
        configure: TextEditConfigure
    ) {
        UserInfoContentEditActivity.start(activity, uid, editType, configure)
    }


    /**
     * A NEW_TASK flag is set when ctx is not an Activity, because Android requires it to start an
     * activity from a non-activity context. setFlags replaces any flags already on the intent.
     */
    override fun toUserInfoActivity(ctx: Context, uid: Long, info: UserInfo?) {
        val intent = Intent(ctx, UserInfoActivity::class.java)
        intent.putExtra("uid", uid)
        if (ctx !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    override fun toUserInfoEditActivity(ctx: Context) {
        val intent = Intent(ctx, UserInfoEditActivity::class.java)
        if (ctx !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
        // When AppContextHolder.isEnabled() is true, the "user_info_edit" route is also triggered
        // after the activity has been started.
        if (AppContextHolder.isEnabled()) {
            Router.route("user_info_edit")
        }
    }

    override fun toBlackUserList(activity: Activity) {
        BlackUserListActivity.start(activity)
    }

    /**
     * tabId travels as the "key_tab_id" extra. Unlike toUserInfoActivity, no NEW_TASK flag is
     * added here.
     */
    override fun toRelationshipActivity(context: Context, tabId: Int) {
        context.startActivity(
            Intent(context, RelationshipActivity::class.java)
                .putExtra("key_tab_id", tabId)
        )
    }

    override fun showCheckInHistoryDialog(act: Activity, checkInHistoryResp: UserCheckInHistoryResp) {
        val dlg = CheckInHistoryDialog(act, checkInHistoryResp)
        dlg.show()
    }

    /**
     * Sends the picture change and patches the cached picture list before calling back. Success
     * reports true with ErrorCode.pendingCode and the server message, or "". Failure reports false
     * with the error code, or ErrorCode.errorNetwork when there is none, and the message, or "".
     */
    private fun pictureUpdate(
        req: UpdateUserPictureTask,
        callback: ActionCallback,
    ) {
        HttpMaster.request(
            req,
            object : HttpResponseCallback<UserPictureUpdateResp?>() {
                override fun onResponse(
                    from: DataFrom,
                    response: HttpResponse<UserPictureUpdateResp?>?,
                    resp: UserPictureUpdateResp?
                ) {
                    FMLog.debug(TAG, "uploadPhotos onSuccess rsp=$resp")
                    // For "add" the server's list is preferred. Sending ["a","b"] and getting back
                    // ["x","y"] adds x and y; an empty or missing reply list adds a and b instead.
                    if (req.operation == "add") {
                        val pictures = resp?.pictures
                        if (pictures.isNullOrEmpty()) {
                            UserManager.getUserInfo()?.addPictureList(req.pictures)
                        } else {
                            UserManager.getUserInfo()?.addPictureList(pictures)
                        }
                    } else if (req.operation == "del") {
                        // Deletion always removes exactly the requested entries, whatever the
                        // response contains.
                        UserManager.getUserInfo()?.delPictureList(req.pictures)
                    }
                    callback.onResult(true, ErrorCode.pendingCode, response?.msg ?: "")
                }

                override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                    FMLog.info(TAG, "uploadPhotos onFail code=${err?.code}, msg=${err?.message}")
                    callback.onResult(false, err?.code ?: ErrorCode.errorNetwork, err?.message ?: "")
                }
            })
    }

    /**
     * Sends a single-field profile update, reports success first, and only then patches the cached
     * UserInfo by type. A caller that reads UserManager inside the callback still sees the old
     * value.
     */
    private fun sendUpdateRequest(type: String, request: UserUpdateRequest, callback: ActionCallback?) {
        HttpMaster.request(
            request,
            object : HttpResponseCallback<UserUpdateResp?>() {
                override fun onResponse(
                    from: DataFrom,
                    response: HttpResponse<UserUpdateResp?>?,
                    resp: UserUpdateResp?
                ) {
                    FMLog.debug(TAG, "sendUpdateRequest onSuccess rsp=$resp")
                    callback?.onResult(true, ErrorCode.pendingCode, response?.msg ?: "")

                    // By this point success has already been reported, so a null body or missing
                    // cached user still counts as success but leaves the cache unchanged.
                    val res = resp ?: return
                    val info = UserManager.getUserInfo() ?: return

                    // Unknown type keys fall through and do nothing. Only the fields named by the
                    // branch are copied from the request.
                    when (type) {
                        "age" -> {
                            request.age?.let { info.updateAge(it.toInt()) }
                        }

                        "nickname" -> {
                            request.nickname?.let {
                                // The nickname's status comes from the server response, while the
                                // value comes from the request. Avatar, declaration and sincere
                                // follow the same pattern with their own status fields.
                                info.nicknameStatus = res.nicknameStatus
                                info.updateNickname(it)
                            }
                        }

                        "avatar" -> {
                            request.avatar?.let {
                                info.avatarStatus = res.avatarStatus
                                info.updateAvatar(it)
                            }
                        }

                        "occupation" -> {
                            request.occupation?.let {
                                info.updateOccupation(it)
                            }
                        }

                        "zodiacs" -> {
                            request.zodiacs?.let {
                                info.updateZodiacs(it)
                            }
                        }

                        "constellation" -> {
                            request.constellation?.let {
                                info.updateConstellation(it)
                            }
                        }

                        "emotional" -> {
                            request.emotionalState?.let {
                                info.updateEmotionalState(it)
                            }
                        }

                        "declaration" -> {
                            request.declaration?.let {
                                info.declarationStatus = res.declarationStatus
                                info.updateDeclaration(it)
                            }
                        }

                        "hometown" -> {
                            val province = request.province
                            val city = request.city
                            // Both parts must be present, so a request with only a city leaves the
                            // cached hometown untouched.
                            if (province != null && city != null) {
                                info.updateHometown(province, city)
                            }
                        }

                        "sincere" -> {
                            val sincere = request.sincereUrl
                            val videoLength = request.sincereDuration
                            if (sincere != null && videoLength != null) {
                                info.sincereStatus = res.sincereStatus
                                info.updateSincere(sincere, videoLength)
                            }
                        }

                        "height" -> {
                            // The value is converted with toFloat before being stored in the
                            // cached UserInfo; weight below is handled the same way.
                            request.height?.let {
                                info.updateHeight(it.toFloat())
                            }
                        }

                        "weight" -> {
                            request.weight?.let {
                                info.updateWeight(it.toFloat())
                            }
                        }

                        "income" -> {
                            request.income?.let {
                                info.updateIncome(it)
                            }
                        }
                    }
                }

                override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
                    FMLog.info(TAG, "sendUpdateRequest onFail code=${err?.code}, msg=${err?.message}")
                    // An error without a code falls back to ErrorCode.errorNetwork, and a missing
                    // message becomes an empty string.
                    callback?.onResult(false, err?.code ?: ErrorCode.errorNetwork, err?.message ?: "")
                }
            })
    }
}

/*
 * Shows a profile page for the user id passed in the launching intent, covering both the signed-in
 * user and other users. onInitData checks the id and binds any profile it already has. It then
 * asks UserInfoViewModel to load the profile and the first page of moments; for other users it
 * also records the visit, loads the call price and checks account status. initListener connects
 * the view-model LiveData back to bindUserInfo, bindMomentList and the dialogs, while the
 * UserProfileView layout reports taps through the MomentActionListener callbacks. EventBus
 * subscriptions, registered in onCreate and removed in onDestroy, keep the cached userInfo, block
 * state and chat state in step with changes made on other screens.
 */
package com.drarirel.veltania.user.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.moment.api.IMomentApiService
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.api.pojo.UserRemarkResp
import com.drarirel.veltania.user.databinding.ActivityUserInfoBinding
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity
import com.drarirel.veltania.user.info.quai.UserInfoLayoutQuai
import com.drarirel.veltania.user.info.widget.UserInfoBottomOperateLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.previewlibrary.GPreviewBuilder
import app.account.AccountManager
import app.call3.CallRuntime
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.keyboard.ResourceUtils
import app.moment2.MomentActionHelper
import app.permission.PermissionHelper
import app.response.CommonResponse
import app.response.CommonResponse3
import app.response.ResultCallback3
import app.system.AppConfig
import app.ui.ext.showHttpErrorMessage
import app.ui.ext.showHttpErrorStatus
import app.user.tag.UserTagListUpdateEvent
import app.userprofile2.MomentActionListener
import app.userprofile2.UserInfoViewModel
import app.userprofile2.UserProfileView
import views.ViewUtils
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.BlackStateEvent
import event.CallFinishEvent
import event.ConversationUpdateEvent
import event.EnterCallingPageEvent
import moment.events.MomentLikedEvent
import event.RelationshipUpdateEvent
import event.UserInfoUpdateEvent
import usermenu.UserMoreMenuDialog
import statistics.StatisticsUtil
import user.model.UserCheckStatus
import user.UserManager
import toast.ToastUtils
import statelayout.StateLayoutConfig
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import moment.events.GalriDorSuccessEvent
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

@Route(path = "/user/info")
class UserInfoActivity : BaseActivity(), MomentActionListener {
    companion object {
    }

    /**
     * ARouter fills this from the "uid" extra, and onInitData then reads it again from the intent;
     * a value of 0 means the id is missing and the page closes.
     */
    @Autowired(name = "uid")
    @JvmField
    var userId: Long = 0L

    /**
     * Holds the last profile bound. The chat, call, block, remark and same-sex checks read it, and
     * each of them skips its work or falls back when it is still null.
     */
    var userInfo: UserInfo? = null
        private set
    /**
     * Built on the first menu tap and reused after that, so its block flag is pushed both before
     * each show and whenever a new userStatus arrives.
     */
    private var moreMenuDialog: UserMoreMenuDialog? = null
    /**
     * Filled only by the checkUserStatus result, which is requested only for other users; on one's
     * own page it stays null, so the block updates made through it are skipped.
     */
    private var userStatus: UserCheckStatus? = null

    /**
     * Set by EnterCallingPageEvent and cleared by the next onResume, which then reloads the
     * video-call button.
     */
    private var fromCallingPage = false

    /**
     * Renders the profile and the moments and reports taps back through this activity as its
     * MomentActionListener. Being lazy, it is created on first access, in createAfConfigure or in
     * bindUserInfo.
     */
    private val mLayout: UserProfileView by lazy {
        if (AppConfig.versionCode == 2) {
            UserInfoLayoutQuai(this, this)
        } else {
            UserInfoLayoutQuai(this, this)
        }
    }

    /**
     * Inflated without a parent; createAfConfigure later hands its root to the state layout as the
     * content view.
     */
    private val vb by lazy {
        ActivityUserInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Scoped to this activity through ViewModelProvider, so its LiveData values survive activity
     * recreation.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[UserInfoViewModel::class.java]
    }

    override val pageName: String
        get() = "user_info"

    override fun onInitData() {
        // The intent value overrides the autowired field; a missing extra yields 0, which the
        // check below rejects.
        userId = intent.getLongExtra("uid", 0)
        // An optional profile that is already known, bound at once so the page fills in before the
        // network reply arrives.
        userInfo = intent.getSerializableExtra("user_info") as UserInfo?

        if (userId == 0L) {
            ToastUtils.showToastRes(R.string.common_param_error)
            finish()
            return
        }


        // One's own page binds the cached current user. The userInfo observer ignores successful
        // loads for self, so later changes arrive through UserInfoUpdateEvent.
        if (isSelfUser()) {
            StatisticsUtil.onEvent("SelfUserInfoPageShow")
            val user = UserManager.currentUser
            if (user != null) {
                bindUserInfo(user, false)
            }
        } else {
            StatisticsUtil.onEvent("OtherUserInfoPageShow")
            // Only for other users: record the visit, load the call price for the bottom bar, and
            // check for deleted, banned or blocked status.
            mViewModel.recordUserVisit(userId)
            mViewModel.loadVideoCallButton(userId)
            mViewModel.checkUserStatus(userId)
            if (userInfo != null) {
                bindUserInfo(userInfo!!, false)
            } else {
                showContent()
            }
        }
        // Both paths request a fresh profile and the first page of moments.
        mViewModel.loadUserInfo(userId)
        mViewModel.refreshMomentList(userId)
    }

    /**
     * Stores info as the page's current profile and passes updateNow through to the layout. The
     * edit button or the menu button is chosen by comparing info.uid with the logged-in account,
     * and for another user the bottom bar is made visible with its chat mode set.
     */
    private fun bindUserInfo(info: UserInfo, updateNow: Boolean) {
        userInfo = info

        mLayout.showUserInfo(info, updateNow)

        if (info.uid == AccountManager.INSTANCE.uid) {
            ViewUtils.show(vb.tvBtnEdit)
            ViewUtils.hide(vb.ivBtnMenu)
        } else {
            ViewUtils.hide(vb.tvBtnEdit)
            ViewUtils.show(vb.ivBtnMenu)
            ViewUtils.show(vb.layoutBottomOperate)
            vb.layoutBottomOperate.setCanPrivateChat(info.canPrivateChat)
        }
    }

    /**
     * Compares the requested id rather than userInfo.uid, so it gives an answer before any profile
     * has been bound.
     */
    private fun isSelfUser(): Boolean {
        return userId == AccountManager.INSTANCE.uid
    }

    /**
     * Clears the loading and status overlays, then hands the whole response, success or error, to
     * the layout, which decides what to draw.
     */
    private fun bindMomentList(resp: CommonResponse3<Int, MomentListResp, HttpErrorRsp>) {
        hideLoading()
        hideStatusLayout()
        mLayout.loadMoments(isSelfUser(), resp)
    }

    override fun onUserClick(info: UserInfo) {
        // Follows the tapped user through the view model; this activity does not observe the
        // result.
        mViewModel.followUser(info)
    }

    override fun onMomentClick(moment: Moment): Boolean {
        Axis.getService(IMomentApiService::class.java)?.toMomentInfo(this, moment.id, moment)
        return true
    }

    private fun showMomentActions(moment: Moment) {
        // The first lambda handles the delete choice for the moment passed to it, and the second
        // opens the report flow.
        MomentActionHelper.INSTANCE.showMomentMenu(this, moment, {
            showContent()
            mViewModel.deleteMoment(it.id)
        }, {
            reportMoment(moment)
        })
    }

    override fun onMomentMore(moment: Moment) {
        showMomentActions(moment)
    }

    /**
     * Once the activity is finishing or destroyed, the report callback returns false without
     * touching any views; otherwise it hides loading and returns true.
     */
    private fun reportMoment(moment: Moment) {
        showContent()
        Axis.getService(IMixApiService::class.java)?.showReportListDialog(this,
            "moment", moment.uid, moment.id.toString()) {
            if (isDestroyed || isFinishing) {
                return@showReportListDialog false
            }
            hideLoading()
            true
        }
    }

    /**
     * Updates the moment locally before the request is sent. A moment that is already liked is
     * unliked and 0 is sent; for example, isLiked true leads to updateUnlike and
     * likeMoment(moment, 0). Same-sex viewing blocks this and shows a toast.
     */
    override fun onMomentLike(moment: Moment) {
        if (isSameSexBlocked()) {
            return
        }
        val like: Boolean
        if (moment.isLiked) {
            moment.updateUnlike()
            like = false
        } else {
            moment.updateLike()
            like = true
        }
        mViewModel.likeMoment(moment, if (like) {
            1
        } else {
            0
        })
    }

    override fun onCyviLix(moment: Moment) {
        showMomentActions(moment)
    }

    override fun onMomentShare(moment: Moment) {
        // Sharing, like reporting and clicking, only opens the moment detail page, after the
        // same-sex check.
        if (isSameSexBlocked()) {
            return
        }
        Axis.getService(IMomentApiService::class.java)?.toMomentInfo(this, moment.id, moment)
    }

    override fun onRetry() {
        showContent()
        // Retrying reloads the moment list from the first page, whereas onRefresh asks for the
        // next page.
        mViewModel.refreshMomentList(userId)
    }

    override fun onRefresh() {
        mViewModel.loadNextMomentPage(userId)
    }

    override fun onPlaySincereAudio(url: String) {
        showContent()
        // Downloads the audio; the audioPath observer later passes the local path to the layout.
        mViewModel.downloadSincereAudio(url)
    }

    override fun showThumbs(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
        // Checks without a toast. When the sexes match, the plain gallery preview opens at the
        // tapped index; otherwise the user service's photo preview is used, with the moment
        // owner's uid and user.
        if (isSameSexBlocked(false)) {
            GPreviewBuilder.from(this)
                .setData(imgList)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(false)
                .start()
        } else {
            val getApiService = Axis.getService(IUserApiService::class.java)
            getApiService?.photoPreview(this@UserInfoActivity,
                imgList,
                index,
                moment.uid,
                moment.user,
                false)
        }
    }

    /**
     * An empty list only hides loading and uploads nothing; after destroy the call is ignored. The
     * picturesUploaded observer hides loading when the upload finishes.
     */
    override fun previewPictures(uploadUrlList: List<String>) {
        if (isDestroyed) {
            return
        }
        if (uploadUrlList.size == 0) {
            hideLoading()
            return
        }
        mViewModel.uploadPictures(uploadUrlList)
    }

    override fun onMomentReport(moment: Moment) {
        if (isSameSexBlocked()) {
            return
        }
        Axis.getService(IMomentApiService::class.java)?.toMomentInfo(this, moment.id, moment)
    }

    /**
     * Driven by the view model's error LiveData. An error response shows the HTTP error; a success
     * opens the chat using the bound profile's IM account, and nothing happens if no profile is
     * bound yet.
     */
    private fun startChat(resp: CommonResponse<HttpErrorRsp>) {
        hideLoading()
        if (resp.isError) {
            showHttpErrorStatus(resp.data)
        } else {
            userInfo?.let { info ->
                Axis.getService(IMessageApiService::class.java)
                    ?.toChat(this@UserInfoActivity, userId, info.imAccId, info)
            }
        }
    }

    private fun showBlackUserDialog(type: Int) {
        // Ignores results once the activity is closing. On success, type 1 marks the user blocked
        // and any other type marks them unblocked; for example, type 0 gives setBlacked(false).
        val callback = ResultCallback3<Boolean, Int, String> { success, _, desc, rsp ->
            if (!isDestroyed && !isFinishing) {
                hideLoading()
                if (success) {
                    userStatus?.setBlacked(type == 1)
                    ToastUtils.showToast(desc)
                } else {
                    showHttpErrorStatus(rsp)
                }
            }
        }
        userInfo?.let {
            Axis.getService(IUserApiService::class.java)
                ?.showBlackUserDialog(this, userId, it.imAccId, type, callback)
        }
    }

    /**
     * True only when both sexes are equal and the page is not one's own. A missing user on both
     * sides compares null with null and also counts as a match. showTips=false suppresses the
     * toast.
     */
    private fun isSameSexBlocked(showTips: Boolean = true): Boolean {
        val currentUser = UserManager.currentUser
        val sameSex = currentUser?.sex == userInfo?.sex && !isSelfUser()
        if (sameSex && showTips) {
            ToastUtils.showToastRes(R.string.same_sex_unsupport_tips)
        }
        return sameSex
    }

    override fun initListener() {
        vb.ivBtnBack.setOnClickListener {
            finish()
        }
        // The text back and more buttons forward to the icon buttons, so each pair shares one
        // handler.
        vb.root.findViewById<View>(R.id.tvBack).setOnClickListener { vb.ivBtnBack.performClick() }
        vb.root.findViewById<View>(R.id.tvMore).setOnClickListener { vb.ivBtnMenu.performClick() }

        vb.ivBtnMenu.setOnClickListener {
            if (moreMenuDialog == null) {
                moreMenuDialog = UserMoreMenuDialog(this@UserInfoActivity,
                    userId,
                    object : UserMoreMenuDialog.Listener {
                        override fun onBlackUserClick(type: Int) {
                            showBlackUserDialog(type)
                        }

                        override fun onReportClick() {
                            StatisticsUtil.onEvent("UserMoreMenusBtnClick")
                            reportUserInfo()
                        }

                        override fun onRemarkClick() {
                            val title = ResourceUtils.getString(R.string.user_info_menu_remarks)
                            val hint =
                                ResourceUtils.getString(R.string.user_info_custom_remarks_hint)
                            val remarkName = userInfo?.remarkName ?: ""
                            // Remarks are capped at 10 characters and edited under the key
                            // "remark_name"; the saved result comes back through the
                            // UserRemarkResp event.
                            val config = TextEditConfigure(title, hint, remarkName, maxLength = 10)
                            UserInfoContentEditActivity.start(this@UserInfoActivity,
                                userId,
                                "remark_name",
                                config)
                        }
                    })
            }
            //获取屏蔽状态
            userStatus?.let {
                // Syncs the block state before every show, because the dialog is reused across
                // taps.
                moreMenuDialog?.setBlacked(it.isBlacked())
            }
            moreMenuDialog?.show()
        }

        vb.tvBtnEdit.setOnClickListener {
            StatisticsUtil.onEvent("MeUserProfileEditClick")
            Axis.getService(IUserApiService::class.java)?.toUserInfoEditActivity(this)
        }

        vb.layoutBottomOperate.setMOperateLayoutListener(object :
            UserInfoBottomOperateLayout.OperateLayoutListener {
            override fun onPrimaryClick() {
                if (isSameSexBlocked()) {
                    return
                }
                sendChatOrGreet()
            }

            override fun onSecondaryClick() {
                if (isSameSexBlocked()) {
                    return
                }
                StatisticsUtil.onEvent("OtherCallVideoBtnClick")
                // With no bound profile, the call is still created with an empty IM account id and
                // a null user.
                val imAccId = userInfo?.imAccId ?: ""
                val param = CreateOrAnswerCallParam("profile",
                    userId,
                    imAccId,
                    userInfo,
                    0,
                    0,
                    0)
                Axis.getService(ICallApiService::class.java)?.createCall(this@UserInfoActivity,
                    param)
            }
        })

        // For other users, a successful load rebinds the page and starts downloading the sincere
        // audio when a URL is present; for one's own page, successful loads are ignored. On
        // failure, error code 10001 closes the page, but the toast is still shown, using the
        // server message or a default text.
        mViewModel.userInfo.observe(this) { resp ->
            hideLoading()
            val info = resp.data1
            var isSuc = resp.isSuccess
            if (isSuc && info != null) {
                if (!isSelfUser()) {
                    bindUserInfo(info, true)
                    val audioSincereUrl = info.audioSincereUrl
                    if (audioSincereUrl != null) {
                        mViewModel.downloadSincereAudio(audioSincereUrl)
                    }
                }
            } else {
                val error = resp.data2
                if (error?.code == 10001) {
                    finish()
                }
                val msg = error?.message ?: ResourceUtils.getString(R.string.user_get_info_failed)
                ToastUtils.showToast(msg)
            }
        }
        // A path that arrives during an ongoing call is dropped, so playback controls are not set
        // while a call is active.
        mViewModel.audioPath.observe(this) { path ->
            hideLoading()
            val currentCall = CallRuntime.isInCall()
            if (currentCall) {
                return@observe
            }
            this.mLayout.setSincereUrl(path)
        }

        mViewModel.picturesUploaded.observe(this) {
            hideLoading()
        }

        mViewModel.videoCallButton.observe(this) { priceInfo ->
            vb.layoutBottomOperate.setUserCallPriceInfo(priceInfo)
        }

        mViewModel.momentList.observe(this) { resp ->
            bindMomentList(resp)
        }

        // Only failures are reported; a successful delete updates the list through
        // MomentDeleteEvent.
        mViewModel.deleteResult.observe(this) { resp ->
            hideLoading()
            if (!resp.isSuccess) {
                val errorRsp = resp.data2
                showHttpErrorMessage(errorRsp,
                    ResourceUtils.getString(R.string.common_failed_to_load_data))
            }
        }

        mViewModel.error.observe(this) {
            startChat(it)
        }

        // Stores the status for later menu use. A deleted account is checked before a banned one;
        // either case opens a dialog that cannot be dismissed and closes the page when confirmed.
        // A banned user falls back to a default tip text.
        mViewModel.userStatus.observe(this) {
            userStatus = it
            moreMenuDialog?.setBlacked(it.isBlacked())
            if (it?.isDelete() == true) {
                showWarningDialog(ResourceUtils.getString(R.string.user_delete_tips))
            } else if (it?.isBanned() == true) {
                val bannedTips = it.bannedTips ?: ResourceUtils.getString(R.string.user_banned_tips)
                showWarningDialog(bannedTips)
            }
        }

        mViewModel.userTagList.observe(this) { resp ->
            mLayout.setUserSelectedTagListResp(resp)
        }
    }

    /**
     * Records a chat or greet click depending on canPrivateChat. With no profile bound, it only
     * reloads the profile; otherwise checkCanGreet decides, and its true result just clears the
     * status overlays.
     */
    private fun sendChatOrGreet() {
        if (userInfo?.canPrivateChat == true) {
            StatisticsUtil.onEvent("OtherChatBtnClick")
        } else {
            StatisticsUtil.onEvent("OtherGreetBtnClick")
        }
        if (userInfo == null) {
            mViewModel.loadUserInfo(userId)
        } else {
            userInfo?.let { info ->
                if (mViewModel.checkCanGreet(this@UserInfoActivity, info)) {
                    showContent()
                }
            }
        }
    }

    /**
     * Shows a single-button dialog that is not cancellable or dismissable by touch, so confirming
     * it is the only way out, and that also finishes the activity.
     */
    private fun showWarningDialog(desc: String) {
        val config = CommonDialogConfig(message = desc,
            positiveButton = ResourceUtils.getString(R.string.common_get_it),
            cancelable = false, canceledOnTouchOutside = false)
        CommonDialog(this, config, object : CommonDialog.CommonListener {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                finish()
            }

            override fun onNegative(dialog: Dialog) {
            }
        }, "UserInfoAccountDeleteWarnDialog").show()
    }

    /**
     * Reports the user as a whole under "user_info", with an empty content id; the callback
     * follows the same rules as reportMoment.
     */
    private fun reportUserInfo() {
        showContent()
        Axis.getService(IMixApiService::class.java)?.showReportListDialog(this,
            "user_info",
            userId, "") {
            if (isDestroyed || isFinishing) {
                return@showReportListDialog false
            }
            hideLoading()
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; every @Subscribe method below depends on this
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Passes destroy on to the layout so it can release whatever it holds for playback or
        // views.
        mLayout.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mLayout.onResume()
        // Reports a resume for this profile's user id; onPause reports the matching pause.
        Axis.getService(IMixApiService::class.java)?.garroRaReportResume(userId, 1)
        if (fromCallingPage) {
            fromCallingPage = false
            // After returning from the calling page, reloads the call price once, then clears the
            // flag.
            mViewModel.loadVideoCallButton(userId)
        }
    }

    override fun onPause() {
        super.onPause()
        mLayout.onPause()
        Axis.getService(IMixApiService::class.java)?.garroRaReportPause(1)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug("UserInfoActivity", "onPermissionsDenied $perms")
        // Continue only if some permission was permanently denied
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            return
        }
        PermissionHelper.showPermissionDeniedDialog(this, requestCode, perms)
    }

    /**
     * Replaces the layoutContent placeholder with the profile view at the same index and with the
     * same layout params, then wraps the whole binding root, on a transparent background, as the
     * state layout's content. The placeholder is removed from the tree, so this swap works only
     * once.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        val stub = vb.layoutContent
        val parent = stub.parent as ViewGroup
        parent.addView(mLayout.getLayout(), parent.indexOfChild(stub), stub.layoutParams)
        parent.removeView(stub)

        val safeDefaultConfig = StateLayoutConfig(contentView = vb.root)
        safeDefaultConfig.backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
        return safeDefaultConfig
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(ev: RelationshipUpdateEvent) {
        FMLog.debug("UserInfoActivity", "onUpdateRemarkName")
        // Applies relationship changes only when the event matches the bound profile; without a
        // profile, the event is dropped.
        if (userInfo != null && ev.userId == userInfo!!.uid) {
            userInfo?.updateRelationship(ev.relationship)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemarkName(ev: UserRemarkResp) {
        FMLog.debug("UserInfoActivity", "onUpdateRemarkName")

        // Stores a remark saved on the edit screen on the cached profile, which the remark menu
        // reads the next time it opens.
        if (userInfo != null && ev.userId == userInfo!!.uid) {
            userInfo?.updateRemarkName(ev.remarkName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(ev: MomentLikedEvent) {
        FMLog.debug("UserInfoActivity", "onMomentLikeEvent $ev")
        // Forwards the like event to the layout, which updates its moment view.
        mLayout.bindAudio(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(ev: BlackStateEvent) {
        FMLog.debug("UserInfoActivity", "blackSuccessEvent ${ev.userId}")
        // Only block changes for this page's user update the stored status and the layout.
        if (ev.userId == userId) {
            userStatus?.setBlacked(ev.isBlack)
            mLayout.setBlacked(ev.isBlack)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(ev: CyviLixSuccessEvent) {
        FMLog.debug("UserInfoActivity", "onCommentPostSuccessEvent $ev")
        // Passes the event to the layout unchanged.
        mLayout.setMomentListener(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalriDorSuccessEvent(ev: GalriDorSuccessEvent) {
        FMLog.debug("UserInfoActivity", "onMomentLikeEvent $ev")
        mLayout.setActionListener(ev)
        // Besides notifying the layout, reloads the moment list from the first page.
        mViewModel.refreshMomentList(userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(ev: MomentDeleteEvent) {
        FMLog.debug("UserInfoActivity", "onMomentDeleteEvent $ev")
        // The layout handles the deleted moment itself; the list is not reloaded here.
        mLayout.setPresenter(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallFinishEvent(ev: CallFinishEvent) {
        FMLog.info("UserInfoActivity", "onCallFinishEvent")
        // Any finished call reloads the call price, whoever the call was with.
        mViewModel.loadVideoCallButton(userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(ev: ConversationUpdateEvent) {
        // If the updated conversations include this user, private chat is enabled both on the
        // cached profile and on the bottom bar.
        for (id in ev.userIds) {
            if (id == userId) {
                userInfo?.canPrivateChat = true
                vb.layoutBottomOperate.setCanPrivateChat(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userTagListUpdated(ev: UserTagListUpdateEvent) {
        FMLog.debug("UserInfoActivity", "userTagListUpdated $ev")
        // Tag edits are shown only on one's own page.
        if (isSelfUser()) {
            mLayout.showUserTags(ev.type, ev.tagList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(ev: UserInfoUpdateEvent) {
        val user = UserManager.currentUser
        // Rebinds only when the event is for this page's user and the bound object is not already
        // the current-user instance; for example, after self-editing, userId matches and userInfo
        // still holds the previously bound instance, so the profile is rebound.
        val match = ev.userId == userId && userInfo !== user
        FMLog.debug("UserInfoActivity", "onUserInfoUpdateEvent match=$match")
        if (match && user != null) {
            bindUserInfo(user, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterCallingPageEvent(ev: EnterCallingPageEvent) {
        FMLog.info("UserInfoActivity", "onEnterCallingPageEvent")
        // Read and cleared in onResume, so the call price reloads when the page comes back from
        // the call.
        fromCallingPage = true
    }
}

/*
 * Runs the full-screen page for a single video or audio call. show() in the companion stores the
 * call arguments in static fields and starts the activity, and onInitData() reads them back, gets
 * a CallEngine, builds the matching call layout and branches on operate into dialing, resuming,
 * waiting for remote video or joining the room. Engine callbacks, menu and top-bar clicks and
 * EventBus events all lead into state methods such as onCallStart() and exitCall(), where the
 * callStarted, waitingForAnswer and exiting flags stop a transition from running twice.
 * CallingViewModel LiveData returns gift, balance, user-info and banner results to the views, and
 * KVO on the engine's call data pushes duration and remote-video changes. When the page stops, it
 * binds FloatCallWindowService to keep the call in a floating window, and it unbinds again on
 * resume.
 */
package com.drarirel.veltania.call.calling

import app.account.AccountManager
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.call.CallEngine
import app.call.CallEngineListener
import app.call.CallEngineManager
import app.call.CallMonitorManager
import call.event.CallButtonTracker
import call.event.CallEventManager
import call2.CallLayoutListener
import call2.CallListener
import com.drarirel.veltania.call.calling.widget.CallBaseLayout
import app.call4.CallingServiceEvent
import app.call3.CallRuntime
import app.call3.ExcludedActivity
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.permission.CallPermissionDialog
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.calling.widget.AudioCallLayout
import com.drarirel.veltania.call.calling.widget.CallingMenuLayout
import com.drarirel.veltania.call.calling.widget.VideoCallLayout
import com.drarirel.veltania.call.databinding.ActivityCallVideoBinding
import com.drarirel.veltania.call.engine.CallEngineData
import com.drarirel.veltania.call.floatcallwindow.FloatCallWindowService
import com.drarirel.veltania.call.report.CallReportManager
import com.drarirel.veltania.call.service.CallingService
import com.drarirel.veltania.call.widget.CallTopLayout
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avsignalling.SignallingService
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import appcontext.AppContextHolder
import event.EnterCallingPageEvent
import event.CallEndEvent
import event.EnterFullCallEvent
import event.GiftOfflineEvent
import event.LoginEvent
import event.NotificationEvent
import event.RechargeSuccessEvent
import event.ShowGiftEvent
import gift3.GiftBarView
import gift3.GiftPanelListener
import gift3.GiftPanelView
import gift3.GiftSelectListener
import gift3.LuckyGiftListener
import gift3.LuckyGiftView
import gift4.GiftListResponse
import app.ui.ext.showHttpError
import app.keyboard.JsonConverter
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import overlay.OverlayPermissionUtil
import pay.RalreVanCallback
import app.permission.PermissionHelper
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import call.remind.CallFinishRemindManager
import call.CallNoDisturbHelper
import call.CallSoundManager
import display.ScreenUtils
import callcontrol.CallControlMessage
import app.activity.ActivityStackManager
import statelayout.StateLayoutConfig
import app.callstats.CallStatisticsManager
import system.BackstagePermissionChecker
import utils.PermissionSettingsHelper
import app.system.ScreenManager
import toast.ToastUtils
import views.ViewUtils

/**
 * Serves as the listener for the call layout, the engine and the menu all at once, so callbacks
 * from each of them arrive as overrides in this class. Every one of them works on the activity's
 * fields, not on Intent extras.
 */
class CallingActivity : BaseActivity(), CallLayoutListener, CallEngineListener,
    CallingMenuLayout.MenuListener, ExcludedActivity {
    /**
     * Static state shared between show() and onInitData(), because the launching Intent carries no
     * extras; whichever show() ran last decides what the next onInitData() reads.
     */
    companion object {
        private const val TAG = "CallingActivity"

        /** The launcher Java and Kotlin callers open this page through. */
        @JvmField
        val launcher = this

        /**
         * Hand-off fields written by show() and read once in onInitData(). The defaults match what
         * reset() restores, and onInitData() treats a zero uid, a blank IM id or a null CallParam
         * as a parameter error.
         */
        var pendingChatUid = 0L
        var pendingImId = ""
        var pendingUserInfo: UserInfo? = null
        var pendingOperate = 0
        var pendingCallType = 0
        var pendingCallParam: CallParam? = null
        var pendingSource = 0
        var pendingVideoEnable = true
        var pendingNeedRemoteVideo = false
        var pendingHadCreated = false

        /**
         * Plays the ring or vibration, marks the app as being on a call page, copies every
         * argument into the pending fields, then starts the activity. With
         * FLAG_ACTIVITY_SINGLE_TOP, a CallingActivity already at the top of its task is reused
         * rather than stacked again.
         */
        fun show(
            activity: Activity,
            operate: Int,
            callType: Int,
            chatUid: Long, chatImId: String,
            userInfo: UserInfo?,
            source: Int, callParam: CallParam? = null,
            videoEnable: Boolean = true,
            needRemoteVideo: Boolean = false,
            hadCreated: Boolean = false
        ) {
            // play sound
            val playVibrate = operate == 0 && !hadCreated
            // playVibrate is true only for operate 0 when the call has not been created yet. For
            // example, operate 0 with hadCreated false gives playSound(false, true), and operate 1
            // with needRemoteVideo gives playSound(true, false). Operate 1 without remote video
            // plays nothing.
            if (playVibrate || (operate == 1 && needRemoteVideo)) {
                CallSoundManager.playSound(!playVibrate, playVibrate)
            }
            FMLog.info(TAG, "CallActivity show")
            // Set before launch so popBottomActivity() and onDestroy() of an older page can tell
            // that a newer call page is on its way.
            CallRuntime.setInCallPage(true)

            // The invite receive time is recorded only while the app is in the foreground.
            if (AppContextHolder.isForeground()) {
                CallRuntime.markReceiveCallInviteTime()
            }

            pendingChatUid = chatUid
            pendingImId = chatImId
            pendingUserInfo = userInfo
            pendingOperate = operate
            pendingCallType = callType
            pendingCallParam = callParam
            pendingSource = source
            pendingVideoEnable = videoEnable
            pendingNeedRemoteVideo = needRemoteVideo
            pendingHadCreated = hadCreated

            // No extras are attached; the target reads everything from the pending fields above.
            val starter = Intent(activity, CallingActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(starter)
        }

        /**
         * Called from onDestroy(). After it runs, an onInitData() without a fresh show() sees uid
         * 0 and leaves through exitWithParamError().
         */
        fun reset() {
            pendingChatUid = 0
            pendingImId = ""
            pendingUserInfo = null
            pendingOperate = 0
            pendingCallType = 0
            pendingCallParam = null
            pendingSource = 0
            pendingVideoEnable = true
            pendingNeedRemoteVideo = false
            pendingHadCreated = false
        }
    }

    /**
     * The gift views come from IMixApiService in onPrepare2() and stay null when that service is
     * absent, so every use goes through a safe call.
     */
    private var giftAnimLayout: GiftPanelView? = null
    private var giftPanelLayout: GiftBarView? = null
    private var luckyGiftLayout: LuckyGiftView? = null
    /**
     * Set in onInitData() only when the pay service provides a purchase fragment. It receives the
     * goods chosen in onDiamondGoodsSelected().
     */
    private var purchaseFragment: RalreVanCallback? = null

    private var chatUid = 0L
    private var imId = ""
    private var operate = 0
    private var callType = 0
    private var roomSource = 0
    /**
     * Set once by onCallStart(). It makes later calls to onCallStart() no-ops, is passed to the
     * floating window, and decides whether onDestroy() posts CallEndEvent.
     */
    private var callStarted = false
    private var needRemoteVideo = false
    /**
     * True from onWaitingForAnswer() until onCallStart(). It is passed to the floating-window
     * service so that service knows the call state.
     */
    private var waitingForAnswer = false
    private var chatUserInfo: UserInfo? = null
    /**
     * Assigned in onInitData() only after validation passes. Handlers that read it, such as
     * recharge, cancel, reject and hang-up, throw UninitializedPropertyAccessException if they run
     * before that point.
     */
    private lateinit var mCallParam: CallParam
    private var callLayout: CallBaseLayout? = null
    /**
     * Returned by CallingService.start() and handed back to CallingService.stop() in onDestroy().
     */
    private var serviceIntent: Intent? = null
    /**
     * Created once, on the first startFloatService() that gets past the permission checks, and
     * kept so unbindFloatService() can unbind the same connection.
     */
    private var serviceConnection: ServiceConnection? = null
    private var floatServiceBinder: FloatCallWindowService.LocalBinder? = null
    private var floatWindowDialog: CommonDialog? = null
    private var backstageDialog: CommonDialog? = null
    /**
     * Bound to the engine's call data in onInitData() and released with unbindAll() in
     * onDestroy(). The annotated methods callDurationUpdate() and remoteVideo() name the
     * call_duration and remote_video keys they handle.
     */
    private val callDataObserver = KvoObserver(this)
    private var callEngine: CallEngine? = null
    /**
     * Set by the first exitCall() and by onDestroy(). It makes exitCall() run its body once and
     * keeps onStop() from starting the floating window while the page is leaving.
     */
    private var exiting = false
    private val mCallMonitorManager: CallMonitorManager by lazy {
        CallMonitorManager()
    }

    /**
     * Inflated with no parent; createAfConfigure() hands its root to the base class as the content
     * view, so the first access to vb creates the whole view tree.
     */
    private val vb: ActivityCallVideoBinding by lazy {
        ActivityCallVideoBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }
    private val mViewModel: CallingViewModel by lazy {
        ViewModelProvider(this@CallingActivity)[CallingViewModel::class.java]
    }
    /**
     * Turns monitor decisions into UI and engine changes. Only an audio change aimed at the local
     * account's uid also mutes or unmutes the engine's microphone.
     */
    private val callMonitorCallback = object : CallMonitorManager.CallMonitorCallback {
        override fun onAudioDisableChanged(disabled: Boolean, uid: Long) {
            // For example, disabled=true for our own uid calls setAudioEnabled(false). For the
            // peer's uid only the layout and the menu are updated.
            if (uid == AccountManager.INSTANCE.getUid()) {
                callEngine?.setAudioEnabled(!disabled)
            }
            callLayout?.setCallAudioMonitor(disabled)
            vb.layoutMenu.setCallAudioMonitor(disabled)
        }

        override fun onVideoDisableChanged(
            disabled: Boolean,
            uid: Long,
        ) {
            // Video locks pass the uid on, so the layout and the menu can tell whose video is
            // affected.
            callLayout?.setMonitorStatus(disabled, uid)
            vb.layoutMenu.setInteractionLocked(disabled, uid)
        }

        override fun showToast(toast: String, show: Int) {
            vb.callMonitorToast.show(toast, show)
        }

        override fun startCountdown(total: Int) {
            vb.callMonitorCountdown.startCountdown(total)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            // Opaque dark grey behind the call views, with a transparent status bar over them.
            backgroundColor = 0xFF333333.toInt()
            statusBarColor = R.color.color_transparent
        }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // Pushes the top bar below the status bar, because the status bar is transparent and the
        // content draws under it.
        val lp = vb.layoutTop.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = ScreenUtils.getStatusBarHeight(this)
        val imApi = Axis.getService(IMixApiService::class.java)
        if (imApi != null) {
            giftPanelLayout = imApi.getGiftPanelLayout(this@CallingActivity)
            giftAnimLayout = imApi.getGiftAnimLayout(this@CallingActivity)
            luckyGiftLayout = imApi.getLuckyGiftLotteryLayout(this@CallingActivity)
            // All three gift views fill the container, and FrameLayout draws later children above
            // earlier ones, so the lucky-gift view is on top and the panel is at the bottom.
            val param = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The !! assumes that a present IMixApiService returns all three views.
            vb.giftLayoutContainer.addView(giftPanelLayout!!.layout, param)
            vb.giftLayoutContainer.addView(giftAnimLayout!!.layout, param)
            vb.giftLayoutContainer.addView(luckyGiftLayout!!.layout, param)
        }
    }

    override val pageName: String
        get() = "call"

    private fun getFromPage(): String {
        // callType 0 gives "video_call" and any other value gives "audio_call". The result is used
        // as the source label for purchase dialogs, banners, gifts and the purchase fragment.
        return if (callType == 0) "video_call" else "audio_call"
    }

    fun initObserver() {
    }

    /**
     * Connects every child view and every ViewModel stream. The ViewModel results are observed
     * with this activity as lifecycle owner, so they are delivered only while the page is started.
     */
    override fun initListener() {
        vb.layoutMenu.setMListener(this)
        giftAnimLayout?.setListener(object : GiftPanelListener {
            override fun onGiftClick(giftInfo: GiftInfo) {
                CallButtonTracker.trackGiftClick(callType, operate)
                handleGiftSelected(giftInfo)
            }

            override fun onSendStateChanged(sending: Boolean) {
                // The ad banner is hidden while a gift is being sent and shown again afterwards.
                ViewUtils.setVisible(vb.layoutAdBanner, !sending)
            }
        })
        mViewModel.giftLiveData.observe(this) {
            // A null gift value is ignored.
            if (it != null) {
                giftAnimLayout?.showSelectedGift(it)
            }
        }
        vb.layoutTop.setMListener(object : CallTopLayout.TopListener {
            override fun onHangUpClick() {
                selfLeaveRoom()
            }

            override fun onRechargeClick() {
                CallButtonTracker.trackRechargeClick(callType, operate)
                val payApi = Axis.getService(IPayApiService::class.java)
                // The purchase dialog is tagged with the page label, the peer's IM id and the
                // call's cname.
                payApi?.showDiamondPurchaseDialog(
                    this@CallingActivity,
                    getFromPage(),
                    imId,
                    mCallParam.getCName()
                )
            }

            override fun onFloatClick() {
                startFloatService(true)
            }
        })
        // Handles the connecting overlay shown before the call starts: accept, reject, cancel,
        // camera and local video.
        vb.layoutConnecting.setMListener(object : CallListener {
            override fun onLocalVideoChanged(enable: Boolean) {
                // The layout, the menu and the engine are all updated, so the menu's video switch
                // stays in step with the overlay's.
                callLayout?.setLocalVideoEnable(enable)
                vb.layoutMenu.setLocalVideoEnable(enable)
                callEngine?.setVideoEnabled(enable)
            }

            override fun onAcceptClick() {
                // Without permissions, checkCallPermission() shows the dialog with request code
                // 1015. The @AfterPermissionGranted(1015) method then comes back into
                // acceptCallPermissionGranted() once they are granted.
                if (checkCallPermission(false)) {
                    acceptCallPermissionGranted()
                }
            }

            override fun onFloatClick() {
                super.onFloatClick()
                startFloatService(true)
            }

            override fun onSwitchCameraClick() {
                callLayout?.switchCamera()
                callEngine?.switchCamera()
            }

            override fun onRejectClick(disturb: Boolean) {
                selfRejectCall(disturb)
            }

            override fun onCancelClick() {
                cancelInvite(7)
            }

        })
        mViewModel.imNtfLiveData.observe(this) {
            // Only notifications of type 10 for this call's cname reach the monitor manager;
            // monitor updates for any other channel are dropped.
            if (it.type == 10) {
                if (mCallParam.getCName() == it.callMonitor?.cname) {
                    mCallMonitorManager.updateMonitor(it.callMonitor)
                }
            }
        }
        mViewModel.userInfoLiveData.observe(this) {
            updateRemoteUserInfo(it)
        }
        mViewModel.errorLiveData.observe(this) {
            hideLoading()
            showHttpError(it)
        }
        mViewModel.giftListLiveData.observe(this) {
            hideLoading()
            showGiftPanel(it)
        }
        mCallMonitorManager.setCallback(callMonitorCallback)
        mViewModel.luckyLiveData.observe(this) {
            hideLoading()
            // Success needs a non-null data2. data1 is then cast to the lucky gift that was sent,
            // and data2 to the lottery response. Failure shows data3 as the error, with a generic
            // load-failure message as the fallback.
            if (it.isSuccess && it.data2 != null) {
                luckyGiftLayout?.showLotteryResult(it.data1 as GiftInfo, it.data2 as LuckyGiftLotteryResp)
            } else {
                showHttpError(it.data3 as HttpErrorRsp?, R.string.common_failed_to_load_data)
            }
        }
        luckyGiftLayout?.setListener(object : LuckyGiftListener {
            override fun onLotteryResult(
                luckyGift: GiftInfo,
                lotteryResp: LuckyGiftLotteryResp
            ) {
                // When the lottery yields a gift, the original lucky gift is attached to it before
                // sending. With no lottery gift, the lucky gift is shown again as the selection.
                val lotteryGift = lotteryResp.getGift()
                if (lotteryGift != null) {
                    lotteryGift.luckyGift = luckyGift
                    mViewModel.sendGiftMessage(lotteryGift, lotteryResp)
                } else {
                    giftAnimLayout?.showSelectedGift(luckyGift)
                }
            }

        })
        giftPanelLayout?.setListener(object : GiftSelectListener {
            override fun onGiftSelected(gift: GiftInfo) {
                handleGiftSelected(gift)
            }
        })
        // The last step of accepting a call, after acceptCallPermissionGranted() asked for a
        // balance check. null means the request failed. check 0 means the balance is too low and
        // opens the purchase dialog. Any other value joins the room.
        mViewModel.balanceLiveData.observe(this) {
            hideLoading()
            if (it == null) {
                ToastUtils.showToastRes(R.string.app_request_failed_and_retry)
                return@observe
            }
            if (it.check == 0) {
                ToastUtils.showToastRes(R.string.app_balance_no_enogh_tips)
                val payApi = Axis.getService(IPayApiService::class.java)
                payApi?.showDiamondPurchaseDialog(this, getFromPage(), imId, mCallParam.getCName())
            } else {
                joinRoom()
            }
        }
        // The banners are requested once, from onCallStart().
        mViewModel.bannerLiveData.observe(this) {
            vb.layoutAdBanner.setBannerList(it)
        }
    }

    override fun onDiamondGoodsSelected(goods: DiamondGoods) {
        // Forwards the menu's goods choice to the embedded purchase fragment, if the pay service
        // provided one.
        purchaseFragment?.onDiamondGoodsSelected(goods)
    }

    private fun handleGiftSelected(gift: GiftInfo) {
        // Category 2 gifts go through requestLuckyGift(), and the result comes back through
        // luckyLiveData. Every other category is sent as a message right away, with no lottery
        // response.
        if (gift.categoryId == 2) {
            sendGiftToRoom(gift)
        } else {
            mViewModel.sendGiftMessage(gift, null)
        }
    }

    fun showGiftPanel(resp: GiftListResponse) {
        giftAnimLayout?.show()
        giftPanelLayout?.showEffect(resp)
    }

    private fun showFloatWindowPermissionDialog() {
        // Built once and reused, so repeated requests show the same dialog instance.
        if (floatWindowDialog == null) {
            floatWindowDialog = CommonDialog(
                this@CallingActivity, CommonDialogConfig(
                    titleRes = R.string.call_float_window_permission_dialog,
                    messageRes = R.string.call_float_window_permission_dialog_content,
                    negativeButtonRes = R.string.call_float_window_permission_dialog_close,
                    positiveButtonRes = R.string.call_float_window_permission_dialog_confirm
                ), object : CommonDialog.CommonListener {
                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositive(dialog: Dialog) {
                        // The positive button asks for overlay permission and leaves the dialog
                        // open.
                        OverlayPermissionUtil.request(this@CallingActivity)
                    }
                }, "CallFloatWindowPermissionDialog"
            )
        }
        floatWindowDialog?.show()
    }

    private fun showBackstagePermissionDialog() {
        // Built once and reused, like the float-window dialog. Its positive button opens the
        // system settings page through PermissionSettingsHelper.
        if (backstageDialog == null) {
            backstageDialog = CommonDialog(
                this@CallingActivity, CommonDialogConfig(
                    titleRes = R.string.call_backstage_permission_dialog,
                    negativeButtonRes = R.string.call_float_window_permission_dialog_close,
                    positiveButtonRes = R.string.call_float_window_permission_dialog_confirm,
                    messageRes = R.string.call_backstage_permission_dialog_content
                ), object : CommonDialog.CommonListener {
                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositive(dialog: Dialog) {
                        PermissionSettingsHelper().jump(this@CallingActivity)
                    }
                }, "CallBackstageDialog"
            )
        }
        backstageDialog?.show()
    }

    override fun onVideoToggle(isVideoOn: Boolean) {
        // Unlike the overlay's onLocalVideoChanged(), this leaves the menu alone, because the menu
        // is where the toggle came from.
        callLayout?.setLocalVideoEnable(isVideoOn)
        callEngine?.setVideoEnabled(isVideoOn)
    }

    override fun onSpeakerToggle(speakerOn: Boolean) {
        callEngine?.setSpeakerOn(speakerOn)
    }

    override fun onMicToggle(micOn: Boolean) {
        callEngine?.setAudioEnabled(micOn)
    }

    override fun onDiamondClick() {
        val payApi = Axis.getService(IPayApiService::class.java)
        payApi?.showDiamondPurchaseDialog(this, getFromPage(), imId, mCallParam.getCName())
    }

    /**
     * Validates the hand-off data, sets up the layout and engine for the call type, then chooses
     * the starting state from operate. The later setup steps (service, KVO, user info, gifts,
     * permissions, purchase fragment) run only when every check has passed.
     */
    override fun onInitData() {
        if (intent == null) {
            exitWithParamError()
            return
        }
        val chatUid: Long = pendingChatUid
        val imId = pendingImId
        val callParam = pendingCallParam
        FMLog.info(TAG, "initData chatUid=$chatUid, imId=$imId, callParam=${callParam?.getCName()}")
        // A zero uid, a blank IM id or a missing CallParam ends the page with the parameter-error
        // toast.
        if (chatUid == 0L || imId.isBlank() || callParam == null) {
            exitWithParamError()
            return
        }
        // A request id already cached as an event, or a call that has timed out, closes the page
        // quietly with no toast.
        if (CallEventManager.instance.isRequestIdCached(callParam.requestId) || callParam.hadTimeout()) {
            finish()
            FMLog.info(
                TAG,
                "call had cancel cname=${callParam.getCName()}, timeout=${callParam.hadTimeout()}"
            )
            return
        }
        // onDestroy() clears this account again, unless a newer call page has taken over by then.
        CallRuntime.setCallAccount(imId)

        this.chatUid = chatUid
        this.imId = imId
        this.mCallParam = callParam

        val videoEnable = pendingVideoEnable
        val hadCreated = pendingHadCreated
        needRemoteVideo = pendingNeedRemoteVideo
        operate = pendingOperate
        callType = pendingCallType
        roomSource = pendingSource
        chatUserInfo = pendingUserInfo

        FMLog.info(
            TAG,
            "initData operate=$operate, source=$roomSource, callType=$callType, userInfo=$chatUserInfo, videoEnable=$videoEnable, hadCreated=$hadCreated"
        )

        mViewModel.startObserving(callParam, operate, this.imId, callType, getFromPage())

        // 0 builds a video layout, secured against screen capture outside debug builds, and 1
        // builds an audio layout. Any other value leaves callLayout null, so the layout calls that
        // follow are skipped.
        when (callType) {
            0 -> {
                if (!AppContextHolder.isDebug()) {
                    // keep the video call out of screenshots and screen recordings
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                callLayout = VideoCallLayout(this)
            }

            1 -> {
                callLayout = AudioCallLayout(this)
            }
        }
        // A null or released engine aborts before any view is bound to the call.
        if (!initCallEngine()) {
            exitWithParamError()
            return
        }
        CallReportManager.setAnswered(videoEnable)
        vb.layoutMenu.setMenuType(operate, callType)
        callLayout?.apply {
            // The layout's view replaces the stub in the binding, then the layout starts the call
            // with the same values the activity now holds.
            ViewUtils.replaceViewStub(vb.callLayoutStub, view)
            startCall(
                this@CallingActivity.chatUid,
                this@CallingActivity.imId,
                this@CallingActivity.chatUserInfo,
                callParam,
                operate,
                videoEnable
            )
            vb.layoutMenu.setLocalVideoEnable(videoEnable)
            setCallLayoutListener(this@CallingActivity)
        }
        vb.layoutTop.setCallType(callType)

        vb.layoutConnecting.bindCallState(
            chatUid,
            this.imId,
            callParam,
            callType,
            operate
        )
        vb.layoutPrivilege.setCallInfo(chatUid, this.imId, callParam.getCName())
        vb.layoutAdBanner.setTrackingInfo(
            getFromPage(),
            this.imId,
            callParam.getCName()
        )
        // operate 0 either resumes an existing call (hadCreated) or starts connecting, then loads
        // privilege info and the call warning check. operate 1 waits for an answer when remote
        // video is needed and otherwise joins the room right away. Any other value starts neither
        // path.
        when (operate) {
            0 -> {
                if (hadCreated) {
                    resumeCall(videoEnable)
                } else {
                    onConnectingStart()
                }
                vb.layoutPrivilege.loadPrivilegeInfo()
                val callApi = Axis.getService(ICallApiService::class.java)
                callApi?.checkNeedShowCallWarnDialog(this, callParam)
            }

            1 -> {
                if (needRemoteVideo) {
                    onWaitingForAnswer()
                } else {
                    joinRoom()
                }
            }
        }
        serviceIntent = CallingService.start(this)
        // From here on, duration and remote-video changes in the engine data reach
        // callDurationUpdate() and remoteVideo().
        callEngine?.apply {
            getCallData()?.let {
                callDataObserver.bind(it)
            }
        }
        CallNoDisturbHelper.removeNoDisturb(imId)
        giftAnimLayout?.showError(getFromPage(), this.imId)
        // A local copy allows a smart cast. Without info passed in, it is loaded by IM id and
        // arrives through userInfoLiveData.
        val chatUserInfo = chatUserInfo
        if (chatUserInfo == null) {
            mViewModel.loadUserInfo(this.imId)
        } else {
            updateRemoteUserInfo(chatUserInfo)
        }
        giftPanelLayout?.sendGift(
            if (callType == 0) 4 else 8,
            chatUid,
            this.imId,
            "chat"
        )
        giftPanelLayout?.setImId(this.imId)
        // Uses request code 1014, so granting calls videoPermissionGranted(). The returned result
        // is not needed here.
        checkCallPermission(true)
        val payApi = Axis.getService(IPayApiService::class.java)
        if (payApi != null) {
            // The fragment gets the page label, the cname and the peer IM id as arguments, and is
            // added into the layoutPurchase container.
            payApi.getPurchaseFragment()?.let {
                purchaseFragment = it
                val fragment = it.getFragment()
                fragment.arguments = Bundle().apply {
                    putString("from", getFromPage())
                    putString("cname", mCallParam.getCName())
                    putString("target_imid", this@CallingActivity.imId)
                    putBoolean("finish_while_recharge_successful", false)
                }
                supportFragmentManager.beginTransaction().add(R.id.layoutPurchase, fragment)
                    .commit()
            }
        }
    }

    /**
     * Shared failure exit for bad hand-off data and for engine setup failure.
     */
    fun exitWithParamError() {
        FMLog.info(TAG, "exitWithParamErr")
        finish()
        ToastUtils.showToastRes(R.string.common_param_error)
    }

    fun onWaitingForAnswer() {
        // The flag stays true until onCallStart() and is reported to the floating window in the
        // meantime.
        waitingForAnswer = true
        callLayout?.setConnecting()
        ViewUtils.show(vb.layoutConnecting)
        callEngine?.waitForAnswer()
    }

    fun onConnectingStart() {
        // Shows the connecting overlay, hides the top bar and asks the engine to start the call;
        // the engine's callbacks then drive the next state.
        onConnecting()
        ViewUtils.hide(vb.layoutTop)
        callEngine?.startCall()
    }

    fun resumeCall(videoEnable: Boolean) {
        // For video calls the engine resumes only when local video is enabled. Then the remote
        // join and the call start are applied directly, without waiting for engine callbacks.
        if (callType == 0) {
            if (videoEnable) {
                callEngine?.resumeCall()
            }
        }
        onRemoteJoined(chatUid)
        // If the engine reports onCallStart() later, the callStarted guard turns it into a no-op.
        onCallStart()
    }

    override fun onFirstVideoDataReceived(uid: Long) {
        if (uid == chatUid) {
            callLayout?.onFirstVideoDataReceived(uid)
        }
    }

    override fun onRemoteLeave(uid: Long, state: Int) {
        FMLog.debug(TAG, "onRemoteLeave")
        // Shows the floating window's layout, if one is bound, before the page exits with type 1.
        floatServiceBinder?.instance?.showLayout()
        exitCall(1)
    }

    override fun onWaitingForAnswerTimeout() {
        exitCall(8)
    }

    /**
     * Records statistics event 10 and tells the engine to cancel the invite to the peer. The exit
     * type is left to the caller, so the overlay's cancel passes 7.
     */
    private fun cancelInvite(exitType: Int) {
        FMLog.debug(TAG, "cancelInvite")
        CallStatisticsManager.recordEventWithSource(
            10,
            callType, mCallParam.roomSource, mCallParam.originRoomSource, true
        )
        CallButtonTracker.trackConnectingCancel(operate, callType)
        callEngine?.cancelInvite(imId)
        exitCall(exitType)
    }

    override fun onRemoteCancelInvite(state: Long) {
        exitCall(13)
    }

    override fun onInviteFailed(code: Int, msg: String) {
        exitCall(5)
    }

    override fun onRemoteBusy() {
        exitCall(11)
    }

    override fun onCreateRoomFailed(code: Int, msg: String) {
        exitCall(5)
    }

    override fun onInviteTimeout() {
        exitCall(14)
    }

    override fun onRtcDisconnect(reason: Int) {
        FMLog.debug(TAG, "onDisconnect reason=$reason")
        // The layout is told the reason before the page closes with exit type 6.
        callLayout?.onDisconnect(reason)
        exitCall(6)
    }

    /**
     * While the local video is off, a video-off control message is signalled to the peer on each
     * join.
     */
    override fun onRemoteJoined(uid: Long) {
        FMLog.debug(TAG, "onUserJoined=对方进入房间${uid}")
        callLayout?.onRemoteJoin(uid)
        // Once the peer is in, the floating window's layout is hidden, if one is bound.
        floatServiceBinder?.instance?.hideLayout()
        callLayout?.let {
            if (!it.isVideoEnabled()) {
                sendSignallingControl(mCallParam)
                FMLog.debug(TAG, "cameraCallback")
            }
        }
    }

    fun sendSignallingControl(param: CallParam) {
        // Builds a type 3 control message with video off. If JSON conversion returns null, nothing
        // is sent.
        val infoJson = JsonConverter.toJson(CallControlMessage(type = 3, videoStatus = false)) ?: return
        val service = NIMClient.getService(SignallingService::class.java)
        // Addressed by the call's signalling channel id to the peer's account from chatUserInfo,
        // which may still be null when the user info has not loaded yet.
        service.sendControl(param.signalCid, chatUserInfo?.imAccId, infoJson)
    }

    fun onConnecting() {
        FMLog.debug(TAG, "onConnecting")
        callLayout?.setConnecting()
        ViewUtils.show(vb.layoutConnecting)
        ViewUtils.hide(vb.layoutTop)
        // Releases the floating window's layout, if a window is bound, while the page shows the
        // connecting state itself.
        floatServiceBinder?.instance?.releaseLayout()
    }

    /**
     * onCallStart() can be reached both from resumeCall() and from the engine. callStarted
     * makes every call after the first a no-op.
     */
    override fun onCallStart() {
        FMLog.info(TAG, "onCallStart $callStarted")
        if (callStarted) return
        waitingForAnswer = false
        callStarted = true
        // Once the call is live, a tap anywhere on the page toggles the bars;
        // setTopLayoutVisible() applies this only to video calls.
        vb.root.setOnClickListener(View.OnClickListener { view: View? ->
            val topLayout: View = vb.layoutTop
            // Visibility is flipped from the top bar's current state, so the menu, privilege view
            // and banner follow it.
            setTopLayoutVisible(!ViewUtils.isVisible(topLayout))
        })
        vb.layoutMenu.showMenu()
        vb.layoutConnecting.onCallStart()
        ViewUtils.hide(vb.layoutConnecting)
        stopCallSound()
        callLayout?.showVideo()
        ViewUtils.show(vb.layoutTop)
        mViewModel.loadAdBanners()
    }

    fun onJoining() {
        FMLog.debug(TAG, "onJoining")
        // Joining drops the connecting overlay but keeps the top bar visible while the layout
        // shows its joining state.
        ViewUtils.hide(vb.layoutConnecting)
        ViewUtils.show(vb.layoutTop)
        callLayout?.setJoining()
    }

    fun setTopLayoutVisible(visible: Boolean) {
        // Audio calls keep their bars fixed; only callType 0 hides and shows them.
        if (callType == 0) {
            ViewUtils.setVisible(vb.layoutTop, visible)
            ViewUtils.setVisible(vb.layoutMenu, visible)
            vb.layoutPrivilege.setShown(visible)
            ViewUtils.setVisible(vb.layoutAdBanner, visible)
        }
    }

    /**
     * Clears the in-call flag before the guard, so every call clears it. Only the first call stops
     * the sound, finishes the whole task and tries to bring the previous task forward.
     */
    fun exitCall(exitType: Int) {
        FMLog.info(TAG, "exit $exitType, exit=$exiting")
        CallRuntime.setInCallPage(false)
        if (exiting) {
            return
        }
        exiting = true
        stopCallSound()
        finishAndRemoveTask()
        popBottomActivity()
    }

    fun popBottomActivity() {
        // If show() has already marked a newer call page, no other task is brought forward over
        // it.
        if (CallRuntime.isInCallPage()) {
            return
        }
        val activity = ActivityStackManager.getActivityAt(0)
        FMLog.info(TAG, "popBottomActivity act=${activity?.javaClass?.simpleName}")
        // The bottom of the activity stack is brought to the front together with home, unless it
        // is missing or is itself a call page.
        if (activity == null || activity is CallingActivity) {
            return
        }
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
    }

    private fun selfRejectCall(disturb: Boolean) {
        // The do-not-disturb choice adds the peer to the no-disturb list. Statistics event 15 is
        // recorded with 2 for do-not-disturb and 1 for a plain reject.
        if (disturb) {
            CallNoDisturbHelper.addNoDisturb(imId)
            CallStatisticsManager.recordEvent(
                15,
                callType, mCallParam.roomSource, mCallParam.originRoomSource, 2, true
            )
        } else {
            CallStatisticsManager.recordEvent(
                15,
                callType, mCallParam.roomSource, mCallParam.originRoomSource, 1, true
            )
        }
        CallReportManager.finishReport("self_reject")
        callEngine?.rejectCall()
        exitCall(3)
    }

    override fun onRemoteReject() {
        FMLog.debug(TAG, "onReject")
        exitCall(2)
    }

    override fun onCameraSwitch() {
        callEngine?.switchCamera()
    }

    fun joinRoom() {
        FMLog.info(TAG, "joinRoom")
        // The joining UI is shown before the engine joins the channel; privilege info then loads
        // for the joined call.
        onJoining()
        callEngine?.joinChannel()
        vb.layoutPrivilege.loadPrivilegeInfo()
    }

    override fun onMenuVisibilityChanged(visible: Boolean) {
        vb.layoutPrivilege.setShown(visible)
    }

    override fun onGiftClick() {
        CallButtonTracker.trackGiftMenuClick(callType, operate)
        loadGiftList(chatUid, imId, lotterySend = false)
    }

    /**
     * Loads the gift list. The result arrives in giftListLiveData, which dismisses the loading state
     * and opens the gift panel.
     */
    private fun loadGiftList(
        uid: Long,
        imId: String,
        categoryId: Int? = null,
        giftId: Long? = null,
        giftPosition: Int = 0,
        lotterySend: Boolean
    ) {
        val scene = if (callType == 0) 4 else 8
        // Scene 4 for video and 8 otherwise. The loading state is cleared by whichever of
        // giftListLiveData or errorLiveData answers.
        showLoading()
        mViewModel.loadGiftList(
            scene,
            uid,
            imId,
            categoryId,
            giftId,
            giftPosition,
            lotterySend
        )
    }

    /**
     * Shows the gift animation view and asks for a lucky-gift lottery; luckyLiveData handles the
     * result.
     */
    fun sendGiftToRoom(giftInfo: GiftInfo) {
        showLoading()
        giftAnimLayout?.show()
        mViewModel.requestLuckyGift(chatUid, giftInfo)
    }

    /**
     * Reached from the top bar's hang-up button and from a LoginEvent of type 2. It reports the
     * leave, records statistics event 23, hangs up the engine and exits with type 4.
     */
    private fun selfLeaveRoom() {
        FMLog.debug(TAG, "selfLeaveRoom")
        CallButtonTracker.trackHangUpClick(operate, callType)
        CallReportManager.finishReport("self_leave")
        CallStatisticsManager.recordEventWithSource(
            23,
            callType, mCallParam.roomSource, mCallParam.originRoomSource, true
        )
        callEngine?.hangUp()
        exitCall(4)
    }

    override fun onBackIntercept(isFromGesture: Boolean): Boolean {
        return true
    }

    /**
     * Back only hides the menu; this method neither leaves nor ends the call.
     */
    override fun onBack() {
        ViewUtils.gone(vb.layoutMenu)
    }

    /**
     * Prepares the window to show over the lock screen and wake the device. API 27 and later use
     * setShowWhenLocked() and setTurnScreenOn(); older versions use the matching window flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears cached invite events and marks the page as active before any view work.
        CallEventManager.instance.clearInviteEventCache()
        CallRuntime.setInCallPage(true)
        if (ScreenManager.isScreenOff()) {
            ScreenManager.wakeUpScreen()
        }
        if (ScreenManager.isKeyguardLocked()) {
            getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        // 保持屏幕常亮
        getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The EventBus subscription lasts until onDestroy(), and EnterCallingPageEvent announces
        // the page to other subscribers.
        EventBus.getDefault().register(this)
        EventBus.getDefault().post(EnterCallingPageEvent())
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        FMLog.info(TAG, "onMultiWindowModeChanged $isInMultiWindowMode")
    }

    /**
     * Releases services, views and the engine. When exitCall() has already run and the in-call
     * flag is true again, a newer call page exists, so the shared call account, the flag and the
     * engine pool are left to that page.
     */
    override fun onDestroy() {
        val wasExiting = exiting
        exiting = true
        // After exitCall() the flag is only true again if a newer call page has been shown.
        val newerCallPage = wasExiting && CallRuntime.isInCallPage()
        // Clears the companion's pending fields.
        reset()
        serviceIntent?.let { CallingService.stop(this, it) }
        unbindFloatService()
        CallFinishRemindManager.INSTANCE.clear()
        if (!newerCallPage) {
            CallRuntime.setInCallPage(false)
            CallRuntime.setCallAccount(null)
        }
        callLayout?.onDestroy()
        stopCallSound()
        mCallMonitorManager.destroy()
        giftAnimLayout?.onDestroy()
        callEngine?.onDestroy()
        callEngine = null
        // Engines are cleared only when no newer call page may be using them.
        if (!newerCallPage) {
            CallEngineManager.instance.clearEngines()
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        callDataObserver.unbindAll()
        // CallEndEvent is posted only for a video call that actually started and is not continuing
        // in the floating window.
        if (callStarted && callType == 0 && !CallRuntime.isCallFloat()) {
            EventBus.getDefault().post(CallEndEvent(true))
        }
    }

    fun stopCallSound() {
        FMLog.info(TAG, "stopCallSound")
        CallSoundManager.stopPlaySound(false)
    }

    override fun onPause() {
        super.onPause()
        FMLog.debug(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        FMLog.debug(TAG, "onResume")
        // Returning to the page unbinds the floating window, so the call is shown here again.
        vb.layoutConnecting.onResume()
        unbindFloatService()
    }

    override fun onStop() {
        super.onStop()
        FMLog.debug(TAG, "onStop")
        vb.layoutConnecting.onStop()
        // Skipped when the page is exiting or a floating window is already bound.
        if (exiting || FloatCallWindowService.bound)
            return
        // An open permission dialog is dismissed instead of starting the float. Otherwise
        // startFloatService() runs with show=false, which does nothing when a permission is
        // missing.
        if (floatWindowDialog?.isShowing == true) {
            floatWindowDialog?.dismiss()
        } else if (backstageDialog?.isShowing == true) {
            backstageDialog?.dismiss()
        } else {
            startFloatService()
        }
    }

    @KvoMethodAnnotation(name = "call_duration", sourceClass = CallEngineData::class)
    fun callDurationUpdate(event: KvoEvent) {
        // newValue is cast to a nullable String; a null value leaves the status text unchanged.
        val time = event.newValue as String?
        time?.let {
            callLayout?.setStatusText(it)
            // The same duration text goes to the page's layout and to a bound floating window.
            floatServiceBinder?.instance?.updateStatus(it)
        }
    }

    @KvoMethodAnnotation(name = "remote_video", sourceClass = CallEngineData::class)
    fun remoteVideo(event: KvoEvent) {
        // A null value is ignored; otherwise both the layout and the floating window follow the
        // remote video state.
        val video = event.newValue as Boolean?
        video?.let {
            callLayout?.setRemoteVideoEnable(it)
            floatServiceBinder?.instance?.setNeedRemoteVideo(it)
        }
    }

    fun initCallEngine(): Boolean {
        // The engine is requested from CallEngineManager with this call's uid, IM id, call type
        // and CallParam. A missing or already released engine counts as failure, and the caller
        // then exits with a parameter error.
        val engine = CallEngineManager.instance.getOrCreateEngine(
            chatUid, imId, callType, mCallParam
        )
        if (engine == null || engine.isReleased()) {
            FMLog.info(TAG, "initCallEngine call engine is null or invalid ${engine?.isReleased()}")
            return false
        }
        // The activity becomes the engine's listener before the engine is stored, so callbacks
        // reach the overrides above.
        engine.setListener(this)
        callEngine = engine
        return true
    }

    /**
     * Moves the call into the floating window. show=true comes from an explicit request and
     * explains a missing permission with a dialog; show=false, from onStop(), gives up silently.
     */
    fun startFloatService(show: Boolean = false) {
        if (!OverlayPermissionUtil.check(this)) {
            if (show) {
                showFloatWindowPermissionDialog()
            }
            return
        }
        if (!BackstagePermissionChecker.isAllowed(this)) {
            if (show) {
                showBackstagePermissionDialog()
            }
            return
        }
        FMLog.info(TAG, "startVideoService $show, ${FloatCallWindowService.bound}")
        // Already bound means a floating window exists, so nothing more is done.
        if (FloatCallWindowService.bound) {
            return
        }
        if (serviceConnection == null) {
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    floatServiceBinder = service as FloatCallWindowService.LocalBinder
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    FMLog.debug(TAG, "VideoService onServiceDisconnected :$name")
                }
            }
        }
        val intent = Intent(this, FloatCallWindowService::class.java)
        intent.putExtra("uid", chatUid)
        intent.putExtra("chat_user_info", chatUserInfo)
        intent.putExtra("call_type", callType)
        // The extras give the service the call's current state: the peer, the call type, local
        // video, whether the call has started and whether it is waiting for an answer.
        intent.putExtra("key_need_remote_video", callLayout?.isVideoEnabled())
        intent.putExtra("key_is_call_start", callStarted)
        intent.putExtra("key_is_waiting_for_answer", waitingForAnswer)
        bindService(intent, serviceConnection!!, BIND_AUTO_CREATE)
        val activity = ActivityStackManager.getTopActivity()
        // Checks whether the top activity belongs to this task. On an explicit request the task
        // always goes to the back. From onStop(), it is moved back only when the top activity is
        // not in this task.
        val hadInBottomActivity = activity != null && activity.taskId == taskId
        if (show || !hadInBottomActivity) {
            moveTaskToBack(true)
        }
    }

    fun updateRemoteUserInfo(userInfo: UserInfo?) {
        // A null value changes nothing; otherwise the privilege view, the connecting overlay and
        // the call layout all get the info.
        if (userInfo != null) {
            vb.layoutPrivilege.setRemoteUserInfo(userInfo)
            vb.layoutConnecting.setUserInfo(userInfo)
            callLayout?.setChatUserInfo(userInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterFullCall(event: EnterFullCallEvent) {
        FMLog.debug(TAG, "EnterFullCallEvent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callingServiceState(event: CallingServiceEvent) {
        FMLog.debug(TAG, "CallingServiceEvent")
        // A CallingServiceEvent with bind false unbinds the floating window only when the top
        // activity is in this task.
        if (!event.bind) {
            val activity = ActivityStackManager.getTopActivity()
            if (activity != null && activity.taskId == taskId) {
                unbindFloatService()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notificationEvent(event: NotificationEvent) {
        FMLog.debug(TAG, "NotificationEvent")
        // A NotificationEvent starts the floating window as an explicit request, so missing
        // permissions are explained with a dialog.
        startFloatService(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftOffline(event: GiftOfflineEvent) {
        FMLog.debug(TAG, "GiftOfflineEvent")
        // Shows the gift panel's combo notice for the current peer.
        giftPanelLayout?.showComboNotice(chatUid, imId, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessful(event: RechargeSuccessEvent) {
        FMLog.debug(TAG, "onRechargeSuccessful")
        // Only recharge type 1 clears the finish reminders.
        if (event.type == 1) {
            CallFinishRemindManager.INSTANCE.dispatchClear()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.type == 2) {
            selfLeaveRoom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftEvent(event: ShowGiftEvent) {
        FMLog.debug(TAG, "onShowGiftEvent $event")
        // Opens the gift list as a lottery send, passing the event's gift id, sender uid and
        // selection into the category, gift and position slots.
        loadGiftList(chatUid, imId, event.giftId, event.senderUid, event.selected, true)
    }

    fun unbindFloatService() {
        // Unbinds only when the shared bound flag is set and this page holds a connection. It
        // refreshes the video canvas so the video draws on the page again, then clears the flag.
        if (FloatCallWindowService.bound) {
            if (serviceConnection != null) {
                unbindService(serviceConnection!!)
                callLayout?.refreshVideoCanvas()
                FloatCallWindowService.bound = false
            }
        }
    }

    /**
     * 通话权限检测
     */
    private fun checkCallPermission(isOutgoing: Boolean): Boolean {
        // Returns true when the permissions for this call type are already granted. Otherwise it
        // shows the permission dialog and returns false. Request code 1014 is used when isOutgoing
        // is true; 1015 is used otherwise, after key event 14 is recorded.
        if (!PermissionHelper.hasCallPermissions(callType)) {
            val requestCode: Int
            if (isOutgoing) {
                requestCode = 1014
            } else {
                CallStatisticsManager.recordKeyEvent(14, false)
                requestCode = 1015
            }
            CallPermissionDialog.show(
                this@CallingActivity,
                callType,
                requestCode
            )
            return false
        }
        return true
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // A denial for request code 1015 records key event 22. Permanent denials are then passed
        // to PermissionHelper with the same request code.
        if (requestCode == 1015) {
            CallStatisticsManager.recordKeyEvent(22, false)
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            PermissionHelper.isPermanentlyDenied(requestCode)
        }
    }

    @AfterPermissionGranted(1015)
    private fun acceptCallPermissionGranted() {
        videoPermissionGranted()
        FMLog.info(TAG, "acceptCallPermissionGranted")
        showLoading()
        mViewModel.checkBalance(chatUid, callType, mCallParam.roomSource, mCallParam.getCName())
    }

    @AfterPermissionGranted(1014)
    fun videoPermissionGranted() {
        if (callType == 0) {
            callEngine?.setVideoEnabled(true)
        }
    }
}

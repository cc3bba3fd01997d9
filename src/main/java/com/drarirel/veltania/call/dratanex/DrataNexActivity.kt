/*
 * Runs a fast call pairing screen where the user either starts pairing or starts waiting to be
 * paired, and ends up in a call. Taps go to the ViewModel, and its LiveData results switch the
 * buttons between idle and cancel states; EventBus events from the call layer either place an
 * outgoing call or open the calling page. Several pieces of state are shared across methods:
 * CallRuntime flags decide whether a flow is active, pairInfo caches the last server info used to
 * rebuild the idle layout, and animationFrame is fed by the SVGA step callback. The EventBus
 * registration lasts from onCreate to onDestroy, and onStop cancels any active flow.
 */
package com.drarirel.veltania.call.dratanex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.auth.AuthUtil
import app.call.pairdialog.DrataNexInstructionsDialog
import app.call.pairdialog.DrataNexMenuDialog
import app.call3.CallRuntime
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.keyboard.ResourceUtils
import app.permission.PermissionHelper
import app.router.Router
import app.ui.ext.loadImageWithCallback
import app.ui.ext.showHttpErrorStatus
import user.UserManager
import dimen.DimenUtil
import toast.ToastUtils
import views.ViewUtils
import statelayout.StateLayoutConfig
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import event.EnterCallingPageEvent
import call.session.CallStatus
import pairevent.CancelDrataNexEvent
import call.session.FastCallPairingEvent
import call.session.DrataNexEvent
import call.session.CallTag
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.permission.CallPermissionDialog
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.call.calling.CallingActivity
import com.drarirel.veltania.call.databinding.ActivityDrataNexBinding
import com.drarirel.veltania.call.dratanex.pojo.GetDrataNexInfoResp
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import dratanex.CallSoundManager
import dratanex.DrataNexViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen reachable through the router path below; its layout comes from viewBinding via
 * createAfConfigure rather than setContentView.
 */
@Route(path = "/call/drataNex")
class DrataNexActivity : BaseActivity() {

    /**
     * Inflated with no parent and handed to the base class as the content view, so the first
     * access happens in createAfConfigure.
     */
    private val viewBinding: ActivityDrataNexBinding by lazy {
        ActivityDrataNexBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * Activity-scoped ViewModel, so its LiveData observers in initListener are bound to this
     * activity's lifecycle.
     */
    private val viewModel: DrataNexViewModel by lazy {
        ViewModelProvider(this)[DrataNexViewModel::class.java]
    }

    /**
     * Last info from pairInfoLiveData; stays null until the first fetch succeeds, and readers fall
     * back to a hidden wait button, a hidden tag and status 1.
     */
    private var pairInfo: GetDrataNexInfoResp? = null
    /**
     * Built on first use in showStatusDialog and reused afterwards; statusLiveData pushes switch
     * changes into it while it exists.
     */
    private var pairStatusDialog: DrataNexMenuDialog? = null
    /**
     * Built once with the instructions text available at that moment, so later config changes do
     * not reach an existing dialog.
     */
    private var instructionsDialog: DrataNexInstructionsDialog? = null
    /**
     * One debounce timestamp shared by the cancel, wait and start buttons, so a cancel tap within
     * 1000 ms of a start tap is ignored too.
     */
    private var lastClickTime = 0L
    /**
     * Set when the calling page opens, and consumed by the next onResume to reload pair info.
     */
    private var pendingRefresh = false

    /**
     * SVGA 动画的当前帧号，初始为 62，播放过程中由回调更新。
     */
    private var animationFrame = 62

    /**
     * Sends the cancel to the ViewModel, then restores the idle UI; it runs whether or not a flow
     * is active, so callers never check first.
     */
    private fun resetPairing() {
        viewModel.cancelPair()
        stopPairingUi()
    }

    /**
     * 检查通话权限。
     *
     * @return 当权限已满足时返回 true，否则触发权限弹窗并返回 false。
     */
    private fun checkCallPermission(): Boolean {
        if (!PermissionHelper.hasCallPermissions(0)) {
            // Request code 1018 is the one handled in onPermissionsDenied.
            CallPermissionDialog.show(this, 0, 1018)
            return false
        }
        return true
    }

    /**
     * Uses the binding root as content with no status bar spacing and a transparent background.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = viewBinding.root).apply {
            statusBarSpace = false
            backgroundColor = ResourceUtils.getColor(R.color.transparent)
        }
    }

    /**
     * 根据本地音乐开关状态更新控制按钮。
     */
    private fun updateMusicIcon() {
        // Defaults to true when nothing is stored, so music starts enabled on first use.
        val isMusicEnabled = CommonDBCache.getBoolean(R.string.db_fast_call_pair_music, true)
        viewBinding.musicBtn.setImageResource(
            if (isMusicEnabled) {
                R.drawable.fast_call_pair_icon_music_on
            } else {
                R.drawable.fast_call_pair_icon_music_off
            }
        )
    }

    /**
     * The content is shown right away and the info fetch runs in the background; the observers
     * call hideLoading when results or errors arrive.
     */
    override fun onInitData() {
        showContent()
        viewModel.fetchPairInfo()

        viewBinding.ivAvatar.loadImageWithCallback(
            UserManager.getUserInfo()?.avatar,
            R.drawable.shape_user_avatar_default_bg
        )
        updateMusicIcon()
        showInstructionsIfAvailable()
    }

    /**
     * 处理 HTTP 错误响应。
     *
     * 错误码为 408 时打开支付页，随后统一提示错误，需要鉴权的错误码再弹出鉴权弹窗。
     */
    private fun handleHttpError(error: HttpErrorRsp?) {
        if (error?.code == 408) {
            Axis.getService(IPayApiService::class.java)?.toDiamondPurchaseActivity(this, "fast_call_pair", null, null)
        }
        showHttpErrorStatus(error)
        // A null error only gets the generic status display, because the auth check needs a code.
        error ?: return
        if (AuthUtil.INSTANCE.isAuthRequiredCode(error.code)) {
            // Falls back to the shared auth text when the server sends no message.
            val message = error.message ?: ResourceUtils.getString(R.string.common_user_auth_error_tips)
            AuthUtil.INSTANCE.showAuthDialog(this, "", message, error.code, null, null, null, true, null)
        }
    }

    /**
     * 进入匹配或等待匹配状态，显示取消按钮并隐藏对应入口按钮。
     */
    private fun showCancelPairingState(@StringRes textRes: Int) {
        // Used by both the start and wait paths; it hides both entry buttons and the tag, and
        // stopPairingUi reverses each of these steps.
        startPairingAnimation()
        ViewUtils.hide(viewBinding.layoutBtnStartPair)
        ViewUtils.hide(viewBinding.layoutBtnWaitPair)
        ViewUtils.show(viewBinding.tvBtnCancel)
        ViewUtils.hide(viewBinding.tvTag)
        viewBinding.tvBtnCancel.setText(textRes)
    }

    override fun initListener() {
        // With no pairing or waiting active, the dialog is skipped and the screen closes directly;
        // otherwise the dialog's confirm handler closes it.
        viewBinding.backBtn.setOnClickListener {
            if (!showCancelDialog(true)) {
                finish()
            }
        }

        viewBinding.musicBtn.setOnClickListener {
            // 音乐按钮只切换播放控制，不改变当前匹配流程。
            val isMusicEnabled = !CommonDBCache.getBoolean(R.string.db_fast_call_pair_music, true)
            // Stored before updateMusicIcon runs, because the icon reads the cached value rather
            // than the local variable.
            CommonDBCache.put(R.string.db_fast_call_pair_music, isMusicEnabled)
            updateMusicIcon()
            if (isMusicEnabled) {
                // Turning music on only starts sound while a pairing or waiting flow is active;
                // turning it off always stops it.
                if (CallRuntime.isFastCallPairing() || CallRuntime.isWaitingDrataNex()) {
                    CallSoundManager.instance.play()
                }
            } else {
                CallSoundManager.instance.stop()
            }
        }

        viewBinding.statusBtn.setOnClickListener {
            // A missing pairInfo triggers a refetch, but the dialog still opens at once with the
            // fallback status.
            if (pairInfo == null) {
                viewModel.fetchPairInfo()
            }
            showStatusDialog()
        }
        // The text labels forward to the icon buttons through performClick, so each pair shares
        // one handler.
        viewBinding.root.findViewById<View>(R.id.tvBack).setOnClickListener { viewBinding.backBtn.performClick() }
        viewBinding.root.findViewById<View>(R.id.tvSetting).setOnClickListener { viewBinding.statusBtn.performClick() }
        viewBinding.root.findViewById<View>(R.id.tvMusic).setOnClickListener { viewBinding.musicBtn.performClick() }

        viewBinding.tvBtnCancel.setOnClickListener {
            // Debounce example: if lastClickTime is 5000 ms, a tap at 5800 gives 800 < 1000 and is
            // dropped, while a tap at 6000 is accepted and becomes the new timestamp.
            if (System.currentTimeMillis() - lastClickTime < 1000L) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            resetPairing()
        }

        viewBinding.layoutBtnWaitPair.setOnClickListener {
            // The in-call check runs before the debounce, so the toast shows on every tap and the
            // timestamp is left unchanged.
            if (CallRuntime.isInCall()) {
                ToastUtils.showToastRes(R.string.in_call_tips)
                return@setOnClickListener
            }
            if (System.currentTimeMillis() - lastClickTime < 1000L) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // When permission is missing, the UI stays idle; onPermissionsGranted only logs, so
            // the user must tap again after granting.
            if (checkCallPermission()) {
                viewModel.startWaiting()
                // The cancel state is shown right after the request without waiting for a reply;
                // waitErrorLiveData reverts it on failure.
                showCancelPairingState(R.string.fast_call_pair_cancel_waiting)
            }
        }

        viewBinding.layoutBtnStartPair.setOnClickListener {
            if (CallRuntime.isInCall()) {
                ToastUtils.showToastRes(R.string.in_call_tips)
                return@setOnClickListener
            }
            if (System.currentTimeMillis() - lastClickTime < 1000L) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (checkCallPermission()) {
                viewModel.startPairing()
                showCancelPairingState(R.string.fast_call_pair_cancel_pairing)
            }
        }

        // Only error results revert the UI; the payload is cast to HttpErrorRsp and may be null.
        viewModel.pairErrorLiveData.observe(this) {
            if (it.isError()) {
                stopPairingUi()
                val error = it.data as HttpErrorRsp?
                handleHttpError(error)
            }
        }

        viewModel.waitErrorLiveData.observe(this) {
            if (it.isError()) {
                stopPairingUi()
                val error = it.data as HttpErrorRsp?
                handleHttpError(error)
            }
        }

        // Any emission here shows the tip and returns the buttons to idle.
        viewModel.pairingStartedLiveData.observe(this) {
            ToastUtils.showToastRes(R.string.fast_call_pair_pairing_timeout_tips)
            stopPairingUi()
        }

        viewModel.pairInfoLiveData.observe(this) {
            hideLoading()
            pairInfo = it
            // waitingPairBtnVisible 为 1 时显示等待按钮，否则退回单按钮居中布局。
            val layoutParams = viewBinding.layoutBtnStartPair.layoutParams as ViewGroup.MarginLayoutParams
            // Margins depend on the flag: 1 gives 10dp start and 23dp end next to the wait button,
            // anything else gives 50dp on both sides.
            if (it.waitingPairBtnVisible == 1) {
                ViewUtils.show(viewBinding.layoutBtnWaitPair)
                layoutParams.marginStart = DimenUtil.dp(10)
                layoutParams.marginEnd = DimenUtil.dp(23)
            } else {
                layoutParams.marginStart = DimenUtil.dp(50f)
                layoutParams.marginEnd = DimenUtil.dp(50f)
                ViewUtils.hide(viewBinding.layoutBtnWaitPair)
            }
            // Reassigning the params makes the margin changes take effect.
            viewBinding.layoutBtnStartPair.layoutParams = layoutParams

            // An empty or missing price hides the price label instead of showing blank text.
            if (it.startPairBtnPrice.isNullOrEmpty()) {
                ViewUtils.hide(viewBinding.tvPairPrice)
            } else {
                ViewUtils.show(viewBinding.tvPairPrice)
                viewBinding.tvPairPrice.text = it.startPairBtnPrice
            }

            if (it.startPairBtnTag.isNullOrEmpty()) {
                ViewUtils.hide(viewBinding.tvTag)
            } else {
                ViewUtils.show(viewBinding.tvTag)
                viewBinding.tvTag.text = it.startPairBtnTag
            }
        }

        // The new status goes into the cached info (skipped while pairInfo is null) and into the
        // open menu dialog's switch, so a reopened dialog starts from it.
        viewModel.statusLiveData.observe(this) {
            hideLoading()
            pairInfo?.status = it
            pairStatusDialog?.setSwitchState(it)
        }

        // Errors from calls without their own error stream, such as the fetch and the status
        // switch, land here.
        viewModel.error.observe(this) {
            hideLoading()
            handleHttpError(it)
        }
    }

    /**
     * Rebuilds the idle layout from pairInfo; with no info yet, the wait button and tag stay
     * hidden. It also stops any pairing sound.
     */
    private fun stopPairingUi() {
        FMLog.debug("DrataNexActivity", "onStopPairing")
        stopPairingAnimation()
        ViewUtils.show(viewBinding.layoutBtnStartPair)
        ViewUtils.setVisible(viewBinding.layoutBtnWaitPair, pairInfo?.waitingPairBtnVisible == 1)
        ViewUtils.setVisible(viewBinding.tvTag, !pairInfo?.startPairBtnTag.isNullOrEmpty())
        ViewUtils.hide(viewBinding.tvBtnCancel)
        CallSoundManager.instance.stop()
    }

    /**
     * Picks an SVGA asset from the user's gender flag and decodes it asynchronously; until
     * decoding completes, the image has no drawable.
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        super.onPrepare2(savedInstanceState)

        val parser: SVGAParser = SVGAParser.shareParser()
        val fileName = if(UserManager.getUserInfo()?.isFemale == true){
            "fast_call_pair_male.svga"
        }else{
            "fast_call_pair_female.svga"
        }
        parser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                viewBinding.svgaImage.setImageDrawable(drawable)
                // Stepping to frame 62 with play and then without play leaves that frame showing
                // as a still image.
                viewBinding.svgaImage.stepToFrame(62, true)
                viewBinding.svgaImage.stepToFrame(62, false)
            }

            override fun onError() {
            }

        })
        viewBinding.svgaImage.setCallback(object: SVGACallback {
            override fun onPause() {

            }

            override fun onFinished() {

            }

            override fun onRepeat() {

            }

            // Every played frame is recorded, so start and stop resume from wherever the animation
            // last was.
            override fun onStep(frame: Int, percentage: Double) {
                animationFrame = frame
            }
        })
    }

    /**
     * 根据当前发起匹配或等待匹配的状态展示取消确认弹窗。
     *
     * @param stopPairing 确认取消后是否关闭当前页面。
     * @param backPath 确认取消后交给路由处理的路径。
     * @return 当存在可取消的匹配流程并弹出确认框时返回 true。
     */
    private fun showCancelDialog(stopPairing: Boolean, backPath: String? = null): Boolean {
        // Both flags come from CallRuntime, and pairing wins the title when both are set.
        val isPairing = CallRuntime.isFastCallPairing()
        val isWaiting = CallRuntime.isWaitingDrataNex()
        FMLog.debug("DrataNexActivity", "showCancelDialog $isPairing, $isWaiting")
        // Returning false tells callers that nothing needed confirming, so they handle the exit
        // themselves.
        if (!isPairing && !isWaiting) {
            return false
        }
        val titleRes = if (isPairing) {
            R.string.fast_call_pair_cancel_pairing_dialog_title
        } else {
            R.string.fast_call_pair_cancel_waiting_dialog_title
        }
        CommonDialog(
            this@DrataNexActivity,
            CommonDialogConfig(
                titleRes = titleRes,
                positiveButtonRes = R.string.fast_call_pair_cancel_dialog_pos,
                negativeButtonRes = R.string.fast_call_pair_cancel_dialog_neg,
            ),
            object : CommonDialog.CommonListener {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    // On confirm, the flow is cancelled first, then the screen closes if
                    // requested, and then backPath goes to the router.
                    resetPairing()
                    if (stopPairing) {
                        finish()
                    }
                    Router.route(backPath)
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            "cancelDrataNexDialog"
        ).show()
        return true
    }

    /**
     * Back is intercepted only while a flow is active, because the dialog is shown only then.
     */
    override fun onBackIntercept(shouldExit: Boolean): Boolean {
        return showCancelDialog(true)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only logs the grant; the user's original tap is not replayed.
        val hasPermissions = PermissionHelper.hasCallPermissions(0)
        FMLog.info("DrataNexActivity", "onPermissionsGranted $hasPermissions, $perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.info("DrataNexActivity", "onPermissionsDenied $perms $requestCode")
        when (requestCode) {
            1018 -> {
                // Permanently denied permissions record the request time through PermissionHelper;
                // other denials show a toast.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    PermissionHelper.recordPermissionRequestTime(requestCode)
                } else {
                    ToastUtils.showToastRes(R.string.video_call_permission_miss_tips)
                }
            }
        }
    }

    /**
     * 展示快速匹配说明弹窗。
     *
     * @param manualTrigger 为 true 时说明为空不提示，展示后通知 ViewModel 记录；为 false 时说明为空会提示加载失败。
     */
    private fun showInstructions(manualTrigger: Boolean) {
        // The instructions text comes from the shared app config; literal backslash-n sequences
        // are turned into real line breaks when the dialog is built.
        val appConfig = Axis.getService(IMixApiService::class.java)?.getAppConfig()
        val instructions = appConfig?.drataNexInstructions
        if (instructions.isNullOrEmpty()) {
            if (!manualTrigger) {
                ToastUtils.showToastRes(R.string.common_failed_to_load_data)
            }
            return
        }
        if (instructionsDialog == null) {
            instructionsDialog = DrataNexInstructionsDialog(
                this,
                instructions.replace("\\n", "\n")
            )
        }
        instructionsDialog?.show()
        // Only the automatic path records the showing, so the ViewModel can decide later whether
        // to auto-show again.
        if (manualTrigger) {
            viewModel.markInstructionsDialogShown()
        }
    }

    /**
     * 展示快速匹配设置弹窗，切换开关后交给 ViewModel 更新状态。
     */
    private fun showStatusDialog() {
        // Toggling the switch shows content and asks the ViewModel to save the status; the result
        // returns through statusLiveData or error.
        if (pairStatusDialog == null) {
            pairStatusDialog = DrataNexMenuDialog(
                activity = this,
                listener = object : DrataNexMenuDialog.MenuListener {
                    override fun onSwitchChanged(dialog: DrataNexMenuDialog, isOn: Boolean) {
                        showContent()
                        viewModel.setDrataNexStatus(isOn)
                    }

                    override fun onConfirm(dialog: DrataNexMenuDialog) {
                        showInstructions(false)
                    }
                }
            )
        }
        // Opens with status 1 when the info or its status is missing.
        pairStatusDialog?.showWithState(pairInfo?.status ?: 1)
    }

    /**
     * 从记录帧往后两帧开始播放匹配动画。
     */
    private fun startPairingAnimation() {
        // Example: with animationFrame at 62, playback starts from frame 64.
        viewBinding.svgaImage.stepToFrame(animationFrame + 2, true)
    }

    /**
     * 将匹配动画停在记录的帧上。
     */
    private fun stopPairingAnimation() {
        viewBinding.svgaImage.stepToFrame(animationFrame, false)
    }

    /**
     * 由 ViewModel 判断是否需要，需要时自动展示说明弹窗。
     */
    private fun showInstructionsIfAvailable() {
        // The decision whether to show belongs entirely to the ViewModel.
        val shouldShow = viewModel.shouldShowInstructionsDialog()
        if (shouldShow) {
            showInstructions(true)
        }
    }

    /**
     * Cancel requests from elsewhere in the app reset the flow and the idle UI here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelDrataNexEvent(event: CancelDrataNexEvent) {
        FMLog.info("DrataNexActivity", "onCancelDrataNexEvent")
        resetPairing()
        resetPairing()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events still arrive while the screen
        // is stopped; the screen is kept on while it is shown.
        EventBus.getDefault().register(this)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Clears both runtime flags so other code no longer sees a flow once this screen is gone.
        CallRuntime.setFastCallPairing(false)
        CallRuntime.setWaitingDrataNex(false)
        viewBinding.svgaImage.stopAnimation()
        instructionsDialog?.dismiss()
        pairStatusDialog?.dismiss()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterCallingPageEvent(enterCallingPageEvent: EnterCallingPageEvent) {
        FMLog.info("DrataNexActivity", "onEnterCallingPageEvent")
        // Marks the info for a reload when the user returns from the calling page.
        pendingRefresh = true
        resetPairing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCallEvent(event: CallStatus) {
        val status = event.status
        // Only status values 0 and 1 reset the flow; other values are ignored.
        if (status == 0 || status == 1) {
            resetPairing()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDrataNex(event: DrataNexEvent) {
        FMLog.info("DrataNexActivity", "onReceiveDrataNex ${event.data}, waiting=${CallRuntime.isWaitingDrataNex()}")
        // Matches are ignored unless waiting is active, and the reset runs before the outgoing
        // call is created.
        if (!CallRuntime.isWaitingDrataNex()) {
            return
        }
        resetPairing()
        // Remote ids come from the event, and the other fields are fixed values passed as they
        // stand.
        val params = CreateOrAnswerCallParam(
            from = "fast_call_pair",
            remoteUid = event.data.uid,
            remoteImId = event.data.imAccId,
            callType = 0,
            roomSource = 5,
            operateType = 0
        )
        Axis.getService(ICallApiService::class.java)?.createCall(this, params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDrataNexCall(event: FastCallPairingEvent) {
        FMLog.info("DrataNexActivity", "onReceiveDrataNexCall ${event.data}, pairing=${CallRuntime.isFastCallPairing()}")
        // Incoming pairing calls are ignored unless pairing is active.
        if (!CallRuntime.isFastCallPairing()) {
            return
        }
        resetPairing()
        // Opens the calling page with the call type, user info and room source from the event.
        CallingActivity.show(
            this,
            1,
            event.data.callType,
            event.data.userInfo.uid,
            event.data.userInfo.imAccId,
            event.data.userInfo,
            event.data.roomSource,
            event.data
        )
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the fetch, so each calling-page visit causes one reload.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.fetchPairInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCancelDrataNexDialogEvent(event: CallTag) {
        FMLog.info("DrataNexActivity", "onShowCancelDrataNexDialogEvent ${event.value}")
        // The event value becomes the route path used after the user confirms.
        showCancelDialog(true, event.value)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground cancels any active flow, so a returning user sees the idle
        // buttons.
        resetPairing()
    }

    companion object {
    }
}

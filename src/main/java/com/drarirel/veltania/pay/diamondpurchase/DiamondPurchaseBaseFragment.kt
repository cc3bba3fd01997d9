package com.drarirel.veltania.pay.diamondpurchase

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthUtil
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.CommonStatusDialog
import app.dialog2.CommonStatusDialogConfig
import app.keyboard.ResourceUtils
import app.pay.channel.MenuEntry
import app.pay.channel.PayChannelSelectDialog
import app.pay2.ThirdPayResponse
import app.pay3.PayFailedDialog
import app.pay4.PayResultDialogData
import app.response.CommonResponse2
import app.ui.ext.showHttpErrorStatus
import app.wechat.WeChatHelper
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.PayChannelInfo
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.BaseFragment
import com.dorrolia.framework.core.fragment.LazyFragment
import miniprogram.MiniProgramExtMsg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.RalreVanCallback
import pay.PayChannelListResp
import event.RechargeSuccessEvent
import toast.ToastUtils
import statelayout.StateLayoutConfig

/**
 * Hosts the diamond purchase flow: goods selection, pay channel choice, auth gate, the pay call
 * and the result dialogs. Subclasses adjust popup cancelability, the container view and
 * finish-on-dismiss.
 */
open class DiamondPurchaseBaseFragment : LazyFragment(), RalreVanCallback {

    companion object {
        private const val TAG = "DiamondPurchaseBaseFragment"
    }

    /**
     * Scoped to the activity, so the host activity and this fragment share one instance and one
     * set of LiveData.
     */
    private val mViewModel: DiamondPurchaseViewModel by lazy {
        ViewModelProvider(requireActivity())[DiamondPurchaseViewModel::class.java]
    }
    protected val viewModel: DiamondPurchaseViewModel get() = mViewModel
    var from = ""
        private set
    var cname = ""
        private set
    var targetImId = ""
        private set
    private var finishWhileRechargeSuccessful: Boolean = true
    /**
     * Calls get shorter feedback: no auth gate, no "paid?" confirm dialog and no failure dialog,
     * only toasts or a finish.
     */
    private fun isCallSource() = from == "video_call" || from == "audio_call"
    open fun isThirdPayResultDialogShown(): Boolean = false
    /**
     * Holds the channel list while the user is on the auth page, so it can be shown again
     * afterwards. It is cleared once shown.
     */
    private var pendingResult: CommonResponse2<DiamondGoods, PayChannelListResp>? = null
    override fun getFragment(): BaseFragment = this

    open fun isPopupCancelable() = false

    /**
     * Created once and reused. The delayed runnable is posted to and removed from this same view,
     * so replacing it would leave a callback that is never cancelled.
     */
    open fun ensureContainerView(): View {
        if (containerView == null) {
            containerView = FrameLayout(requireContext())
        }
        return containerView!!
    }

    private var containerView: View? = null

    override fun createConfigure(): StateLayoutConfig {
        val stateConfig = StateLayoutConfig(contentView = ensureContainerView())
        return stateConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. The @Subscribe methods receive nothing outside
        // that window.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        from = arguments?.getString("from") ?: ""
        cname = arguments?.getString("cname") ?: ""
        targetImId = arguments?.getString("target_imid") ?: ""
        // Defaults to true when the argument or the whole arguments bundle is missing.
        finishWhileRechargeSuccessful = arguments?.getBoolean("finish_while_recharge_successful",true)?:true
        FMLog.debug(TAG, "onCreateView from=$from, imId=$targetImId, cname=$cname, FinishWhileRechargeSuccessful=$finishWhileRechargeSuccessful")
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops a pending channel re-show, which would otherwise call requireActivity() after the
        // fragment is gone.
        containerView?.removeCallbacks(pendingResultRunnable)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an external pay app, so a finished order
        // is picked up there.
        mViewModel.startOrderCheck()
    }

    override fun showLoading() {
        (activity as? BaseActivity)?.loadingLayout?.show()
    }

    override fun hideLoading() {
        (activity as? BaseActivity)?.loadingLayout?.hide()
    }

    /**
     * Only wires observers. Each pay step below calls showLoading() and relies on one of these
     * callbacks to hide it.
     */
    override fun loadData() {
        observeViewModel()
    }

    open fun observeViewModel() {
        mViewModel.goodsPayChannel.observe(this) {
            onGoodsPayChannelResult(it)
        }
        mViewModel.error.observe(this) {
            onOrderError(it)
        }
        mViewModel.dialog.observe(this) {
            onDialogConfig(it)
        }
        mViewModel.payUnified.observe(this) {
            onPayUnifiedResult(it)
        }

        mViewModel.payResult.observe(this) {
            onPayStatusResult(it)
        }
    }

    private fun onGoodsPayChannelResult(resp: CommonResponse2<DiamondGoods, PayChannelListResp>) {
        hideLoading()
        handlePayAuth(resp)
    }

    private fun onOrderError(rsp: HttpErrorRsp?) {
        hideLoading()
        // Only code 10001 gets the dialog with a customer service button. Any other error,
        // including a null rsp, goes to the generic error status.
        if (rsp?.code == 10001) {
            showPayFailedDialog(rsp.message ?: "")
        } else {
            showHttpErrorStatus(rsp)
        }
    }


    private fun onDialogConfig(dialogConfig: CommonStatusDialogConfig) {
        hideLoading()
        val listener = object : CommonStatusDialog.StatusListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
            }
        }
        CommonStatusDialog(requireActivity(), dialogConfig, listener, "DialogResult").show()
    }

    private fun onPayUnifiedResult(result: PayUnifiedRespV2) {
        hideLoading()
        if (isCallSource()) {
            ToastUtils.showToast("充值失败")
        } else {
            showConfirmPayDialog(result)
        }
    }

    private fun onPayStatusResult(result: PayResultDialogData) {
        hideLoading()
        // 0 means the payment went through
        if (result.result == 0) {
            EventBus.getDefault().post(RechargeSuccessEvent())
            if (isCallSource()) {
                // The activity is finished first, and the toast is still shown after it.
                if (finishWhileRechargeSuccessful) {
                    activity?.finish()
                }
                ToastUtils.showToast("充值成功", gravity = Gravity.CENTER, yOffset = 0)
            } else {
                // finishAfterDismiss comes from isThirdPayResultDialogShown(), which is false
                // unless a subclass overrides it.
                showThirdPayResult(result, isThirdPayResultDialogShown())
            }
        } else {
            // A failure with a trade number shows PayFailedDialog, except for calls. Without a
            // trade number it is only logged.
            if (result.tradeNo != null) {
                if (!isCallSource()) {
                    showToastDialog(result.tradeNo!!)
                }
            } else {
                FMLog.error(TAG, "pay result, trade no is null")
            }
        }
    }


    override fun onDiamondGoodsSelected(goods: DiamondGoods) {
        showLoading()
        mViewModel.fetchPayChannels(goods)
    }

    private fun showPayFailedDialog(msg: String) {
        val config = CommonDialogConfig(
            title = ResourceUtils.getString(R.string.common_kind_tips),
            message = msg,
            negativeButton = ResourceUtils.getString(R.string.common_close),
            positiveButton = ResourceUtils.getString(R.string.contact_customer_service),
            cancelable = false
        )

        val listener = object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                Axis.getService(IMeApiService::class.java)
                    ?.toCustomerService(requireActivity())
            }
        }

        CommonDialog(requireActivity(), config, listener, "PayChannelFailedDialog").show()
    }

    private fun startPay(diamondGoods: DiamondGoods, it: PayChannelInfo) {
        // WeChat based channels need the WeChat app
        if (it.channelType == 1 || it.channelType == 7 ||
            it.ext?.payChannel == 1 || it.ext?.payChannel == 7
        ) {
            // Returns before showLoading(), so no spinner is left up when WeChat is missing.
            if (!WeChatHelper.INSTANCE.isWeChatInstalled()) {
                FMLog.error(TAG, "WX App is not Installed")
                ToastUtils.showToastRes(R.string.we_chat_uninstall_tips)
                return
            }
        }
        showLoading()
        mViewModel.payUnifiedOrder(requireActivity(), diamondGoods, it, from, targetImId, cname)
    }

    private fun showPayChannels(
        diamondGoods: DiamondGoods,
        channels: List<PayChannelInfo>
    ) {
        val selectListener = PayChannelSelectListener(channels, this, diamondGoods)
        PayChannelSelectDialog(
            requireActivity(),
            channels.map {
                MenuEntry(
                    it.channelId.toString(),
                    it.title,
                    it.icon,
                    it.activityTips
                )
            },
            selectListener
        ).show()
    }

    private fun showConfirmPayDialog(payUnified: PayUnifiedRespV2) {
        val color = ResourceUtils.getColor(R.color.dialog_btn_normal_color)
        // Labels are reversed against the button roles: positiveBtn reads "not paid" and
        // negativeBtn reads "paid". Keep the listener branches in step with this.
        val config = CommonDialogConfig(
            message = "是否已完成支付?",
            positiveButton = "未支付",
            negativeButton = "已支付",
            positiveButtonColor = color,
        )

        val listener = object : CommonDialog.CommonListener {
            // the user says the payment is done, so query the order
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
                activity?.let {
                    // Only a DiamondPurchaseBaseActivity host can query the order. Under any other
                    // host, "paid" just closes the dialog.
                    if (it is DiamondPurchaseBaseActivity) {
                        it.startOrderQuery(payUnified)
                    }
                }
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showToastDialog(payUnified.data.tradeNo!!)
            }
        }

        CommonDialog(requireActivity(), config, listener, "confirmPayResult").show()
    }

    private fun handlePayAuth(it: CommonResponse2<DiamondGoods, PayChannelListResp>) {
        val auth = it.data2.auth
        if (auth != null) {
            // An auth-required code for a call source is ignored, and the channels are shown
            // directly.
            if (AuthUtil.isAuthRequiredCode(auth.code) && !isCallSource()) {
                pendingResult = it
                val listener = object : AuthUtil.AuthDialogInterceptor {
                    override fun onConfirmClick(dialog: Dialog): Boolean {
                        dialog.dismiss()
                        Axis.getService(IMeApiService::class.java)
                            ?.toAuth(requireActivity(), auth.code)

                        // show the kept channel list again shortly after opening the auth page
                        containerView?.postDelayed(pendingResultRunnable, 1000)
                        return true
                    }

                    override fun onCancelClick(dialog: Dialog): Boolean {
                        // Cancelling auth still lets the user choose a channel.
                        showPayChannels(it.data1, it.data2.channelList)
                        return false
                    }
                }
                AuthUtil.showAuthDialog(
                    requireActivity(),
                    auth.title ?: "",
                    auth.message ?: "",
                    auth.code,
                    interceptor = listener
                )
                return
            }
        }
        showPayChannels(it.data1, it.data2.channelList)
    }

    /**
     * Shows the list at most once per stored result, because it is cleared right after.
     */
    private fun dispatchPendingResult() {
        pendingResult?.let {
            showPayChannels(it.data1, it.data2.channelList)
            pendingResult = null
        }
    }

    private val pendingResultRunnable =
        Runnable { dispatchPendingResult() }
    /**
     * The dialog reports the channel as a string id, so it is matched back to
     * channelId.toString(), the same form used to build the MenuEntry ids.
     */
    class PayChannelSelectListener(
        val channels: List<PayChannelInfo>,
        val fragment: DiamondPurchaseBaseFragment,
        val diamondGoods: DiamondGoods,
    ) : PayChannelSelectDialog.OnChannelSelectListener {
        override fun onChannelSelected(
            dialog: Dialog,
            id: String,
        ) {
            dialog.dismiss()
            // An id with no matching channel closes the dialog and does nothing more.
            val channelInfo = channels.firstOrNull { it.channelId.toString() == id } ?: return
            fragment.startPay(diamondGoods, channelInfo)
        }
    }

    private fun showToastDialog(tradeNo: String) {
        PayFailedDialog(requireContext(), tradeNo).show()
    }

    private fun showThirdPayResult(result: PayResultDialogData, finishAfterDismiss: Boolean) {
        // The single button takes result.positiveBtn as its label. The listener reacts in
        // onPositive.
        val config = CommonStatusDialogConfig(
            title = result.mainTitle,
            message = result.title,
            positiveButton = result.positiveBtn,
            dialogIcon = R.drawable.common_status_dialog_icon_success,
            cancelable = false,
            canceledOnTouchOutside = false,
            messageGravity = Gravity.CENTER,
        )

        val listener = ThirdPayResultListener(result, finishAfterDismiss, this)
        CommonStatusDialog(requireActivity(), config, listener, "ThirdPayResultDialog").show()
    }

    class ThirdPayResultListener(
        val result: PayResultDialogData,
        val finishAfterDismiss: Boolean,
        val fragment: DiamondPurchaseBaseFragment
    ) : CommonStatusDialog.StatusListener {
        override fun onNegative(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositive(dialog: Dialog) {
            dialog.dismiss()
            // Finishes only when the payment succeeded and finishing after dismiss was requested.
            if (result.result == 0 && finishAfterDismiss) {
                fragment.requireActivity().finish()
            }
        }

    }

    /**
     * Delivered on the main thread, so the ViewModel is driven from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: ThirdPayResponse) {
        FMLog.debug(
            TAG,
            "wechatPayResp errCode:${resp.wxResp?.errCode}; msg:${resp.wxResp?.errStr}"
        )
        mViewModel.onPayResultResp(resp)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun miniProgramExtMsg(resp: MiniProgramExtMsg) {
        FMLog.debug(TAG, "miniProgramExtMsg resp=${resp.extMsg}")
        mViewModel.handleRechargeResult(resp.extMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeSuccessEvent) {

    }
}

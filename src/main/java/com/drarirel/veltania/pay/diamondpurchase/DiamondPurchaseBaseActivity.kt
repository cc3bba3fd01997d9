/*
 * Base screen for buying diamonds. It hosts a DiamondPurchaseFragment and passes goods and
 * recharge events between that fragment and a bottom layout supplied by a subclass. It tracks the
 * diamond balance through a KVO binding. After a payment starts, startOrderQuery runs a
 * nine-second countdown toast that polls PayViewModel. The order LiveData observed in initListener
 * ends the countdown and shows a success dialog, while reaching zero shows a failure dialog.
 * EventBus is registered in onCreate and unregistered in onDestroy, which also stops the countdown
 * and releases the KVO binding.
 */
package com.drarirel.veltania.pay.diamondpurchase

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.api.UserCashData
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseBottomLayout
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseToastLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity

import com.dorrolia.baseutil.event.kvo.KvoEvent

import app.router.Router

import com.dorrolia.baseutil.event.kvo.KvoObserver

import app.system.NumberFormatUtil

import views.ViewUtils

import org.greenrobot.eventbus.ThreadMode

import app.pay3.PayActionListener
import app.pay3.PayViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.CommonStatusDialog
import app.dialog2.CommonStatusDialogConfig

import event.CloseDiamondPurchaseActivityEvent
import event.RechargeSuccessEvent

import app.keyboard.ResourceUtils

import goods.PointsDiamondGoods

abstract class DiamondPurchaseBaseActivity : BaseActivity(), PayActionListener {

    companion object {
        private const val TAG = "DiamondPurchaseBaseActivity"
    }

    override val pageName: String
        get() = "diamond_purchase"

    @JvmField
    @Autowired(name = "from")
    var from = ""

    @JvmField
    @Autowired(name = "target_imid")
    var targetImId: String? = null

    @JvmField
    @Autowired(name = "cname")
    var cname: String? = null

    private var fragment: DiamondPurchaseFragment? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    private val cashHelper = KvoObserver(this)

    /**
     * Invoked through the KVO binding when kvo_diamond changes on UserCashData; a null new value
     * is formatted and shown as 0.
     */
    @KvoMethodAnnotation(name = "kvo_diamond", sourceClass = UserCashData::class)
    private fun updateDiamond(event: KvoEvent) {
        val diamond = event.getNewValue() as Float? ?: 0f
        onDiamondChanged(NumberFormatUtil.formatNumber(diamond))
    }

    /**
     * Hook for subclasses to display the formatted balance; it does nothing here.
     */
    protected open fun onDiamondChanged(diamond: String) {
    }

    /**
     * Binds the observer to the cash data object, then asks the service for fresh cash data; if
     * the service is missing, neither step runs.
     */
    override fun onInitData() {
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let {
            cashHelper.bind(it)
        }
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
    }

    override fun initListener() {
        // Each paid order emitted by the view model stops the countdown and shows the success
        // dialog.
        viewModel.getOrder().observe(this) {
            onOrderPaid(it)
        }
    }

    /**
     * Seconds left in the order query; startOrderQuery sets it and countdownTask decrements it.
     */
    private var countdown = 0

    /**
     * Reposts itself every second while countdown stays above zero. Example: starting at 9, the
     * runs show 8 down to 1 and re-query the order at 6 and 3. The run that reaches 0 cancels the
     * check, hides the toast and shows the failure dialog.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            countdown--
            if (countdown <= 0) {
                viewModel.cancelCheck()

                hideToast()

                showCheckOrderFailedDialog()
            } else {
                if (countdown == 6 || countdown == 3) {
                    //6s, 3s, 重查一次支付订单接口
                    viewModel.retryCheck()
                }
                showToast("正在帮您查询订单，请稍后(${countdown})")
                FMTaskExecutor.getInstanceLazy().postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Removing the pending task keeps the failure dialog from appearing after a success.
     */
    private fun onOrderPaid(order: PayUnifiedRespV2) {
        this.hideToast()

        FMTaskExecutor.getInstanceLazy().removeTask(countdownTask)
        showPaySuccessDialog(order)
    }

    /**
     * Hands the routed extras and the dialog-mode flag to the fragment, and registers this
     * activity as its listener before adding it to layoutContent.
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        val args = Bundle()
        args.putBoolean("purchase_dialog", isPurchaseDialog())
        args.putString("from", from)
        args.putString("target_imid", targetImId)
        args.putString("cname", cname)
        fragment = DiamondPurchaseFragment().apply {
            listener = this@DiamondPurchaseBaseActivity
            arguments = args
        }
        supportFragmentManager.beginTransaction().add(R.id.layoutContent, fragment!!).commit()
    }

    abstract fun isPurchaseDialog(): Boolean

    abstract fun getContentView(): View?

    abstract fun getBottomLayout(): DiamondPurchaseBottomLayout?

    abstract fun getToastLayout(): DiamondPurchaseToastLayout

    /**
     * Subclasses return true to finish when CloseDiamondPurchaseActivityEvent arrives.
     */
    protected open fun isFinishOnClose() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.debug(TAG, "onCreate from=${from}, imId=${targetImId}")
        EventBus.getDefault().register(this)
        setupBottomLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FMTaskExecutor.getInstanceLazy().removeTask(countdownTask)
        cashHelper.release()
    }

    /**
     * Only from and targetImId are refreshed from the new intent; a missing from falls back to
     * empty.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            from = intent.getStringExtra("from") ?: ""
            targetImId = intent.getStringExtra("target_imid")
            FMLog.debug(TAG, "onNewIntent from=${from}, imId=${targetImId}")
        }
    }

    /**
     * Forwarded to the bottom layout when the subclass provides one, and ignored otherwise.
     */
    override fun onGoodsSelected(goods: DiamondGoods?) {
        val bottomLayout = getBottomLayout()
        if (bottomLayout != null) {
            bottomLayout.onGoodsSelected(goods)
            return
        }
    }

    override fun onPayResult(goods: PointsDiamondGoods) {
        val bottomLayout = getBottomLayout()
        if (bottomLayout != null) {
            bottomLayout.onPayResult(goods)
            return
        }
    }

    protected fun hideToast() {
        ViewUtils.gone(getToastLayout())
    }

    /**
     * Resets the bottom layout to button 0 and routes recharge clicks to the fragment; a click
     * made while fragment is still null is dropped.
     */
    protected fun setupBottomLayout() {
        getBottomLayout()?.switchButton(0)
        getBottomLayout()?.setButtonClickCallbacks(
            {
                fragment?.onRechargeClicked(it)
            }
        ) {
        }
    }

    /**
     * Shown when the countdown runs out; the positive button dismisses the dialog and routes to
     * customer service.
     */
    private fun showCheckOrderFailedDialog() {
        CommonDialog(
            this@DiamondPurchaseBaseActivity,
            CommonDialogConfig(
                title = "温馨提示",
                message = "暂未查询到成功支付的订单，如有疑问，可联系客服咨询。",
                negativeButton = "关闭",
                positiveButton = "联系客服"
            ),
            object : CommonDialog.CommonListener {
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    Router.route("/setting/customerService")
                }
            },
            "CheckOrderFailedDialog"
        ).show()
    }

    protected fun showToast(text: String) {
        ViewUtils.visible(getToastLayout())
        getToastLayout().showTips(text)
    }

    /**
     * Refreshes the balance and posts RechargeSuccessEvent before showing the dialog. The message
     * uses the order's success text as HTML, or a default when that text is null. Confirming
     * finishes the activity only in dialog mode.
     */
    protected fun showPaySuccessDialog(order: PayUnifiedRespV2) {
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
        EventBus.getDefault().post(RechargeSuccessEvent())
        CommonStatusDialog(
            this@DiamondPurchaseBaseActivity,
            CommonStatusDialogConfig(
                title = ResourceUtils.getString(R.string.pay_recharge_success),
                message = order.ext.successMessage ?: "充值成功",
                dialogIcon = R.drawable.common_status_dialog_icon_success,
                positiveButton = ResourceUtils.getString(R.string.common_get_it),
                messageGravity = android.view.Gravity.CENTER,
                messageHtmlStyle = true
            ),
            object : CommonStatusDialog.StatusListener {
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    if (isPurchaseDialog()) {
                        finish()
                    }
                }
            },
            "ThirdPayResultDialog"
        ).show()
    }

    /**
     * Called after a payment is launched. It resets countdown to 9, starts the view model's
     * payment check and shows the first toast, and the first tick follows one second later.
     */
    fun startOrderQuery(order: PayUnifiedRespV2) {
        countdown = 9
        viewModel.startPayment(order)
        showToast("正在帮您查询订单，请稍后(${countdown})")
        FMTaskExecutor.getInstanceLazy().postDelayed(countdownTask, 1000L)
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: CloseDiamondPurchaseActivityEvent) {
        FMLog.info(TAG, "CloseDiamondPurchaseActivityEvent")
        if (isFinishOnClose()) {
            finish()
        }
    }

    /**
     * Sets the height on the content view's existing layout params; nothing happens if there is no
     * view or no params.
     */
    open fun setContentHeight(height: Int) {
        getContentView()?.layoutParams?.height = height
    }
}

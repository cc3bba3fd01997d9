/*
 * Shows a list of point-exchange goods and runs a points withdraw flow through
 * BrisaRexWithdrawViewModel. loadData attaches the adapter, starts the goods fetch and binds the
 * observers that drive the rest. Tapping confirm triggers an auth check; the authStatus observer
 * checks the cached points balance and opens a confirm dialog. WithdrawConfirmListener then either
 * withdraws directly or opens a channel picker, and withdrawResult refreshes the list and shows a
 * success dialog. The selected item lives in goodsAdapter.selectedGoods, which the item click, the
 * goodsList observer and the confirm path all share.
 */
package com.drarirel.veltania.pay.brisarex

import android.app.Dialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthUtil
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.CommonStatusDialog
import app.dialog2.CommonStatusDialogConfig
import app.http.ApiUrls
import app.keyboard.ResourceUtils
import app.pay.channel.MenuEntry
import app.pay.channel.PayChannelSelectDialog
import app.points.BrisaRexWithdrawViewModel
import app.router.Router
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.databinding.FragmentBrisaRexBinding
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoods
import com.drarirel.veltania.pay.brisarex.protocol.PointsWithdrawResp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import views.ViewUtils
import brisarex.PointsGoodsAdapter
import dimen.DimenUtil
import display.ScreenUtils
import statistics.StatisticsUtil
import toast.ToastUtils
import statelayout.StateLayoutConfig
import kotlin.math.ceil

class BrisaRexFragment : LazyFragment() {

    private var helpText: SpannableStringBuilder? = null

    /**
     * Inflated lazily with no parent view, so the first access creates the view and the same
     * instance is kept for the life of this fragment object.
     */
    val binding: FragmentBrisaRexBinding by lazy {
        FragmentBrisaRexBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel: BrisaRexWithdrawViewModel by lazy {
        ViewModelProvider(this).get(BrisaRexWithdrawViewModel::class.java)
    }

    private val goodsAdapter = PointsGoodsAdapter()

    /**
     * Reading binding here is what first inflates the layout, and its root becomes the content of
     * the state layout.
     */
    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root)
    }

    override fun onDestroyView() {
        helpText?.clearSpans()
        helpText = null
        super.onDestroyView()
    }

    /**
     * showLoading runs before fetchPointsList, so the hideLoading in the goodsList observer can
     * close it. updateUserCashData refreshes the cash data that the authStatus observer later
     * reads with getUserCashData(false). Observers are bound after the fetch starts; LiveData
     * hands a new observer the latest value already set.
     */
    override fun loadData() {
        StatisticsUtil.instance.onEvent("PayPointsPageShow")
        binding.apply {
            binding.recyclerView.adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            goodsAdapter.selectedGoods = goodsAdapter.getItem(position)
        }
        showLoading()
        viewModel.fetchPointsList()
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
        setupHelpText()
        bindObservers()
    }

    private fun setupHelpText() {
        val payConfig = Axis.getService(IMixApiService::class.java)?.appConfig
        // With no app config or no withdrawMax, the method returns early and the help text is left
        // as the layout defines it.
        val withdrawMax = payConfig?.withdrawMax ?: return

        val userAgreement =
            ResourceUtils.getString(R.string.pay_points_exchange_help_format, withdrawMax)
        val builder = SpannableStringBuilder(userAgreement)
        val helpCenterText =
            ResourceUtils.getString(R.string.pay_points_exchange_help_center)
        val helpCenterSpan = HelpCenterSpan()
        val colorSpan = ForegroundColorSpan(Color.parseColor("#E72A37"))
        // The spans cover the first match of the help-center phrase inside the formatted text. For
        // example, a 4-character phrase found at index 10 gets spans over 10 to 14.
        val spanStartIndex = builder.indexOf(helpCenterText)
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start joins the span, while text
        // inserted at its end does not.
        builder.setSpan(
            helpCenterSpan,
            spanStartIndex,
            spanStartIndex + helpCenterText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            colorSpan,
            spanStartIndex,
            spanStartIndex + helpCenterText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // hides the tap-selection background.
        binding.tvPurchaseAgreement.highlightColor = Color.TRANSPARENT
        binding.tvPurchaseAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPurchaseAgreement.text = builder
    }

    private fun bindObservers() {
        // The tap only starts the auth request. The rest of the purchase continues in the
        // authStatus observer once the ViewModel posts a result.
        binding.tvBtnConfirm.setOnClickListener {
            StatisticsUtil.instance.onEvent("PayBrisaRexZFBBtnClick")
            showLoading()
            viewModel.requestUserAuth()
        }
        viewModel.goodsList.observe(this) {
            hideLoading()
            // A null list means the load failed. Returning before setNewData leaves the items
            // already shown unchanged.
            if (it == null) {
                ToastUtils.showToastRes(R.string.common_failed_to_load_data)
                return@observe
            }
            // An empty list skips selection and resizing, but still reaches setNewData and clears
            // the grid.
            if (!it.isNullOrEmpty()) {
                if (goodsAdapter.selectedGoods != null) {
                    // Keep the previous selection if it is still in the list, otherwise pick the first item
                    val matched = it.find { item -> item.goodsId == goodsAdapter.selectedGoods?.goodsId }
                    if (matched != null) {
                        goodsAdapter.selectedGoods = matched
                    } else {
                        goodsAdapter.selectedGoods = it.first()
                    }
                } else {
                    goodsAdapter.selectedGoods = it.first()
                }
                activity?.let { activity ->
                    val row = ceil(it.size / 3.0f)
                    // The cell width is a third of the shorter screen side minus dp(74), scaled by
                    // 87/95. If dp(74) gives 222 on a 1080 side, (1080-222)/3 = 286, and 286*87/95
                    // = 261 with integer math.
                    val cellHeight = (Math.min(
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenHeight()
                    ) - DimenUtil.dp(74)) / 3 * 87 / 95
                    // Each row adds dp(8) of spacing, plus a fixed dp(200). With 261-pixel cells,
                    // dp(8) = 24 and dp(200) = 600, three rows give (261+24)*3+600 = 1455.
                    val totalHeight = (cellHeight + DimenUtil.dp(8)) * row + DimenUtil.dp(200)
                    FMLog.info(
                        "BrisaRexFragment",
                        "updateViewPagerHeight row=" + row + ", total=" + totalHeight
                    )
                    // The pager and root height are only resized when hosted by
                    // BrisaRexActivity. In any other activity the height is logged but not
                    // applied.
                    if (activity is BrisaRexActivity) {
                        activity.setPagerHeight(totalHeight.toInt())
                        // The root's existing layoutParams object is edited in place, so its
                        // height field now matches the pager height.
                        val rootViewParams = binding.root.layoutParams
                        rootViewParams.height = totalHeight.toInt()
                    }
                }
            }
            goodsAdapter.setNewData(it)
        }
        // After a withdraw succeeds the goods list is fetched again, and the server's title and
        // message are shown in a dialog.
        viewModel.withdrawResult.observe(this) {
            hideLoading()
            viewModel.fetchPointsList()
            showWithdrawSuccess(it)
        }
        // Auth-required codes are handled first, using a fixed title. A null error maps to code 0
        // and an empty message. Code 10011 opens the pay_bind_bank_card route, and any other error
        // goes to the generic HTTP error display.
        viewModel.error.observe(this) { err ->
            hideLoading()
            if (!handleAuthRequired(
                    err?.code ?: 0,
                    "未完成实名认证",
                    err?.message ?: ""
                )
            ) {
                if (err?.code == 10011) {
                    Router.route("pay_bind_bank_card")
                } else {
                    showHttpErrorStatus(err)
                }
            }
        }
        // If auth is not required, the purchase continues only when an item is selected.
        viewModel.authStatus.observe(this) {
            hideLoading()
            if (!handleAuthRequired(it.code, it.title ?: "", it.message ?: "")) {
                val goods = goodsAdapter.selectedGoods ?: return@observe
                val userCash =
                    Axis.getService(IPayApiService::class.java)?.getUserCashData(false)
                // The balance check applies only when cash data is cached. With no cash data, the
                // confirm dialog opens without a points check.
                if (userCash != null && goods.points > userCash.points) {
                    ToastUtils.showToastRes(R.string.pay_point_not_enogh_tips)
                    return@observe
                }
                showConfirmDialog(goods)
            }
        }
    }

    /**
     * Returns true when the code needs auth and the auth dialog was shown, so callers skip their
     * own error or confirm handling. Confirming dismisses the dialog and opens the auth page with
     * the same code.
     */
    private fun handleAuthRequired(
        code: Int,
        title: String,
        message: String
    ): Boolean {
        if (AuthUtil.INSTANCE.isAuthRequiredCode(code)) {
            AuthUtil.INSTANCE.showAuthDialog(
                requireActivity(),
                title,
                message,
                code,
                null, null, null, true, object : AuthUtil.AuthDialogInterceptor {
                    override fun onCancelClick(dialog: Dialog): Boolean {
                        return false
                    }

                    override fun onConfirmClick(dialog: Dialog): Boolean {
                        dialog.dismiss()
                        Axis.getService(IMeApiService::class.java)?.toAuth(requireActivity(), code)
                        return true
                    }
                }
            )
            return true
        }
        return false
    }

    /**
     * Only channels that findWithdrawChannel recognises become menu entries, so the picker may
     * list fewer channels than goods.channelList holds, or none. Each entry pairs the ViewModel's
     * channel name and icon with the goods channel's tag.
     */
    private fun showChannels(goods: PointsGoods) {
        val selectListener =
            object : PayChannelSelectDialog.OnChannelSelectListener {
                override fun onChannelSelected(dialog: Dialog, id: String) {
                    dialog.dismiss()
                    showLoading()
                    // Withdraw starts only if the picked id matches a channel in this goods item.
                    val channel = goods.channelList.find { it.channel == id }
                    channel?.let {
                        viewModel.startWithdraw(requireActivity(), goods, it)
                    }
                }
            }
        val entryList = ArrayList<MenuEntry>()
        goods.channelList.forEach {
            val channel = viewModel.findWithdrawChannel(it.channel)
            val entity =
                channel?.let { withdrawChannel ->
                    MenuEntry(
                        withdrawChannel.channel,
                        withdrawChannel.name,
                        withdrawChannel.icon,
                        it.tag
                    )
                }
            if (entity != null) {
                entryList.add(entity)
            }
        }
        PayChannelSelectDialog(requireActivity(), entryList, selectListener).show()
    }

    /**
     * The dialog message is formatted with the goods' point cost. WithdrawConfirmListener keeps a
     * reference to this fragment so it can continue the flow.
     */
    private fun showConfirmDialog(goods: PointsGoods) {
        val title = getString(R.string.points_exchange_confirm_dialog_title)
        val msg =
            getString(R.string.points_exchange_confirm_dialog_msg, goods.points)
        val cancelText = getString(R.string.common_cancel)
        val positiveBtnText = getString(R.string.points_exchange_confirm_dialog_positive_btn)
        CommonDialog(
            requireContext(),
            CommonDialogConfig(
                title = title,
                message = msg,
                negativeButton = cancelText,
                positiveButton = positiveBtnText
            ),
            WithdrawConfirmListener(
                goods,
                this
            ),
            "WithdrawConfirmDialog"
        ).show()
    }


    /**
     * The message is rendered with HTML styling and centered. Only the positive button does
     * anything, which is to dismiss the dialog.
     */
    private fun showWithdrawSuccess(data: PointsWithdrawResp) {
        val dialogIcon = R.drawable.common_status_dialog_icon_success
        val title = data.title
        val desc = data.message
        val positiveBtnText = ResourceUtils.getString(R.string.common_get_it)

        CommonStatusDialog(
            requireActivity(),
            CommonStatusDialogConfig(
                title = title,
                message = desc,
                dialogIcon = dialogIcon,
                positiveButton = positiveBtnText,
                messageGravity = Gravity.CENTER,
                messageHtmlStyle = true
            ),
            object : CommonStatusDialog.StatusListener {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onNegative(dialog: Dialog) {
                }
            },
            "WithdrawSuccessDialog"
        ).show()
    }

    /**
     * Opens the points-exchange rule page in a web view, using the tapped view's context and the
     * article URL. Underlines are turned off in drawing, and the color comes from the separate
     * ForegroundColorSpan.
     */
    private class HelpCenterSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            StatisticsUtil.instance.onEvent("MePointsHelpCenterBtnClick")
            Axis.getService(ICommonApiService::class.java)?.toWebView(
                widget.context, ResourceUtils.getString(
                    R.string.pay_points_exchange_rule
                ), ApiUrls.getArticleUrl()
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * With exactly one channel the withdraw starts straight away. Any other count, including an
     * empty channelList, goes to the channel picker.
     */
    private class WithdrawConfirmListener(
        private val goods: PointsGoods,
        private val fragment: BrisaRexFragment
    ) : CommonDialog.CommonListener {
        override fun onNegative(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositive(dialog: Dialog) {
            dialog.dismiss()
            if (goods.channelList.size == 1) {
                fragment.showLoading()
                fragment.viewModel.startWithdraw(
                    fragment.requireActivity(),
                    goods,
                    goods.channelList.first()
                )
            } else {
                fragment.showChannels(goods)
            }
        }
    }

    companion object
}

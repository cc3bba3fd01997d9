/*
 * Shows a bottom sheet asking why the payment for tradeNo failed, with one row per entry in
 * reasons built in code at creation. Tapping a row moves the single checkmark to it and records
 * its text in selectedReason, and the last reason turns the submit button into a customer-service
 * action. Submitting dismisses the sheet, then either routes to customer service or reports the
 * reason and shows a toast. Closing only dismisses.
 */
package app.pay3

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.databinding.DialogPayFailedBinding
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import app.router.Router
import com.google.android.material.bottomsheet.BottomSheetDialog
import dimen.DimenUtil
import app.keyboard.ResourceUtils
import toast.ToastUtils

/**
 * 充值失败原因反馈弹窗
 */
class PayFailedDialog(context: Context, private val tradeNo: String) : BottomSheetDialog(context) {
    private val binding = DialogPayFailedBinding.inflate(layoutInflater, null, false)
    /**
     * Starts as the first reason, matching the checkmark that initReasonViews draws on row 0.
     * Assigning it from outside does not move the checkmark.
     */
    var selectedReason = reasons[0]

    companion object {
        private val reasons = arrayOf(
            "不想充值了",
            "微信/支付宝账户余额不足",
            "微信/支付宝账户限制支付",
            "提示网络错误",
            "其他问题"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "BottomMenuDialogData onCreate")
        setContentView(binding.root)
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvBtnClose.setOnClickListener { onCancelClick(it) }
        binding.tvBtnCommit.setOnClickListener { onSubmitClick(it) }
        initReasonViews()
    }

    /**
     * 初始化拉起理由列表
     */
    private fun initReasonViews() {
        val itemHeight = DimenUtil.dp(50)
        val itemLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight).apply {
            marginStart = DimenUtil.dp(15f)
            marginEnd = DimenUtil.dp(15f)
        }
        val textLp = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
        }
        val lineLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        // Each reason adds a row LinearLayout (text at index 0, check image at index 1) followed
        // by a plain View divider. onReasonSelected relies on this order and these types.
        reasons.forEachIndexed { index, reason ->
            val itemLayout = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setOnClickListener { onReasonSelected(it) }
            }
            val textView = FMTextView(context).apply {
                text = reason
            }
            itemLayout.addView(textView, textLp)
            val imageView = FMImageView(context).apply {
                // The tag carries the reason text, which onReasonSelected reads back into
                // selectedReason.
                tag = reason
                if (index == 0) {
                    setImageResource(R.drawable.icon_common_check)
                } else {
                    setImageResource(R.drawable.icon_common_uncheck)
                }
            }
            itemLayout.addView(imageView)

            binding.layoutMenu.addView(itemLayout, itemLp)

            val lineView = View(context).apply {
                setBackgroundColor(ResourceUtils.getColor(R.color.app_divider_light))
            }
            binding.layoutMenu.addView(lineView, lineLp)
        }
    }

    /**
     * 原因选中逻辑
     */
    private fun onReasonSelected(it: View) {
        // 清除所有选中状态
        for (index in 0 until binding.layoutMenu.childCount) {
            val layout = binding.layoutMenu.getChildAt(index)
            // Dividers are plain Views, so this check skips them and only rows are unchecked.
            if (layout is LinearLayout) {
                val checkedImg = layout.getChildAt(1) as FMImageView
                checkedImg.setImageResource(R.drawable.icon_common_uncheck)
            }
        }
        val selectedLayout = it as LinearLayout
        val selectedCheckedImg = selectedLayout.getChildAt(1) as FMImageView
        selectedCheckedImg.setImageResource(R.drawable.icon_common_check)
        // Reading the tag rather than the displayed text gives exactly the array entry.
        selectedReason = selectedCheckedImg.tag as String

        // 原因选择“其他问题”时展示联系客服文案
        if (selectedReason == "其他问题") {
            // The literal here and in onSubmitClick must stay identical to the last entry of
            // reasons, or this branch never runs.
            binding.tvBtnCommit.text = "联系客服"
        } else {
            binding.tvBtnCommit.text = "提交"
        }
    }

    /**
     * 点击“提交”按钮
     */
    private fun onSubmitClick(it: View?) {
        // Dismissal comes first, so the sheet closes whichever branch runs.
        dismiss()
        
        // 原因选择“其他问题”时跳转联系客服
        if (selectedReason == "其他问题") {
            Router.route("/setting/customerService")
        } else {
            // 上报充值失败问题
            val payApiService = Axis.getService(IPayApiService::class.java)
            // If no IPayApiService is found, nothing is reported, but the toast below still
            // appears.
            payApiService?.reportThirdPartyPayResult(tradeNo, 1, selectedReason, "")
            ToastUtils.showToast("已收到您的反馈，我们会尽快处理")
        }
    }

    /**
     * 点击“取消”按钮
     */
    private fun onCancelClick(it: View?) {
        dismiss()
    }
}

package app.pay4

import app.keyboard.ResourceUtils
import com.drarirel.veltania.pay.R

/**
 * The outcome of one payment as the purchase page shows it: [result] 0 is paid, anything else
 * failed; the texts fill the result dialog. [tradeNo] names the order (for the follow-up query or
 * the failure feedback), [canContinueCall] goes out with RechargeSuccessEvent.
 */
data class PayResultDialogData(
    val result: Int,
    val mainTitle: String = "",
    val title: String = "",
    val message: String = "",
    val positiveBtn: String = "",
    val negativeBtn: String = "",
    val tradeNo: String? = null,
    val canContinueCall: Int = 0,
) {
    companion object {
        /** A failed payment with the given result code and no order to follow up. */
        @JvmStatic
        fun create(result: Int): PayResultDialogData = PayResultDialogData(
            result,
            ResourceUtils.getString(R.string.common_kind_tips),
            ResourceUtils.getString(R.string.pay_fail_dialog_content),
            positiveBtn = ResourceUtils.getString(R.string.common_get_it),
        )
    }
}

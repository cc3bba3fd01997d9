/*
 * Pays one server-made order through Alipay and maps the SDK's resultStatus onto a
 * PayResultDialogData. payAsync starts a new thread named "alipay" because PayTask.payV2 blocks
 * until the Alipay flow ends. callback is invoked on that thread, not on the caller's.
 */
package app.pay4

import android.app.Activity
import app.keyboard.ResourceUtils
import com.alipay.sdk.app.PayTask
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2
import com.dorrolia.baseutil.log.FMLog

/**
 * Alipay through the Alipay SDK: pays the order string the server signed (the unified order's
 * body) off the main thread and reports the outcome to [callback] on that thread.
 */
class AliPayClient {
    fun payAsync(activity: Activity, order: PayUnifiedRespV2, goods: DiamondGoods, callback: (PayResultDialogData) -> Unit) {
        val tradeNo = order.data.tradeNo
        Thread({
            // A null order body is passed as an empty string. The second argument asks the SDK to
            // show its loading view.
            val result = PayTask(activity).payV2(order.data.body ?: "", true)
            val status = result?.get("resultStatus")
            FMLog.info(TAG, "payV2 goods=${goods.goodsId} tradeNo=$tradeNo resultStatus=$status")
            // Only STATUS_SUCCESS gives result 0 with the order's canContinueCall. STATUS_CANCEL
            // gives 2, and any other status gives 1, including none when result is null.
            callback(
                when (status) {
                    STATUS_SUCCESS -> PayResultDialogData(
                        0,
                        ResourceUtils.getString(R.string.pay_recharge_success),
                        positiveBtn = ResourceUtils.getString(R.string.common_get_it),
                        tradeNo = tradeNo,
                        canContinueCall = order.ext.canContinueCall,
                    )
                    STATUS_CANCEL -> PayResultDialogData.create(2).copy(tradeNo = tradeNo)
                    else -> PayResultDialogData.create(1).copy(tradeNo = tradeNo)
                }
            )
        }, "alipay").start()
    }

    companion object {
        private const val TAG = "AliPayClient"
        private const val STATUS_SUCCESS = "9000"
        private const val STATUS_CANCEL = "6001"
    }
}

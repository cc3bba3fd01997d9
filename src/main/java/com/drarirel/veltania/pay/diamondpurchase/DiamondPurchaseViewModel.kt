/*
 * Drives the diamond recharge screen: it loads goods lists and pay channels, places a unified
 * order on the server, hands the returned order to a payment client chosen by channel type, and
 * reports results through LiveData fields the UI observes. Data flows from fetchPayChannels to
 * goodsPayChannel, then from payUnifiedOrder to onPayUnifiedOrderSuccess and on to a WeChat,
 * Alipay or sand pay client. Those results come back through handleRechargeResult, onPayResultResp
 * or the Alipay callback, and all of them end in handlePayResult. pendingResp is the state that
 * links a launched payment to a later order query: only the channel 1 branch and a sand pay
 * success set it, startOrderCheck reads it, and it is cleared when a result arrives or the model
 * is cleared. An IM observer registered in init and removed in onCleared refreshes the goods list.
 */
package com.drarirel.veltania.pay.diamondpurchase

import app.account.AccountManager
import android.app.Activity
import android.app.Application
import android.view.Gravity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.AppBannerInfo
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.api.PayChannelInfo
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import app.dialog2.CommonStatusDialogConfig
import org.greenrobot.eventbus.EventBus
import event.RechargeSuccessEvent
import app.im.ImClient
import app.im.ImNotificationListener
import app.order.QueryOrderRequest
import app.order.QueryOrderResp
import pay.PayChannelListResp
import app.pay4.AliPayClient
import app.pay4.PayResultDialogData
import app.pay4.WxPayClient
import app.pay2.MiniProgramPayResp
import app.pay2.ThirdPayResponse
import app.pay.diamond.DiamondGoodsRequest
import app.pay.request.DiamondGoodsListRequest
import app.pay.request.FetchInfoRequest
import app.pay.request.PayUnifiedRequest
import app.response.CommonResponse2
import app.response.ResponseFactory
import statistics.StatisticsUtil
import app.keyboard.JsonConverter
import app.keyboard.ResourceUtils as ResourceUtil

class DiamondPurchaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Unified-order response of a payment that was launched but has no result yet; startOrderCheck
     * polls it, and an arriving result or onCleared sets it back to null so the same trade is not
     * queried twice.
     */
    private var pendingResp: PayUnifiedRespV2? = null

    private val diamondListData = MutableLiveData<List<DiamondGoods>>()
    val diamondList: LiveData<List<DiamondGoods>> get() = diamondListData

    /**
     * Receives failures of fetchPayChannels and fetchDiamondList; fetchGarteViaList reports its
     * failure inside diamondListResult instead.
     */
    private val errorData = MutableLiveData<HttpErrorRsp>()

    val error: LiveData<HttpErrorRsp> get() = errorData

    /**
     * Each value is a failure-style dialog built by showDialog.
     */
    private val dialogData = MutableLiveData<CommonStatusDialogConfig>()

    val dialog: LiveData<CommonStatusDialogConfig> get() = dialogData

    /**
     * Re-emitted with the original order when a foreground order query fails or reports any state
     * other than SUCCESS.
     */
    private val payUnifiedData = MutableLiveData<PayUnifiedRespV2>()
    val payUnified: LiveData<PayUnifiedRespV2> get() = payUnifiedData

    /**
     * Written with setValue from checkOrder but with postValue from handlePayResult.
     */
    private val payResultData = MutableLiveData<PayResultDialogData>()
    val payResult: LiveData<PayResultDialogData> get() = payResultData

    // 拉起支付的goods和PayChannelInfo
    private val goodsPayChannelData = MutableLiveData<CommonResponse2<DiamondGoods, PayChannelListResp>>()
    val goodsPayChannel: LiveData<CommonResponse2<DiamondGoods, PayChannelListResp>> get() = goodsPayChannelData

    /**
     * Carries fetchGarteViaList results, success and failure alike, as a single CommonResponse2.
     */
    private val diamondListResultData = MutableLiveData<CommonResponse2<List<DiamondGoods>, HttpErrorRsp>>()
    val diamondListResult: LiveData<CommonResponse2<List<DiamondGoods>, HttpErrorRsp>> get() = diamondListResultData

    private val garteViaData = MutableLiveData<List<AppBannerInfo>>()
    val garteVia: LiveData<List<AppBannerInfo>> get() = garteViaData

    // IM notification type 18 triggers a refresh of the diamond list
    private val imNotificationListener = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            if (ntf.content?.type == 18) {
                fetchDiamondList()
            }
        }
    }

    /**
     * Created on first use and shared by channel 1 payments, sand pay mini program launches and
     * onPayResultResp.
     */
    private val mWxPayClient by lazy {
        WxPayClient()
    }

    /**
     * Registered for the same type 18 that onCleared unregisters; the listener also checks the
     * type itself before refreshing.
     */
    init {
        ImClient.INSTANCE.addEventObserver(18, imNotificationListener)
    }

    /**
     * Kept as one shared instance so that removeTask can cancel a check already queued by
     * startOrderCheck.
     */
    private val checkOrderTask = Runnable {
        checkPendingOrder()
    }

    /**
     * Clears pendingResp after starting the query so a second startOrderCheck does not query the
     * same trade; checkOrder keeps its own reference for the result dialog. With no pending trade
     * number nothing happens.
     */
    private fun checkPendingOrder() {
        FMLog.debug(TAG_DIAMOND_PURCHASE, "CheckOrderTask ${pendingResp?.data?.tradeNo}")
        pendingResp?.data?.tradeNo?.let {
            checkOrder(it, false, pendingResp)
            pendingResp = null
        }
    }

    private val mAliPayClient by lazy {
        AliPayClient()
    }

    /**
     * With background true this only refreshes the user's cash data. With background false and a
     * non-null resp the outcome also drives the UI: tradeState SUCCESS shows the success dialog
     * and posts RechargeSuccessEvent, while any other state or a failed request re-emits resp on
     * payUnified.
     */
    private fun checkOrder(tradeNo: String, background: Boolean, resp: PayUnifiedRespV2?) {
        FMLog.info(TAG_DIAMOND_PURCHASE, "checkOrder tradeNo=$tradeNo, background=$background")
        val req = QueryOrderRequest(tradeNo)
        HttpMaster.request(req, object : DataCallback<QueryOrderResp> {
            override fun onData(from: DataFrom, d: QueryOrderResp?) {
                FMLog.info(TAG_DIAMOND_PURCHASE, "queryOrderV2 success=$d")
                StatisticsUtil.onEvent("PayResultRespSuccess")
                if (d != null) {
                    val service = Axis.getService(IPayApiService::class.java)
                    // Runs for any non-null answer, in background mode too, whatever the trade
                    // state.
                    service?.updateUserCashData()
                    if (!background && resp != null) {
                        if (d.tradeState == "SUCCESS") {
                            // The successMessage from the order's ext wins over the fixed fallback
                            // text.
                            val result = PayResultDialogData(
                                0,
                                ResourceUtil.getString(R.string.pay_recharge_success),
                                resp.ext.successMessage ?: "充值成功",
                                "",
                                ResourceUtil.getString(R.string.common_get_it)
                            )
                            payResultData.value = result
                            EventBus.getDefault().post(RechargeSuccessEvent(resp.ext.canContinueCall))
                        } else {
                            payUnifiedData.value = resp
                        }
                    }
                }
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.error(TAG_DIAMOND_PURCHASE, "queryOrderV2 failed=$rsp")
                StatisticsUtil.onEventWithLabel("PayResultRespFail", rsp?.code.toString())
                if (!background && resp != null) {
                    payUnifiedData.value = resp
                }
            }
        })
    }

    /**
     * Does nothing unless a payment is pending. Removing before posting debounces the check: three
     * calls within one second still give one query, 1000 ms after the last call.
     */
    fun startOrderCheck() {
        if (pendingResp != null) {
            FMTaskExecutor.getInstance().removeTask(checkOrderTask)
            FMTaskExecutor.getInstance().postDelayed(checkOrderTask, 1000)
        }
    }

    /**
     * Always uses the failure icon and a centered HTML message; the positive button leads to the
     * customer service route.
     */
    fun showDialog(
        title: String = "温馨提示",
        message: String,
        negativeButton: String = "关闭",
        positiveButton: String = "联系客服",
    ) {
        dialogData.value = CommonStatusDialogConfig(
            title = title,
            message = message,
            dialogIcon = R.drawable.common_status_dialog_icon_failed,
            positiveButton = positiveButton,
            positiveJumpUrl = "/setting/customerService",
            negativeButton = negativeButton,
            messageGravity = Gravity.CENTER,
            messageHtmlStyle = true
        )
    }


    /**
     * Runs with background true, so only the cash data refresh follows; the resp argument is not
     * used for UI in that mode.
     */
    private fun delayedCheckOrder(tradeNo: String) {
        checkOrder(tradeNo, true, pendingResp)
    }

    /**
     * Null, empty or unparseable input returns early and leaves any pending order and its queued
     * check in place. payState 1 yields a success dialog with totalDiamond filled into the format
     * string; any other value yields PayResultDialogData.create(2).
     */
    fun handleRechargeResult(result: String?) {
        if (result.isNullOrEmpty()) {
            return
        }
        val resp = JsonConverter.fromJson(result, MiniProgramPayResp::class.java) ?: return
        val payResult: PayResultDialogData = if (resp.payState == 1) {
            val title = ResourceUtil.getString(R.string.pay_recharge_success)
            val msg = ResourceUtil.getString(R.string.pay_success_diamond_got_format, resp.totalDiamond)
            val positiveBtn = ResourceUtil.getString(R.string.common_get_it)
            PayResultDialogData(0, title, msg, positiveBtn = positiveBtn)
        } else {
            PayResultDialogData.create(2)
        }
        // Clearing before handling stops a queued startOrderCheck from querying a trade whose
        // result has already arrived.
        resetPendingOrder()
        handlePayResult(payResult)
    }

    /**
     * The pending order is cleared even when the WeChat client returns null, in which case no
     * dialog is shown.
     */
    fun onPayResultResp(resp: ThirdPayResponse) {
        resetPendingOrder()
        val result = mWxPayClient.handlePayResponse(resp)
        if (result != null) {
            handlePayResult(result)
        }
    }

    /**
     * Only result 0 schedules a background order check 1500 ms later (when a trade number is
     * present), refreshes cash data and posts RechargeSuccessEvent; every result, whatever its
     * code, is posted to payResult. postValue lets callers on any thread use this method.
     */
    fun handlePayResult(payResult: PayResultDialogData) {
        FMLog.info(TAG_DIAMOND_PURCHASE, "onPayResultResp payResult=$payResult")
        if (payResult.result == 0) {
            val tradeNo = payResult.tradeNo
            if (tradeNo != null) {
                val runnable = Runnable {
                    delayedCheckOrder(tradeNo)
                }
                // This runnable is not checkOrderTask, so resetPendingOrder does not cancel it.
                FMTaskExecutor.getInstance().submitDelayed(runnable, 1500)
            }
            val service = Axis.getService(IPayApiService::class.java)
            service?.updateUserCashData()
            EventBus.getDefault().post(RechargeSuccessEvent(payResult.canContinueCall))
        }
        payResultData.postValue(payResult)
    }

    /**
     * Skips a destroyed or finishing activity, since each branch launches UI on it.
     */
    fun onPayUnifiedOrderSuccess(activity: Activity, goods: DiamondGoods, channelInfo: PayChannelInfo, unifiedResp: PayUnifiedRespV2) {
        if (activity.isDestroyed || activity.isFinishing) {
            FMLog.error(TAG_DIAMOND_PURCHASE, "onPayUnifiedOrderSuccess but activity had finish")
            return
        }
        FMLog.info(TAG_DIAMOND_PURCHASE, "onPayUnifiedOrderSuccess type=${channelInfo.channelType}")
        when (channelInfo.channelType) {
            1 -> {
                StatisticsUtil.onEvent("WxPayClientSendReq")
                // Set before launching so that startOrderCheck can query this trade if no result
                // callback arrives.
                pendingResp = unifiedResp
                mWxPayClient.pay(activity, unifiedResp, goods)
            }

            2 -> {
                StatisticsUtil.onEvent("AliPayClientSendReq")
                // The loading layout is hidden before the Alipay call. No pendingResp is set here,
                // because the result comes back through the callback below.
                if (activity is BaseActivity) {
                    activity.loadingLayout?.hide()
                }
                mAliPayClient.payAsync(activity, unifiedResp, goods) { payResult ->
                    resetPendingOrder()
                    handlePayResult(payResult)
                }
            }

            8 -> {
                payWithSandPay(activity, channelInfo, unifiedResp)
            }

            else -> {
                showDialog(message = ResourceUtil.getString(R.string.pay_unsupport_pay_channel))
            }
        }
    }


    /**
     * A null sandPayOrderJson is serialized as an empty object rather than skipped. On success the
     * cashier's product code must match the order's. For example, a null result with a null
     * product_code compares equal, so the explicit null check is what still routes it to the
     * failure dialog.
     */
    private fun payWithSandPay(act: Activity, channelInfo: PayChannelInfo, resp: PayUnifiedRespV2) {
        // Pay channel 7 is handled through the sand pay cashier
        if (channelInfo.ext?.payChannel == 7) {
            val sandPayOrderJson = JsonConverter.toJson(resp.data.sandPayOrderJson ?: Any())
            PayUtil.CashierPaySingle(act, sandPayOrderJson ?: "", object : OnPayResultListener {
                override fun onSuccess(result: OrderInfo?) {
                    FMLog.info(TAG_DIAMOND_PURCHASE, "dealSandPay onSuccess $result")
                    if (act.isDestroyed || act.isFinishing) {
                        FMLog.error(TAG_DIAMOND_PURCHASE, "CashierPaySingle success but activity had finish")
                        return
                    }
                    if (resp.data.sandPayOrderJson?.product_code != result?.productCode || result == null) {
                        val content = ResourceUtil.getString(R.string.pay_fail_dialog_content)
                        showDialog(message = content)
                        return
                    }
                    // Only a matching result becomes pending, so startOrderCheck can query it
                    // after the mini program returns.
                    pendingResp = resp
                    mWxPayClient.launchMiniProgram(act, result)
                }

                override fun onError(code: String?, msg: String?) {
                    FMLog.error(TAG_DIAMOND_PURCHASE, "dealSandPay onError $code, $msg, orderJson=$sandPayOrderJson")
                    val service = Axis.getService(IPayApiService::class.java)
                    // The failure is reported to the pay service with the cashier's code before
                    // the dialog, which shows that code itself when present.
                    service?.reportThirdPartyPayResult(resp.data.tradeNo, 0, "code=-1|msg=$code", msg ?: "")
                    val content = code ?: ResourceUtil.getString(R.string.pay_fail_dialog_content)
                    showDialog(message = content)
                }
            })
        } else {
            val content = ResourceUtil.getString(R.string.pay_fail_dialog_content)
            showDialog(message = content)
        }
    }

    /**
     * Called on every result path and in onCleared; it cancels only checkOrderTask.
     */
    private fun resetPendingOrder() {
        pendingResp = null
        FMTaskExecutor.getInstance().removeTask(checkOrderTask)
    }

    /**
     * A response without data counts as a failure and shows the generic dialog; a failed request
     * prefers the server's message.
     */
    fun payUnifiedOrder(activity: Activity, goods: DiamondGoods, channelInfo: PayChannelInfo, from: String, imId: String, cname: String) {
        FMLog.info(TAG_DIAMOND_PURCHASE, "payUnifiedOrder goodsId=$goods, from=$from, channel=$channelInfo")
        val req = PayUnifiedRequest(
            AccountManager.INSTANCE.getUid(),
            channelInfo.channelId,
            goods.goodsId,
            goods.isGarteVia,
            from, imId, cname
        )
        HttpMaster.request(req, object : DataCallback<PayUnifiedRespV2> {
            override fun onData(from: DataFrom, v: PayUnifiedRespV2?) {
                FMLog.info(TAG_DIAMOND_PURCHASE, "payUnified success $v")
                StatisticsUtil.onEventWithLabel("PayUnifiedOrderSuccess", channelInfo.channelType.toString())
                if (v?.data != null) {
                    onPayUnifiedOrderSuccess(activity, goods, channelInfo, v)
                } else {
                    val content = ResourceUtil.getString(R.string.pay_fail_dialog_content)
                    showDialog(message = content)
                }
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.error(TAG_DIAMOND_PURCHASE, "payUnified failed $rsp")
                StatisticsUtil.onEventWithLabel("PayUnifiedOrderFail", "${channelInfo.channelType}_${rsp?.code}")
                val content = rsp?.message ?: ResourceUtil.getString(R.string.pay_fail_dialog_content)
                showDialog(message = content)
            }
        })
    }

    /**
     * A null or empty channel list shows a dialog instead of emitting. Otherwise the goods travel
     * with the channels so the observer knows which item to pay for.
     */
    fun fetchPayChannels(goods: DiamondGoods) {
        FMLog.info(TAG_DIAMOND_PURCHASE, "getPayChannelList")
        val req = FetchInfoRequest()
        HttpMaster.request(req, object : DataCallback<PayChannelListResp> {
            override fun onData(from: DataFrom, rsp: PayChannelListResp?) {
                FMLog.info(TAG_DIAMOND_PURCHASE, "getPayChannelList success:$rsp")
                if (rsp?.channelList.isNullOrEmpty()) {
                    showDialog(message = "充值功能暂时无法使用，请联系客服咨询。")
                } else {
                    goodsPayChannelData.value = ResponseFactory.INSTANCE.okResponse2(goods, rsp)
                }
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.error(TAG_DIAMOND_PURCHASE, "getPayChannelList failed:$rsp")
                errorData.value = rsp
            }
        })
    }

    /**
     * A null list is passed through to observers as it is.
     */
    fun fetchDiamondList() {
        FMLog.debug(TAG_DIAMOND_PURCHASE, "getDiamondList")
        val req = DiamondGoodsListRequest()
        HttpMaster.request(req, object : DataCallback<List<DiamondGoods>> {
            override fun onData(from: DataFrom, v: List<DiamondGoods>?) {
                FMLog.info(TAG_DIAMOND_PURCHASE, "getDiamondList success ${v?.size}")
                diamondListData.value = v
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.error(TAG_DIAMOND_PURCHASE, "getDiamondList failed $rsp")
                errorData.value = rsp
            }
        })
    }

    /**
     * Despite the request type, results go to diamondListResult, wrapped as ok or fail.
     */
    fun fetchGarteViaList() {
        FMLog.debug(TAG_DIAMOND_PURCHASE, "getGarteViaList")
        val req = DiamondGoodsRequest()
        HttpMaster.request(req, object : DataCallback<List<DiamondGoods>?> {
            override fun onData(from: DataFrom, v: List<DiamondGoods>?) {
                FMLog.info(TAG_DIAMOND_PURCHASE, "getGarteViaList success ${v?.size}")
                diamondListResultData.value = ResponseFactory.INSTANCE.okResponse2(v, null)
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.error(TAG_DIAMOND_PURCHASE, "getGarteViaList failed $rsp")
                diamondListResultData.value = ResponseFactory.INSTANCE.failResponse2(null, rsp)
            }
        })
    }

    /**
     * Undoes the init registration and cancels any queued order check; a check already scheduled
     * by handlePayResult is not removed here.
     */
    override fun onCleared() {
        ImClient.INSTANCE.removeEventObserver(18, imNotificationListener)
        resetPendingOrder()
    }

    companion object {
        private const val TAG_DIAMOND_PURCHASE = "DiamondPurchaseViewModel"
    }
}

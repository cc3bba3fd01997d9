/*
 * Sends WeChat Pay requests and opens the WeChat mini program for SandPay orders. pay builds a
 * PayReq from the server-signed order and returns nothing. The outcome arrives separately and
 * handlePayResponse turns it into dialog data. tradeNo and canContinueCall are kept between those
 * calls, so a response is reported against the last order sent through this instance.
 */
package app.pay4

import android.app.Activity
import app.keyboard.ResourceUtils
import app.pay2.ThirdPayResponse
import app.wechat.WeChatHelper
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2
import com.dorrolia.baseutil.log.FMLog
import com.pay.paytypelibrary.base.OrderInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay through the WeChat SDK: sends the order's pay request to the WeChat app, turns the
 * answer that WXPayEntryActivity hands back into a PayResultDialogData, and opens the WeChat mini
 * program that a SandPay cashier order pays in.
 */
class WxPayClient {
    /**
     * Both hold the last pay call's values. Before any pay, a response is reported with a null
     * tradeNo and canContinueCall 0.
     */
    private var tradeNo: String? = null
    private var canContinueCall = 0

    fun pay(activity: Activity, order: PayUnifiedRespV2, goods: DiamondGoods) {
        val data = order.data
        tradeNo = data.tradeNo
        canContinueCall = order.ext.canContinueCall
        val api = WXAPIFactory.createWXAPI(activity, data.appId)
        // The app is registered with the order's appId before the request is sent.
        api.registerApp(data.appId)
        val req = PayReq().apply {
            appId = data.appId
            partnerId = data.partnerId
            prepayId = data.prepayId
            nonceStr = data.nonceStr
            timeStamp = data.timeStamp
            packageValue = data.packageValue
            sign = data.paySign
            signType = data.signType
        }
        // sendReq only says whether the request reached WeChat. It is logged, and the caller gets
        // no result here.
        val sent = api.sendReq(req)
        FMLog.info(TAG, "pay goods=${goods.goodsId} tradeNo=$tradeNo sent=$sent")
    }

    /** Null when the response carries no WeChat answer. */
    fun handlePayResponse(resp: ThirdPayResponse): PayResultDialogData? {
        val wxResp = resp.wxResp ?: return null
        FMLog.info(TAG, "handlePayResponse errCode=${wxResp.errCode} tradeNo=$tradeNo")
        // ERR_OK gives result 0. ERR_USER_CANCEL gives 2 and every other errCode gives 1, each
        // with the stored tradeNo.
        return if (wxResp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayResultDialogData(
                0,
                ResourceUtils.getString(R.string.pay_recharge_success),
                positiveBtn = ResourceUtils.getString(R.string.common_get_it),
                tradeNo = tradeNo,
                canContinueCall = canContinueCall,
            )
        } else {
            PayResultDialogData.create(if (wxResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) 2 else 1).copy(tradeNo = tradeNo)
        }
    }

    fun launchMiniProgram(activity: Activity, order: OrderInfo) {
        // Unlike pay, the app id and the mini program id come from WeChatHelper. Only the path
        // inside the mini program is taken from the order.
        val api = WXAPIFactory.createWXAPI(activity, WeChatHelper.INSTANCE.appId)
        val req = WXLaunchMiniProgram.Req().apply {
            userName = WeChatHelper.miniProgramId
            path = order.path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        val sent = api.sendReq(req)
        FMLog.info(TAG, "launchMiniProgram product=${order.productCode} sent=$sent")
    }

    companion object {
        private const val TAG = "WxPayClient"
    }
}

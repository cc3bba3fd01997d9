package com.drarirel.veltania.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pay2.ThirdPayResponse
import app.wechat.WeChatHelper
import com.dorrolia.baseutil.log.FMLog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The page the WeChat app returns to after a WeChat Pay payment (the SDK names it by the app's
 * package): hands the payment answer to the purchase page as a ThirdPayResponse and closes.
 */
open class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val api by lazy { WXAPIFactory.createWXAPI(this, WeChatHelper.INSTANCE.appId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        FMLog.info("WXPayEntryActivity", "onResp type=${resp.type} errCode=${resp.errCode}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(ThirdPayResponse(resp))
        }
        finish()
    }
}

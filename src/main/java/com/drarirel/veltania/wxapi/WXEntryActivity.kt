package com.drarirel.veltania.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WeChatHelper
import com.dorrolia.baseutil.log.FMLog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import miniprogram.MiniProgramExtMsg
import org.greenrobot.eventbus.EventBus
import wxauth.WechatAuthResponse

/**
 * The page the WeChat app returns to after a login or a mini program (the SDK names it by the
 * app's package): hands a login answer to the login screens as a WechatAuthResponse, a pay mini
 * program's answer to the purchase page as a MiniProgramExtMsg, and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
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
        FMLog.info("WXEntryActivity", "onResp type=${resp.type} errCode=${resp.errCode}")
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> EventBus.getDefault().post(WechatAuthResponse(resp as SendAuth.Resp))
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ->
                EventBus.getDefault().post(MiniProgramExtMsg((resp as WXLaunchMiniProgram.Resp).extMsg))
        }
        finish()
    }
}

package com.drarirel.veltania.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import miniprogram.MiniProgramExtMsg
import org.greenrobot.eventbus.EventBus
import wxauth.WechatAuthResponse

/**
 * The page the WeChat app returns to after a login or a mini program (the SDK names it by the
 * app's package), handled as WXPayEntryActivity handles a payment: hands a login answer to the
 * login screens as a WechatAuthResponse, a pay mini program's answer to the purchase page as a
 * MiniProgramExtMsg, and closes.
 */
class WXEntryActivity : WXPayEntryActivity() {

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> EventBus.getDefault().post(WechatAuthResponse(resp as SendAuth.Resp))
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ->
                EventBus.getDefault().post(MiniProgramExtMsg((resp as WXLaunchMiniProgram.Resp).extMsg))
        }
        super.onResp(resp)
    }
}

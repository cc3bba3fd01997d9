package wxauth;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's answer to a login authorization (SendAuth), handed to the login screens on EventBus.
 */
public final class WechatAuthResponse {
    private final SendAuth.Resp resp;

    public WechatAuthResponse(SendAuth.Resp resp) {
        this.resp = resp;
    }

    /** The answer; its code is the auth code, errCode 0 on success. */
    public SendAuth.Resp getResp() {
        return resp;
    }

    public BaseResp getAuthResp() {
        return resp;
    }
}

package request;

import api.LoginApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;

import retrofit2.Call;

/**
 * The login request of LoginViewModel: loginType tells which of the other fields count ("sms":
 * phone and code, "wechat": wechatCode, "quick": accessToken).
 */
public final class MsgTypeCodes extends BaseRequest<ServerLoginResp> {
    public final String loginType;
    public final String phone;
    public final String wechatCode;
    public final String code;
    public final String accessToken;
    public final boolean vpn;

    public MsgTypeCodes(String loginType, String phone, String wechatCode, String code, String accessToken, boolean vpn) {
        this.loginType = loginType;
        this.phone = phone;
        this.wechatCode = wechatCode;
        this.code = code;
        this.accessToken = accessToken;
        this.vpn = vpn;
    }

    @Override
    public Call<HttpResponse<ServerLoginResp>> createCall() {
        return getService(LoginApi.class).login(loginType, phone, wechatCode, code, accessToken, vpn ? 1 : 0);
    }
}

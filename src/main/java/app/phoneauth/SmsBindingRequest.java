/*
 * Request carrying the phone, SMS code and optional one-tap token for the phone-binding call;
 * HttpMaster runs it through createCall.
 */
package app.phoneauth;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.me.phoneauth.PhoneAuthResp;

import app.me.MeApi;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

import retrofit2.Call;

/**
 * 短信验证码绑定手机号请求。
 */
public final class SmsBindingRequest extends BaseRequest<PhoneAuthResp> {

    public final String phone;
    public final String code;
    public final String accessToken;

    /**
     * @param phone 手机号
     * @param code 验证码
     * @param accessToken 一键登录 token，空串（非一键登录）
     */
    public SmsBindingRequest(String phone, String code, String accessToken) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.phone = phone;
        this.code = code;
        this.accessToken = accessToken;
    }

    @Override
    public Call<HttpResponse<PhoneAuthResp>> createCall() {
        // All three values go unchanged to MeApi.modifyPhone, and accessToken is empty for a plain
        // SMS binding.
        return getService(MeApi.class).modifyPhone(this.phone, this.code, this.accessToken);
    }
}

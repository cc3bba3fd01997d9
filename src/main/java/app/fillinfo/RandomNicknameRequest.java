package app.fillinfo;

import api.LoginApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.login.protocol.RandomNicknameResp;

import request.BaseRequest;

import vr.b_2;

/**
 * Fetches the nickname and avatar lists used by FillInInfoViewModel. The call itself comes from
 * LoginApi.getRandomNickname.
 */
public final class RandomNicknameRequest extends BaseRequest<RandomNicknameResp> {
    public RandomNicknameRequest() {
        super();
    }

    @Override // request.BaseRequest
    public b_2<HttpResponse<RandomNicknameResp>> createCall() {
        return ((LoginApi) createService(LoginApi.class)).getRandomNickname();
    }
}

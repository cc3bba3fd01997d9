/*
 * Describes the random-nickname request for HttpMaster; createCall builds the Retrofit call from
 * LoginApi's getRandomNickname, and the answer is read as RandomNicknameResp.
 */
package app.fillinfo;

import api.LoginApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.login.protocol.RandomNicknameResp;

import request.BaseRequest;

import retrofit2.Call;

public final class RandomNicknameRequest extends BaseRequest<RandomNicknameResp> {
    public RandomNicknameRequest() {
        super();
    }

    @Override
    public Call<HttpResponse<RandomNicknameResp>> createCall() {
        return getService(LoginApi.class).getRandomNickname();
    }
}

/*
 * Request for the auth reward info, used by AuthUtil.getAuthRewardInfo; createCall builds its
 * Retrofit call from ApiService.
 */
package app.auth;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp;

import api.ApiService;
import request.BaseRequest;
import retrofit2.Call;

public final class RewardInfoRequest extends BaseRequest<GetAuthRewardInfoResp> {

    @Override
    public Call<HttpResponse<GetAuthRewardInfoResp>> createCall() {
        return getService(ApiService.class).getAuthRewardInfo();
    }
}

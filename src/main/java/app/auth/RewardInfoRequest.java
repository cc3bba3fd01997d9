package app.auth;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp;

import api.ApiService;
import request.BaseRequest;
import call.ApiCall;

public final class RewardInfoRequest extends BaseRequest<GetAuthRewardInfoResp> {

    @Override
    public ApiCall<HttpResponse<GetAuthRewardInfoResp>> createCall() {
        // Supplies the call behind AuthUtil.getAuthRewardInfo; results arrive through
        // RewardInfoCallback.
        return ((ApiService) createService(ApiService.class)).getAuthRewardInfo();
    }
}

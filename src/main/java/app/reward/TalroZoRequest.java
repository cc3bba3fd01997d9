package app.reward;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp;

import request.BaseRequest;

import app.recommend.api.RecommendApi;

import retrofit2.Call;

/**
 * 新用户活动请求返回
 */
public final class TalroZoRequest extends BaseRequest<TalroZoActivityResp> {
    @Override
    public Call<HttpResponse<TalroZoActivityResp>> createCall() {
        // Supplies BaseRequest with the call to run, typed as HttpResponse of
        // TalroZoActivityResp.
        return getService(RecommendApi.class).getTalroZoActivity();
    }
}

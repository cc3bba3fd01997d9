/*
 * Supplies BaseRequest with the Retrofit call to getAvatarAuthGuide on RecommendApi, typed as an
 * HttpResponse of AvatarAuthGuideResp.
 */
package app.reward;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.activity.protocol.AvatarAuthGuideResp;

import request.BaseRequest;

import app.recommend.api.RecommendApi;

import retrofit2.Call;

/**
 * 首页头像认证引导请求
 */
public final class AvatarAuthGuideRequest extends BaseRequest<AvatarAuthGuideResp> {

    @Override
    public Call<HttpResponse<AvatarAuthGuideResp>> createCall() {
        return getService(RecommendApi.class).getAvatarAuthGuide();
    }
}

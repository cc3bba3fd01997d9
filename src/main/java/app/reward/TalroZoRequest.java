package app.reward;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp;

import app.network.BaseRequest;

import app.recommend.RecommendApi;

import vr.b_2;

/**
 * 新用户活动请求返回
 */
public final class TalroZoRequest extends BaseRequest<TalroZoActivityResp> {
    @Override
    public b_2<HttpResponse<TalroZoActivityResp>> createCall() {
        // Supplies BaseRequest with the call to run, typed as HttpResponse of
        // TalroZoActivityResp.
        return ((RecommendApi) getApi(RecommendApi.class)).getTalroZoActivity();
    }
}

package app.reward;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskListResp;

import request.BaseRequest;

import app.recommend.api.RecommendApi;

import retrofit2.Call;

/**
 * 新人任务列表
 */
public final class TalroZoTaskListRequest extends BaseRequest<TalroZoTaskListResp> {
    @Override
    public Call<HttpResponse<TalroZoTaskListResp>> createCall() {
        // Supplies BaseRequest with the call to run, typed as HttpResponse of
        // TalroZoTaskListResp.
        return getService(RecommendApi.class).getTalroZoTaskList();
    }
}

/*
 * Request wrapper whose createCall builds RecommendApi's tab-list call, typed so that the response
 * body decodes as a list of RecommendTabInfo.
 */
package app.recommend;

import request.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.home.api.RecommendTabInfo;

import retrofit2.Call;

import java.util.List;

public final class RecommendTabListRequest extends BaseRequest<List<RecommendTabInfo>> {
    @Override
    public Call<HttpResponse<List<RecommendTabInfo>>> createCall() {
        return getService(RecommendApi.class).getRecommendTabs();
    }
}

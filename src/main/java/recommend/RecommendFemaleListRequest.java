/*
 * Builds the Retrofit call that fetches recommended users. FemaleListRecommendModel passes it to
 * HttpMaster and receives the decoded list in its DataCallback.
 */
package recommend;

import api.ApiService;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

import request.BaseRequest;

import user.model.RecommendFemaleInfo;

import java.util.List;

public final class RecommendFemaleListRequest extends BaseRequest<List<RecommendFemaleInfo>> {

    @Override
    public Call<HttpResponse<List<RecommendFemaleInfo>>> createCall() {
        return ApiService.DefaultImpls.getRecommendFemaleList(getService(ApiService.class), 0, 0, 3, null);
    }
}

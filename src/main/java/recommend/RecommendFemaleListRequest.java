package recommend;

import api.ApiService;

import cn.com.dranelix.network.respon.HttpResponse;

import http.ApiCall;

import request.BaseRequest;

import user.model.RecommendFemaleInfo;

import java.util.List;

/**
 * Fetches the recommended female list with both leading parameters left at their declared
 * defaults.
 */
public final class RecommendFemaleListRequest extends BaseRequest<List<? extends RecommendFemaleInfo>> {

    @Override
    public ApiCall<HttpResponse<List<RecommendFemaleInfo>>> createCall() {
        return ApiService.DefaultImpls.getRecommendFemaleList(createService(ApiService.class), 0, 0, 3, null);
    }
}

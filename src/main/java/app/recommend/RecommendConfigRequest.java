package app.recommend;

import app.network.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import vr.b_2;

/**
 * Fetches the recommend config with no parameters; the response body is untyped.
 */
public final class RecommendConfigRequest extends BaseRequest<Object> {
    @Override
    public b_2<HttpResponse<Object>> createCall() {
        return getService(RecommendApi.class).getRecommendConfig();
    }
}

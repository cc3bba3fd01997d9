/*
 * Request wrapper whose createCall builds the recommend-config call from RecommendApi, with the
 * response body left untyped as Object.
 */
package app.recommend;

import request.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

public final class RecommendConfigRequest extends BaseRequest<Object> {
    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(RecommendApi.class).getRecommendConfig();
    }
}

package app.recommend;

import app.network.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.home.api.RecommendTabInfo;

import vr.b_2;

import java.util.List;

/**
 * Fetches the recommend tabs; it takes no parameters, so every instance sends the same request.
 */
public final class RecommendTabListRequest extends BaseRequest<List<? extends RecommendTabInfo>> {
    @Override
    public b_2<HttpResponse<List<? extends RecommendTabInfo>>> createCall() {
        return getService(RecommendApi.class).getRecommendTabs();
    }
}

/*
 * Sends a tab id together with a list of user ids through RecommendApi's report call. The response
 * body is left untyped, so only the result of the call matters.
 */
package app.recommend;

import request.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

import java.util.List;

public final class RecommendUserIdsRequest extends BaseRequest<Object> {
    public final String tabId;
    public final List<Long> userIds;

    public RecommendUserIdsRequest(String tabId, List<Long> userIds) {
        this.tabId = tabId;
        this.userIds = userIds;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        // The list is passed as the same object that was given to the constructor, so changes made
        // to it before the call is built are sent.
        return getService(RecommendApi.class).reportUserIds(this.tabId, this.userIds);
    }
}

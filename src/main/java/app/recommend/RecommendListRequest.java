/*
 * Holds the tab, source type, age range, cursor id and paging values for one recommended-list
 * fetch, and passes them unchanged to RecommendApi's list call, whose body is typed as
 * RecommendListResp.
 */
package app.recommend;

import request.BaseRequest;
import app.recommend.api.RecommendApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;

public final class RecommendListRequest extends BaseRequest<RecommendListResp> {
    public final int[] ageRange;
    public final String lastId;
    public final int page;
    public final int pageSize;
    public final int sourceType;
    public final String tabId;

    // Bit 4 of the mask selects an empty age range, bit 32 a page size of 20.
    public RecommendListRequest(String tabId, int sourceType, int[] ageRange, String lastId, int page, int pageSize, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 32 are read here. For example, mask 36 (4 | 32) gives new int[0] and a
        // page size of 20 whatever was passed, while mask 0 keeps both arguments as given.
        this(tabId, sourceType, (mask & 4) != 0 ? new int[0] : ageRange, lastId, page, (mask & 32) != 0 ? 20 : pageSize);
    }

    @Override
    public Call<HttpResponse<RecommendListResp>> createCall() {
        // Arguments go in the same order as the fields: tabId, sourceType, ageRange, lastId, page,
        // pageSize.
        return getService(RecommendApi.class).getRecommendList(this.tabId, this.sourceType, this.ageRange, this.lastId, this.page, this.pageSize);
    }

    public RecommendListRequest(String tabId, int sourceType, int[] ageRange, String lastId, int page, int pageSize) {
        this.tabId = tabId;
        this.sourceType = sourceType;
        this.ageRange = ageRange;
        this.lastId = lastId;
        this.page = page;
        this.pageSize = pageSize;
    }
}

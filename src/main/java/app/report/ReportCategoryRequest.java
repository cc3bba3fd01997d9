/*
 * Fetches the report categories for one source through ApiService, caching the response under a
 * key built from the source.
 */
package app.report;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;

import kotlin.jvm.internal.Intrinsics;

import api.ApiService;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class ReportCategoryRequest extends BaseRequest<List<ReportCategoryItemData>> {
    public final String source;

    /**
     * A null source is rejected before it can reach the cache key.
     */
    public ReportCategoryRequest(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    // Categories are cached per source for one hour.
    @Override
    public void configure() {
        // Each source gets its own cache entry; for example, source "chat" gives the key
        // "ProGetReportCategory-chat".
        options.cacheKey = "ProGetReportCategory-" + this.source;
        options.cacheMaxAge = 3600;
    }

    @Override
    public Call<HttpResponse<List<ReportCategoryItemData>>> createCall() {
        return getService(ApiService.class).getReportCategory(this.source);
    }
}

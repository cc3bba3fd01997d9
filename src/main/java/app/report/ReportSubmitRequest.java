/*
 * Submits a report through ApiService. The eight values given at construction are wrapped in a
 * ReportReq body each time createCall runs, and the response payload is typed as plain Object.
 */
package app.report;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import api.ApiService;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class ReportSubmitRequest extends BaseRequest<Object> {
    public final String category;
    public final String content;
    public final String phone;
    public final List<String> pictures;
    public final String id;
    public final String source;
    public final String subCategory;
    public final String targetUid;

    /**
     * Arguments are in the same order as ReportReq's constructor and are forwarded unchanged;
     * nulls are rejected here, before any call is built.
     */
    public ReportSubmitRequest(String source, String category, String subCategory, String targetUid, String id, String content, String phone, List<String> pictures) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(subCategory, "subCategory");
        Intrinsics.checkNotNullParameter(targetUid, "targetUid");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        this.source = source;
        this.category = category;
        this.subCategory = subCategory;
        this.targetUid = targetUid;
        this.id = id;
        this.content = content;
        this.phone = phone;
        this.pictures = pictures;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        // A fresh ReportReq is built on each call from the stored fields, which are final and so
        // give the same body every time.
        return getService(ApiService.class).submitReport(new ReportReq(this.source, this.category, this.subCategory, this.targetUid, this.id, this.content, this.phone, this.pictures));
    }
}

/*
 * Request for one page of points log history through PayApi.getDotLog, carrying the page number,
 * the page size and a type value.
 */
package points;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import request.BaseRequest;

import retrofit2.Call;

public final class PointsLogListRequest extends BaseRequest<DordaNorHistoryResponse> {

    public static final Companion Companion = new Companion(null);

    public final int page;

    public final int pageSize;

    public final int type;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PointsLogListRequest(int page, int pageSize, int type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 means pageSize was left out, so it becomes 20. For example, page 3 with mask
        // 2 requests page 3 with a size of 20.
        this(page, (mask & 2) != 0 ? 20 : pageSize, type);
    }

    @Override
    public Call<HttpResponse<DordaNorHistoryResponse>> createCall() {
        return getService(PayApi.class).getDotLog(this.page, this.pageSize, this.type);
    }

    public PointsLogListRequest(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}

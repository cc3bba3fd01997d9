package cashhistory;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Fetches one page of the diamond log, filtered by log type (0 for all).
 */
public final class CashHistoryRequest extends BaseRequest<CashHistoryResp> {
    public final int page;
    public final int pageSize;
    public final int type;

    public CashHistoryRequest(int page, int pageSize, int type) {
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }

    /** Bit 2 of mask marks pageSize as omitted, which makes it 20. */
    public CashHistoryRequest(int page, int pageSize, int type, int mask, DefaultConstructorMarker marker) {
        this(page, (mask & 2) != 0 ? 20 : pageSize, type);
    }

    @Override
    public Call<HttpResponse<CashHistoryResp>> createCall() {
        return getService(PayApi.class).getCoinLog(this.page, this.pageSize, this.type);
    }
}

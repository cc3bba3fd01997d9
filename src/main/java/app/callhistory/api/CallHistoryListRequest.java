/*
 * Builds a paged call-history request: createCall passes the page and page size unchanged to
 * MessageApi.getCallHistory, and the body is parsed as GetCallHistoryListResp.
 */
package app.callhistory.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.callhistory.GetCallHistoryListResp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import request.BaseRequest;

import retrofit2.Call;

public final class CallHistoryListRequest extends BaseRequest<GetCallHistoryListResp> {

    public final int page;

    public final int pageSize;

    // mask 第 2 位置位时 pageSize 使用默认值 40
    public CallHistoryListRequest(int page, int pageSize, int mask, DefaultConstructorMarker marker) {
        // Only bit value 2 of mask is tested and the marker is ignored: mask 2 or 3 gives pageSize
        // 40 whatever was passed, while mask 0 or 1 keeps the passed size.
        this(page, (mask & 2) != 0 ? 40 : pageSize);
    }

    public CallHistoryListRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Call<HttpResponse<GetCallHistoryListResp>> createCall() {
        return getService(MessageApi.class).getCallHistory(page, pageSize);
    }
}

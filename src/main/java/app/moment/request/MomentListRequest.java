/*
 * Fetches a page of moments for a tab and a user, paged by a cursor string and a page size, all
 * forwarded unchanged to MomentApi.getMomentList.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import retrofit2.Call;

public final class MomentListRequest extends BaseRequest<MomentListResp> {
    public final int tabId;
    public final long userId;
    /**
     * The cursor has no null check, unlike the publish request's content, so a null cursor goes
     * straight into the API call.
     */
    public final String cursor;
    public final int pageSize;

    public MomentListRequest(int tabId, long userId, String cursor, int pageSize) {
        this.tabId = tabId;
        this.userId = userId;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }

    @Override
    public Call<HttpResponse<MomentListResp>> createCall() {
        return getService(MomentApi.class).getMomentList(this.tabId, this.userId, this.cursor, this.pageSize);
    }
}

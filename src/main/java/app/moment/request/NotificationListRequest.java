/*
 * Requests one page of moment notifications by page number through MomentApi.getNoticeList, with
 * the body parsed as MomentNotificationListResp; the page is forwarded without a range check.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp;
import retrofit2.Call;

public final class NotificationListRequest extends BaseRequest<MomentNotificationListResp> {
    public final int page;

    public NotificationListRequest(int page) {
        this.page = page;
    }

    @Override
    public Call<HttpResponse<MomentNotificationListResp>> createCall() {
        return getService(MomentApi.class).getNoticeList(this.page);
    }
}

package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp;
import vr.b_2;

/**
 * Fetches one page of moment notifications; page is forwarded without bounds checks.
 */
public final class NotificationListRequest extends BaseRequest<MomentNotificationListResp> {
    public final int page;

    public NotificationListRequest(int page) {
        this.page = page;
    }

    @Override
    public b_2<HttpResponse<MomentNotificationListResp>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).getNoticeList(this.page);
    }
}

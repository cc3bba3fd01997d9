package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import vr.b_2;

/**
 * Takes no parameters; the unread notice count comes back as an Integer.
 */
public final class UnreadCountRequest extends BaseRequest<Integer> {
    @Override
    public b_2<HttpResponse<Integer>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).getNoticeNum();
    }
}

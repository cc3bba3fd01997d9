package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Takes no arguments; getUnreadCount returns a single Integer.
 */
public final class GetUnreadCountTask extends BaseRequest<Integer> {
    public GetUnreadCountTask() {
        super();
    }

    @Override
    public vr.b_2<HttpResponse<Integer>> request() {
        return this.createService(app.user.blacklist.UserApi.class).getUnreadCount();
    }
}

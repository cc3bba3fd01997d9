/*
 * Parameterless request whose createCall returns the UserApi getUnreadCount call, with an Integer
 * body.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetUnreadCountTask extends BaseRequest<Integer> {
    public GetUnreadCountTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<Integer>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getUnreadCount();
    }
}

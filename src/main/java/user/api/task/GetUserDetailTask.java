/*
 * Request carrying one uid, which createCall passes to UserApi checkCanGreet; the result is typed
 * as a CheckCanGreetResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetUserDetailTask extends BaseRequest<userapi.CheckCanGreetResp> {
    public final long uid;

    public GetUserDetailTask(long uid) {
        super();
        this.uid = uid;
    }

    @Override
    public retrofit2.Call<HttpResponse<userapi.CheckCanGreetResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).checkCanGreet(this.uid);
    }
}

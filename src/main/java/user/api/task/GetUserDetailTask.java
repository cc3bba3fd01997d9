package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Calls checkCanGreet for the given uid and yields a CheckCanGreetResp.
 */
public final class GetUserDetailTask extends BaseRequest<userapi.CheckCanGreetResp> {
    public final long uid;

    public GetUserDetailTask(long uid) {
        super();
        this.uid = uid;
    }

    @Override
    public vr.b_2<HttpResponse<userapi.CheckCanGreetResp>> request() {
        return this.createService(app.user.blacklist.UserApi.class).checkCanGreet(this.uid);
    }
}

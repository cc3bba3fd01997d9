package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Calls getGreetingList with no arguments; the result is a GetGreetingListResp.
 */
public final class GetIntimacyConfigTask extends BaseRequest<userapi.GetGreetingListResp> {
    public GetIntimacyConfigTask() {
        super();
    }

    @Override
    public vr.b_2<HttpResponse<userapi.GetGreetingListResp>> request() {
        return this.createService(app.user.blacklist.UserApi.class).getGreetingList();
    }
}

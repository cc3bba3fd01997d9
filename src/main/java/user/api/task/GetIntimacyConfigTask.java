/*
 * Parameterless request whose createCall returns the UserApi getGreetingList call, so its result
 * is a GetGreetingListResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetIntimacyConfigTask extends BaseRequest<userapi.GetGreetingListResp> {
    public GetIntimacyConfigTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<userapi.GetGreetingListResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getGreetingList();
    }
}

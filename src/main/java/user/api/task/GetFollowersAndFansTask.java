/*
 * Parameterless request whose createCall returns the UserApi getFollowersAndFans call, with a
 * GetFollowersAndFansResp body wrapped in HttpResponse.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetFollowersAndFansTask extends BaseRequest<com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp> {
    public GetFollowersAndFansTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getFollowersAndFans();
    }
}

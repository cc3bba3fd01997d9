/*
 * Parameterless request whose createCall returns the UserApi checkIn call, typed as a CheckInResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetIntimacyListTask extends BaseRequest<userapi.CheckInResp> {
    public GetIntimacyListTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<userapi.CheckInResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).checkIn();
    }
}

/*
 * Parameterless request whose createCall obtains the UserApi service through getService and
 * returns its getCheckInHistory call, typed as a UserCheckInHistoryResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetCheckInHistoryTask extends BaseRequest<com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp> {
    public GetCheckInHistoryTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getCheckInHistory();
    }
}

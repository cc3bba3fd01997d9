package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Takes no arguments; calls getCheckInHistory and yields a UserCheckInHistoryResp.
 */
public final class GetCheckInHistoryTask extends BaseRequest<com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp> {
    public GetCheckInHistoryTask() {
        super();
    }

    @Override
    public vr.b_2<HttpResponse<com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp>> request() {
        return this.createService(app.user.blacklist.UserApi.class).getCheckInHistory();
    }
}

package app.request.account;

import app.account.api.ApiService;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import user.model.UserCheckStatus;
import vr.b_2;

/**
 * Fetches the check status for one user id; the id is sent unchanged, with no range check.
 */
public final class UserIdRequest extends BaseRequest<UserCheckStatus> {
    public final long userId;

    public UserIdRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public b_2<HttpResponse<UserCheckStatus>> createRequest() {
        return ((ApiService) getService(ApiService.class)).getUserCheckStatus(this.userId);
    }
}

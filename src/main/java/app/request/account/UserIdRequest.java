/*
 * Looks up a user's check status by id through the account ApiService.getUserCheckStatus, with the
 * body parsed as UserCheckStatus; the id is forwarded without validation.
 */
package app.request.account;

import app.account.api.ApiService;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import user.model.UserCheckStatus;
import retrofit2.Call;

public final class UserIdRequest extends BaseRequest<UserCheckStatus> {
    public final long userId;

    public UserIdRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<UserCheckStatus>> createCall() {
        return getService(ApiService.class).getUserCheckStatus(this.userId);
    }
}

/*
 * Builds the UserApi call that fetches UserExtraCashInfo; the request carries no parameters of its
 * own.
 */
package app.user.request;

import app.user.blacklist.UserApi;
import app.user.ui.UserExtraCashInfo;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class FetchUserConfigRequest extends BaseRequest<UserExtraCashInfo> {
    @Override
    public Call<HttpResponse<UserExtraCashInfo>> createCall() {
        return getService(UserApi.class).getUserExtraCashInfo();
    }
}

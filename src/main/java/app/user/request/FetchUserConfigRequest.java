package app.user.request;

import app.user.blacklist.UserApi;
import app.user.ui.UserExtraCashInfo;

import cn.com.dranelix.network.respon.HttpResponse;

import network.BaseRequest;

import call.ApiCall;

/**
 * Fetches the user's extra cash info from the UserApi service.
 */
public final class FetchUserConfigRequest extends BaseRequest<UserExtraCashInfo> {
    @Override
    public ApiCall<HttpResponse<UserExtraCashInfo>> createCall() {
        return ((UserApi)getService(UserApi.class)).getUserExtraCashInfo();
    }
}

/*
 * Builds the server call that ends the session of the stored uid: createCall gets the UserApi
 * service through BaseRequest.getService and returns its signOut call.
 */
package accountapi;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Ends the account's session on the server.
 */
public final class SignOutRequest extends BaseRequest<Object> {
    public final long uid;

    public SignOutRequest(long uid) {
        this.uid = uid;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).signOut(uid);
    }
}

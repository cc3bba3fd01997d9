/*
 * Builds the server call that deletes the account of the stored uid: createCall gets the UserApi
 * service through BaseRequest.getService and returns its deleteAccount call.
 */
package accountapi;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Deletes the account on the server.
 */
public final class DeleteAccountRequest extends BaseRequest<Object> {
    public final long uid;

    public DeleteAccountRequest(long uid) {
        this.uid = uid;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).deleteAccount(uid);
    }
}

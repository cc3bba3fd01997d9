/*
 * Holds the target uid and the black flag, both final, and passes them in that order to
 * UserApi.updateBlackState; the answer's data is read as a plain Object.
 */
package request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

/**
 * Blocks (black 1) or unblocks (black 0) a user.
 */
public final class UpdateBlackStateRequest extends BaseRequest<Object> {
    public final long uid;
    public final int black;

    public UpdateBlackStateRequest(long uid, int black) {
        this.uid = uid;
        this.black = black;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).updateBlackState(uid, black);
    }
}

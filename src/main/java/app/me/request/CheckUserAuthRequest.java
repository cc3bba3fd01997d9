package app.me.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp;

/**
 * Asks MeApi to check auth for one user id, fixed at construction.
 */
public final class CheckUserAuthRequest extends BaseRequest<CheckUserAuthResp> {
    public final int userId;

    @Override
    public Call<HttpResponse<CheckUserAuthResp>> createCall() {
        return getService(MeApi.class).checkUserAuth(userId);
    }

    public CheckUserAuthRequest(int userId){
        this.userId = userId;
    }
}

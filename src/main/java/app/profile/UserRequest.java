/*
 * Wraps one agreement-text fetch as a BaseRequest: the constructor fixes the type, and createCall
 * asks MixApi's getUserProtocol for it, whose data parses into UserProtocolRsp.
 */
package app.profile;

import app.privacy.UserProtocolRsp;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.MixApi;

import request.BaseRequest;
import retrofit2.Call;

/**
 * Fetches the text of one user agreement by its type.
 */
public final class UserRequest extends BaseRequest<UserProtocolRsp> {
    public final int type;

    public UserRequest(int type) {
        this.type = type;
    }

    @Override
    public Call<HttpResponse<UserProtocolRsp>> createCall() {
        return getService(MixApi.class).getUserProtocol(type);
    }
}

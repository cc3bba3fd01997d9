/*
 * Keeps the status given at construction and sends it unchanged to CallApi.setDrataNexStatus;
 * nothing here limits it to 1 or 0, and the answer is read as StartDrataNexResp.
 */
package request;

import app.call4.CallApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;

import retrofit2.Call;

/**
 * Turns the fast-call pairing invites on (1) or off (0) for the user.
 */
public final class SetFastCallPairStatusRequest extends BaseRequest<StartDrataNexResp> {
    public final int status;

    public SetFastCallPairStatusRequest(int status) {
        this.status = status;
    }

    @Override
    public Call<HttpResponse<StartDrataNexResp>> createCall() {
        return getService(CallApi.class).setDrataNexStatus(status);
    }
}

/*
 * Builds the network call that fetches the intimacy discount list for one target user, with the
 * body typed as GetIntimacyPrivilegeLevelResp.
 */
package app.intimacy;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.api.GetIntimacyPrivilegeLevelResp;

import app.message.api2.MessageApi;

import request.BaseRequest;

import retrofit2.Call;

public final class IntimacyPrivilegeLevelRequest extends BaseRequest<GetIntimacyPrivilegeLevelResp> {
    /**
     * Passed unchanged as the only argument of the API call.
     */
    public final long targetUid;

    public IntimacyPrivilegeLevelRequest(long targetUid) {
        this.targetUid = targetUid;
    }

    @Override
    public Call<HttpResponse<GetIntimacyPrivilegeLevelResp>> createCall() {
        return getService(MessageApi.class).getIntimacyDiscountList(targetUid);
    }
}

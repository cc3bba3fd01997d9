package app.intimacy;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.api.GetIntimacyPrivilegeLevelResp;

import app.message.api2.MessageApi;

import app.request.BaseRequest;

import vr.b_2;

/**
 * Loads the privilege levels for one target uid and parses the result as
 * GetIntimacyPrivilegeLevelResp.
 */
public final class IntimacyPrivilegeLevelRequest extends BaseRequest<GetIntimacyPrivilegeLevelResp> {
    public final long targetUid;

    public IntimacyPrivilegeLevelRequest(long targetUid) {
        this.targetUid = targetUid;
    }

    @Override
    public b_2<HttpResponse<GetIntimacyPrivilegeLevelResp>> createRequest() {
        // The endpoint is getIntimacyDiscountList, and its result type links it to the privilege
        // level response.
        return ((MessageApi) createService(MessageApi.class)).getIntimacyDiscountList(targetUid);
    }
}

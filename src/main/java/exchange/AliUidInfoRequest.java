package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import vr.b_2;

/**
 * Looks up the aliUid bound to userId. The body is parsed into AliUidResp.
 */
public final class AliUidInfoRequest extends BaseRequest<AliUidResp> {
    public final long userId;

    public AliUidInfoRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public b_2<HttpResponse<AliUidResp>> createCall() {
        return ((PayApi) getApi(PayApi.class)).getAliUserIdByUid(this.userId);
    }
}

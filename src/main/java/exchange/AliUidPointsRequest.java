package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import eq.h_2;

import request.BaseRequest;

import vr.b_2;

/**
 * Sends userId and aliUid through PayApi.bindAliUserId. The body is typed Object, so no field of
 * it is read here.
 */
public final class AliUidPointsRequest extends BaseRequest<Object> {
    public final String aliUid;
    public final long userId;

    public AliUidPointsRequest(long userId, String aliUid) {
        h_2.f(aliUid, "aliUid");
        this.userId = userId;
        this.aliUid = aliUid;
    }

    @Override
    public b_2<HttpResponse<Object>> createCall() {
        return ((PayApi) getApi(PayApi.class)).bindAliUserId(this.userId, this.aliUid);
    }
}

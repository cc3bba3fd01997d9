/*
 * Binds an Ali user id to an app user through PayApi.bindAliUserId, with an untyped Object body. A
 * null aliUid throws in the constructor, so no request can be built without it.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

import retrofit2.Call;

public final class AliUidPointsRequest extends BaseRequest<Object> {
    public final String aliUid;
    public final long userId;

    public AliUidPointsRequest(long userId, String aliUid) {
        Intrinsics.checkNotNullParameter(aliUid, "aliUid");
        this.userId = userId;
        this.aliUid = aliUid;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(PayApi.class).bindAliUserId(this.userId, this.aliUid);
    }
}

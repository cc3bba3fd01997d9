/*
 * Looks up the Ali user id bound to an app user: createCall passes userId to
 * PayApi.getAliUserIdByUid, and the body parses as AliUidResp.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class AliUidInfoRequest extends BaseRequest<AliUidResp> {
    public final long userId;

    public AliUidInfoRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<AliUidResp>> createCall() {
        return getService(PayApi.class).getAliUserIdByUid(this.userId);
    }
}

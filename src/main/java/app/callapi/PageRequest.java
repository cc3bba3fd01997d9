/*
 * Holds two ints that are fixed in the constructor. When BaseRequest calls createCall, they are
 * passed in that order, pairType then ignoreType, to the CallApi service, and the reply body is
 * left untyped as Object.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * pairType and ignoreType go to pairingIgnore unchanged, with no range checks here.
 */
public final class PageRequest extends BaseRequest<Object> {
    public final int pairType;
    public final int ignoreType;
    public PageRequest(int pairType, int ignoreType) {
        super();
        this.pairType = pairType;
        this.ignoreType = ignoreType;
    }

    @Override
    public Call<HttpResponse<Object>>
    createCall() {
        return getService(CallApi.class).pairingIgnore(pairType, ignoreType);
    }
}

/*
 * Builds the PayApi call for the list of pay channels; it takes no parameters and yields a
 * PayChannelListResp.
 */
package app.pay.request;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import pay.PayChannelListResp;

import retrofit2.Call;

public final class FetchInfoRequest extends BaseRequest<PayChannelListResp> {
    @Override
    public Call<HttpResponse<PayChannelListResp>> createCall() {
        return getService(PayApi.class).getPayChannels();
    }
}

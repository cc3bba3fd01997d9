package app.pay.request;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import network.BaseRequest;

import pay.PayChannelListResp;

import call.ApiCall;

/**
 * Fetches the available pay channels from the PayApi service.
 */
public final class FetchInfoRequest extends BaseRequest<PayChannelListResp> {
    @Override
    public ApiCall<HttpResponse<PayChannelListResp>> createCall() {
        return ((PayApi)getService(PayApi.class)).getPayChannels();
    }
}

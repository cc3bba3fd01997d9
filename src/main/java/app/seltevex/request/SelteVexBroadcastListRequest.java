package app.seltevex.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp;

import app.message.api2.MessageApi;

import app.request.BaseRequest;

import app.call.ApiCall;

/**
 * Fetches the TV wall broadcast list from MessageApi, parsed as SelteVexBroadcastListResp.
 */
public final class SelteVexBroadcastListRequest extends BaseRequest<SelteVexBroadcastListResp> {

    @Override
    public ApiCall<HttpResponse<SelteVexBroadcastListResp>> createCall() {
        return ((MessageApi) createService(MessageApi.class)).getBroadcastList();
    }
}

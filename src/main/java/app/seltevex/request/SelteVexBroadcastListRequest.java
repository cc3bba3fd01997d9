/*
 * Has no fields, so every instance produces the same parameterless getBroadcastList call through
 * the MessageApi service that getService supplies.
 */
package app.seltevex.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp;

import app.message.api2.MessageApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Fetches the TV wall broadcast list from MessageApi, parsed as SelteVexBroadcastListResp.
 */
public final class SelteVexBroadcastListRequest extends BaseRequest<SelteVexBroadcastListResp> {

    @Override
    public Call<HttpResponse<SelteVexBroadcastListResp>> createCall() {
        return getService(MessageApi.class).getBroadcastList();
    }
}

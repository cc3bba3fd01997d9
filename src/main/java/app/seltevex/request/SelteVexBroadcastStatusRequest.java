/*
 * Holds no state, so every instance issues the same parameterless getSelteVexBroadcastsStatus call
 * through the MessageApi service from getService.
 */
package app.seltevex.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.message.pojo.GetSelteVexBroadcastStatusResp;

import app.message.api2.MessageApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * 电视墙轮播状态请求
 */
public final class SelteVexBroadcastStatusRequest extends BaseRequest<GetSelteVexBroadcastStatusResp> {
    /**
     * Asks MessageApi for the TV wall broadcast status, returned as GetSelteVexBroadcastStatusResp.
     */
    @Override
    public Call<HttpResponse<GetSelteVexBroadcastStatusResp>> createCall() {
        return getService(MessageApi.class).getSelteVexBroadcastsStatus();
    }
}

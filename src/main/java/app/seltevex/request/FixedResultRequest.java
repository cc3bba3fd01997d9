/*
 * Issues one MessageApi.setSelteVexBroadcastsStatus call with the id given at construction and
 * reads the reply as an untyped HttpResponse body.
 */
package app.seltevex.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.message.api2.MessageApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * 设置电视墙轮播状态
 */
public final class FixedResultRequest extends BaseRequest<Object> {
    public static final Companion Companion = new Companion();
    /**
     * Sent unchanged as the only argument of setSelteVexBroadcastsStatus.
     */
    public final int id;

    public FixedResultRequest(int id) {
        this.id = id;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        // Every createCall builds the call from the same stored id.
        return getService(MessageApi.class).setSelteVexBroadcastsStatus(this.id);
    }

    public static final class Companion {
    }
}

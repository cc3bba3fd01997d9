/*
 * Carries no parameters, so every instance issues the same call: createCall fetches MessageApi
 * through BaseRequest's getService and returns getMatchmakingCollingNotice, parsed as
 * IMNtfMatchmakingCollingNotice.
 */
package app.message.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice;

import request.BaseRequest;

import retrofit2.Call;

/**
 * 拉取配对呼叫通知请求
 */
public final class MatchmakingCollingNoticeRequest extends BaseRequest<IMNtfMatchmakingCollingNotice> {
    @Override
    public Call<HttpResponse<IMNtfMatchmakingCollingNotice>> createCall() {
        return getService(MessageApi.class).getMatchmakingCollingNotice();
    }
}

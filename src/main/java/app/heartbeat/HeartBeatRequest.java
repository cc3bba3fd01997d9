/*
 * Builds the heartbeat API call from appState, networkState and a third value sent as a string.
 * That string is three random characters followed by 1 or 0 for isForeground; with a prefix such
 * as "x7q" and isForeground true, it becomes "x7q1".
 */
package app.heartbeat;

import cn.com.dranelix.network.respon.HttpResponse;

import app.system.RandomStringUtil;

import app.heartbeat.ApiService;

import request.BaseRequest;

import retrofit2.Call;

public final class HeartBeatRequest extends BaseRequest<Object> {
    public final int appState;
    public final boolean isForeground;
    public final int networkState;

    public HeartBeatRequest(int appState, int networkState, boolean isForeground) {
        this.appState = appState;
        this.networkState = networkState;
        this.isForeground = isForeground;
    }

    public final int getAppState() {
        return this.appState;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        StringBuilder sb = new StringBuilder();
        sb.append(RandomStringUtil.INSTANCE.randomString(3));
        sb.append(this.isForeground ? 1 : 0);
        return getService(ApiService.class).heartBeat(this.appState, this.networkState, sb.toString());
    }
}

/*
 * Holds the viewed uid, the page and the stay in seconds as immutable fields. When the network
 * layer calls createCall, it turns them into an ApiService.reportGarroRa call.
 */
package app.garrora;

import api.ApiService;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Report Page Stay
 */
public final class ReportGarroRaRequest extends BaseRequest<Object> {
    public final int page;

    public final int stayTime;

    public final long uid;

    public ReportGarroRaRequest(long uid, int page, int stayTime) {
        this.uid = uid;
        this.page = page;
        this.stayTime = stayTime;
    }

    @Override
    public retrofit2.Call<HttpResponse<Object>> createCall() {
        ApiService apiService = this.getService(ApiService.class);
        return apiService.reportGarroRa(this.uid, this.page, this.stayTime);
    }

}

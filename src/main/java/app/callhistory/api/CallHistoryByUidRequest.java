/*
 * Builds the retrofit call for a request keyed by one user id: createCall gets MessageApi through
 * BaseRequest's getService and returns its deleteCallHistory call for that uid, typed to
 * GetCallHistoryListResp.
 */
package app.callhistory.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.callhistory.GetCallHistoryListResp;

import request.BaseRequest;

import retrofit2.Call;

public final class CallHistoryByUidRequest extends BaseRequest<GetCallHistoryListResp> {
    public final long uid;

    public CallHistoryByUidRequest(long uid) {
        this.uid = uid;
    }

    @Override
    public Call<HttpResponse<GetCallHistoryListResp>> createCall() {
        return getService(MessageApi.class).deleteCallHistory(uid);
    }
}

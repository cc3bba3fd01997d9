/*
 * Holds the arguments of one room-creation request. When the network layer asks for the call,
 * createCall passes them to CallApi.createRoom and returns a Retrofit call whose body parses to a
 * CallParam.
 */
package app.call5;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;

import app.call4.CallApi;

import request.BaseRequest;

import retrofit2.Call;

public final class CallParamRequest extends BaseRequest<CallParam> {
    public final int type;
    public final long callerId;
    public final String source;
    public final long uid;
    public final int callType;

    public CallParamRequest(int callType, long uid, int type, String from, long callerId) {
        this.callType = callType;
        this.uid = uid;
        this.type = type;
        this.source = from;
        this.callerId = callerId;
    }

    @Override
    public Call<HttpResponse<CallParam>> createCall() {
        Object service = getService(CallApi.class);
        
        CallApi callApi = (CallApi) service;
        // The constructor's from argument is sent as source, in the same position it had in the
        // constructor.
        return callApi.createRoom(this.callType, this.uid, this.type, this.source, this.callerId);
    }
}

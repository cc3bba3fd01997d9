/*
 * Wraps one heartbeat call: the constructor rejects a null category or room id, and createCall
 * passes both, in that order, to CallApi.pageHeartBeat on the service from getService.
 */
package app.call2;

import app.call4.CallApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

public final class HeartbeatRequest extends BaseRequest<Object> {
    public final String category;
    public final String roomId;

    public HeartbeatRequest(String mCategory, String mRoomId) {
        Intrinsics.checkNotNullParameter(mCategory, "mCategory");
        Intrinsics.checkNotNullParameter(mRoomId, "mRoomId");
        this.category = mCategory;
        this.roomId = mRoomId;
    }

    @Override
    public retrofit2.Call<HttpResponse<Object>> createCall() {
        return getService(CallApi.class).pageHeartBeat(this.category, this.roomId);
    }
}

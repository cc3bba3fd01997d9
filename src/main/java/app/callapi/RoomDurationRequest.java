/*
 * Keeps a room name and a remote user id that are fixed at construction. createCall passes them,
 * cname first, to the CallApi service obtained from getService.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Sends cname and remoteUid to checkIfCanInsertCallRecord and expects an Integer body.
 */
public final class RoomDurationRequest extends BaseRequest<Integer> {
    public final String cname;
    /**
     * The id is a long and reaches the call without narrowing.
     */
    public final long remoteUid;

    @Override
    public Call<HttpResponse<Integer>>
    createCall() {
        return getService(CallApi.class).checkIfCanInsertCallRecord(cname, remoteUid);
    }

    public RoomDurationRequest(String cname, long remoteUid) {
        super();
        this.cname = cname;
        this.remoteUid = remoteUid;
    }
}

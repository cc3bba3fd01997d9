/*
 * Requests details for one room. The rtcRoomId fixed in the constructor goes to getRoomInfo, and
 * the body is typed as GetVideoRoomInfoResp.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

public final class VideoRoomInfoRequest extends BaseRequest<GetVideoRoomInfoResp> {
    public final String rtcRoomId;

    public VideoRoomInfoRequest(String rtcRoomId) {
        super();
        this.rtcRoomId = rtcRoomId;
    }

    @Override
    public Call<HttpResponse<GetVideoRoomInfoResp>>
    createCall() {
        return getService(CallApi.class).getRoomInfo(rtcRoomId);
    }

}

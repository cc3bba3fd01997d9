/*
 * Holds a user id, type, room source and room id, and turns them into a PayApi.checkUser call
 * whose body is read as CheckPayTypeBalanceEnoughResp.
 */
package app.order;

import cn.com.dranelix.network.respon.HttpResponse;

import app.pay.PayApi;
import request.BaseRequest;
import pay.CheckPayTypeBalanceEnoughResp;
import retrofit2.Call;

public final class SendRoomGiftRequest extends BaseRequest<CheckPayTypeBalanceEnoughResp> {

    public final long userId;

    public final String type;

    public final int roomSource;

    public final String roomId;

    public SendRoomGiftRequest(long userId, String type, int roomSource, String roomId) {
        this.userId = userId;
        this.type = type;
        this.roomSource = roomSource;
        this.roomId = roomId;
    }

    @Override
    public Call<HttpResponse<CheckPayTypeBalanceEnoughResp>> createCall() {
        // The arguments go to checkUser in constructor order: userId, type, roomSource, roomId.
        return this.getService(PayApi.class).checkUser(this.userId, this.type, this.roomSource, this.roomId);
    }
}

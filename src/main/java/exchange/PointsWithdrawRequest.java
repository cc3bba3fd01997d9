/*
 * Withdraws points for a user. The constructor null-checks the three string arguments and stores
 * all five values. createCall forwards them unchanged to PayApi.pointsWithdraw in the order
 * userId, aliUid, goodsId, channel, quantity, and the body parses as PointsWithdrawResp.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.pay.brisarex.protocol.PointsWithdrawResp;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

import retrofit2.Call;

public final class PointsWithdrawRequest extends BaseRequest<PointsWithdrawResp> {
    public final String aliUid;
    public final String channel;
    public final String goodsId;
    public final int quantity;
    public final long userId;

    public PointsWithdrawRequest(long userId, String aliUid, String goodsId, String channel, int quantity) {
        // A null string argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(aliUid, "aliUid");
        Intrinsics.checkNotNullParameter(goodsId, "goodsId");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.userId = userId;
        this.aliUid = aliUid;
        this.goodsId = goodsId;
        this.channel = channel;
        this.quantity = quantity;
    }

    @Override
    public Call<HttpResponse<PointsWithdrawResp>> createCall() {
        return getService(PayApi.class).pointsWithdraw(this.userId, this.aliUid, this.goodsId, this.channel, this.quantity);
    }
}

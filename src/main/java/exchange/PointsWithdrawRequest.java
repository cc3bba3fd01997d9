package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.pay.brisarex.protocol.PointsWithdrawResp;

import eq.h_2;

import request.BaseRequest;

import vr.b_2;

public final class PointsWithdrawRequest extends BaseRequest<PointsWithdrawResp> {
    public final String aliUid;
    public final String channel;
    public final String goodsId;
    public final int quantity;
    public final long userId;

    /**
     * The argument order here matches the order passed to pointsWithdraw. quantity is not
     * range-checked, so zero or negative values are sent as given.
     */
    public PointsWithdrawRequest(long userId, String aliUid, String goodsId, String channel, int quantity) {
        h_2.f(aliUid, "aliUid");
        h_2.f(goodsId, "goodsId");
        h_2.f(channel, "channel");
        this.userId = userId;
        this.aliUid = aliUid;
        this.goodsId = goodsId;
        this.channel = channel;
        this.quantity = quantity;
    }

    @Override
    public b_2<HttpResponse<PointsWithdrawResp>> createCall() {
        return ((PayApi) getApi(PayApi.class)).pointsWithdraw(this.userId, this.aliUid, this.goodsId, this.channel, this.quantity);
    }
}

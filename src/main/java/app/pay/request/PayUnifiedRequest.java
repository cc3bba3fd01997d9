/*
 * Carries the fields of a unified pay order and turns them into the PayApi unifiedOrder call; the
 * fields are final, so each order needs a new request.
 */
package app.pay.request;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2;

import request.BaseRequest;

import retrofit2.Call;

public final class PayUnifiedRequest extends BaseRequest<PayUnifiedRespV2> {
    public final int goodsCount;
    public final String fromSource;
    public final String imId;
    public final long userId;
    public final String goodsId;
    public final int payChannel;
    public final String cname;

    public PayUnifiedRequest(long userId, int payChannel, String goodsId, int goodsCount, String from, String imId, String cname) {
        this.userId = userId;
        this.payChannel = payChannel;
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
        this.fromSource = from;
        this.imId = imId;
        this.cname = cname;
    }

    @Override
    public Call<HttpResponse<PayUnifiedRespV2>> createCall() {
        // The constructor takes payChannel before goodsId but the API takes goodsId first, and
        // from is sent as fromSource; keep this mapping when changing either signature.
        return getService(PayApi.class).unifiedOrder(this.userId, this.goodsId, this.payChannel, this.goodsCount, this.fromSource, this.imId, this.cname);
    }
}

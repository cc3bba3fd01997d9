/*
 * Fetches the points goods listing through PayApi.getPointsList and parses the response body as
 * PointsGoodsResp.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.pay.brisarex.pojo.PointsGoodsResp;

import request.BaseRequest;

import retrofit2.Call;

public final class PointsGoodsRequest extends BaseRequest<PointsGoodsResp> {
    @Override
    public Call<HttpResponse<PointsGoodsResp>> createCall() {
        return getService(PayApi.class).getPointsList();
    }
}

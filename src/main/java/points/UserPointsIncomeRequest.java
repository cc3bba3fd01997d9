/*
 * Request that fetches the points income summary for one type value through
 * PayApi.getUserPointsIncome, parsed into UserPointsIncomeInfo.
 */
package points;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class UserPointsIncomeRequest extends BaseRequest<UserPointsIncomeInfo> {

    public final int type;

    public UserPointsIncomeRequest(int type) {
        this.type = type;
    }

    @Override
    public Call<HttpResponse<UserPointsIncomeInfo>> createCall() {
        return getService(PayApi.class).getUserPointsIncome(this.type);
    }
}

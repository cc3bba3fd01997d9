/*
 * Builds the Retrofit call that fetches the DordaNorType list for one log type. It uses the PayApi
 * service from BaseRequest's getService and sends the constructor's logType unchanged.
 */
package paylog;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import request.BaseRequest;
import retrofit2.Call;

public final class DordaNorTypeRequest extends BaseRequest<List<DordaNorType>> {

    public final int logType;

    public DordaNorTypeRequest(int logType) {
        this.logType = logType;
    }

    @Override
    public Call<HttpResponse<List<DordaNorType>>> createCall() {
        PayApi payApi = getService(PayApi.class);
        return payApi.getLogTypes(logType);
    }
}

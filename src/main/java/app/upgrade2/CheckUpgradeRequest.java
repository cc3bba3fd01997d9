/*
 * Fetches upgrade information by calling ApiService.checkVersion on the service that the base
 * request supplies, with the result typed as UpgradeResp.
 */
package app.upgrade2;

import app.api.ApiService;
import retrofit2.Call;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;

public final class CheckUpgradeRequest extends BaseRequest<UpgradeResp> {
    @Override
    public Call<HttpResponse<UpgradeResp>> createCall() {
        ApiService apiService = getService(ApiService.class);
        return apiService.checkVersion();
    }
}

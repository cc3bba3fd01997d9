package app.upgrade2;

import app.api.ApiService;
import app.call.ApiCall;
import app.request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;

public final class CheckUpgradeRequest extends BaseRequest<UpgradeResp> {
    @Override
    public ApiCall<HttpResponse<UpgradeResp>> createCall() {
        ApiService apiService = (ApiService) createService(ApiService.class);
        return apiService.checkVersion();
    }
}

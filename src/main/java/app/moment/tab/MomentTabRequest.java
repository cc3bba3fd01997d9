/*
 * Takes no parameters, builds its call from the anti-fraud ApiService.getWarnDialogItem and parses
 * the body as AntiFraudWarnDialogItem.
 */
package app.moment.tab;

import app.antifraud.AntiFraudWarnDialogItem;
import app.antifraud.api.ApiService;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

public final class MomentTabRequest extends BaseRequest<AntiFraudWarnDialogItem> {
    @Override
    public Call<HttpResponse<AntiFraudWarnDialogItem>> createCall() {
        return getService(ApiService.class).getWarnDialogItem();
    }
}

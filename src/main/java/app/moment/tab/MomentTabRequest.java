package app.moment.tab;

import app.antifraud.AntiFraudWarnDialogItem;
import app.antifraud.api.ApiService;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import vr.b_2;

/**
 * Takes no parameters; loads an AntiFraudWarnDialogItem from the anti-fraud ApiService.
 */
public final class MomentTabRequest extends BaseRequest<AntiFraudWarnDialogItem> {
    @Override
    public b_2<HttpResponse<AntiFraudWarnDialogItem>> createRequest() {
        return ((ApiService) getService(ApiService.class)).getWarnDialogItem();
    }
}

package app.upload;

import app.call4.CallApi;
import app.request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import eq.h_2;

import vr.b_2;

/**
 * Holds cname and ext, fixed at construction, and passes them unchanged to CallApi.reportCallData.
 */
public final class UploadTokenRequest extends BaseRequest<Object> {
    public final String cname;
    public final String ext;

    public UploadTokenRequest(String cname, String ext) {
        h_2.f(cname, "cname");
        h_2.f(ext, "ext");
        this.cname = cname;
        this.ext = ext;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((CallApi) createService(CallApi.class)).reportCallData(this.cname, this.ext);
    }
}

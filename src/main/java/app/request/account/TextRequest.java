package app.request.account;

import app.account.api.ApiService;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import kotlin.jvm.internal.Intrinsics;
import vr.b_2;

/**
 * Submits one piece of text; the response body is typed as Object, so callers get no typed result.
 */
public final class TextRequest extends BaseRequest<Object> {
    public final String content;

    public TextRequest(String content) {
        Intrinsics.f(content, "content");
        this.content = content;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((ApiService) getService(ApiService.class)).submitContent(this.content);
    }
}

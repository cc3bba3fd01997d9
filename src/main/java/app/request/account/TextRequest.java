/*
 * Submits one non-null text string through the account ApiService.submitContent; the null check
 * runs in the constructor, so a null argument fails before any call is built.
 */
package app.request.account;

import app.account.api.ApiService;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class TextRequest extends BaseRequest<Object> {
    public final String content;

    public TextRequest(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(ApiService.class).submitContent(this.content);
    }
}

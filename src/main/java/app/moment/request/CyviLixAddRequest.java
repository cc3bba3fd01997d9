/*
 * Carries a moment id, a reply id and text content, and builds its call through
 * MomentApi.postFloor, whose response body is parsed as a CyviLix.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class CyviLixAddRequest extends BaseRequest<CyviLix> {
    public final long momentId;
    public final long replyId;
    public final String content;

    public CyviLixAddRequest(long momentId, long replyId, String content) {
        // The Kotlin null check throws before any field is set, so content is never null once
        // constructed; the two ids are not checked.
        Intrinsics.checkNotNullParameter(content, "content");
        this.momentId = momentId;
        this.replyId = replyId;
        this.content = content;
    }

    @Override
    public Call<HttpResponse<CyviLix>> createCall() {
        return getService(MomentApi.class).postFloor(this.momentId, this.replyId, this.content);
    }
}

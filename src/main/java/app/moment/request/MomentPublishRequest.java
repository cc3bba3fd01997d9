/*
 * Publishes a moment built from text content plus topic, location and media URL, and expects the
 * created Moment back from MomentApi.postMoment.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.Moment;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class MomentPublishRequest extends BaseRequest<Moment> {
    public final String content;
    public final String topic;
    public final String location;
    public final String mediaUrl;

    public MomentPublishRequest(String content, String topic, String location, String mediaUrl) {
        // Only content is null-checked; topic, location and mediaUrl may be null and are forwarded
        // as they are.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.topic = topic;
        this.location = location;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public Call<HttpResponse<Moment>> createCall() {
        return getService(MomentApi.class).postMoment(this.content, this.topic, this.location, this.mediaUrl);
    }
}

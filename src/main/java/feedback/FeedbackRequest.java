/*
 * Holds the feedback fields as public finals set once in the constructor. createCall turns them
 * into a Retrofit call, and the response body is typed Object, so no result fields are read from
 * it.
 */
package feedback;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Sends a feedback text with the user's contact and an optional uploaded log URL.
 */
public final class FeedbackRequest extends BaseRequest<Object> {
    public final long uid;
    public final String content;
    public final String contact;
    public final String logUrl;
    public final int type;

    public FeedbackRequest(long uid, String content, String contact, String logUrl, int type) {
        this.uid = uid;
        this.content = content;
        this.contact = contact;
        this.logUrl = logUrl;
        this.type = type;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        // The service comes from the base request, and the arguments go to MeApi.submitFeedback in
        // this exact order.
        return getService(MeApi.class).submitFeedback(uid, content, contact, logUrl, type);
    }
}

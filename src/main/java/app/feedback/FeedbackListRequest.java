/*
 * Wraps the feedback-list fetch as a BaseRequest. The feedbackType is fixed at construction, and
 * createCall passes it to ApiService.getFeedbackList, returning the Retrofit call without sending
 * it.
 */
package app.feedback;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.feedback.FeedbackItem;

import java.util.List;

import app.network.ApiService;
import request.BaseRequest;
import retrofit2.Call;

/**
 * 获取反馈列表请求
 */
public final class FeedbackListRequest extends BaseRequest<List<FeedbackItem>> {
    public final int feedbackType;

    public FeedbackListRequest(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    @Override
    public Call<HttpResponse<List<FeedbackItem>>> createCall() {
        return getService(ApiService.class).getFeedbackList(feedbackType);
    }
}

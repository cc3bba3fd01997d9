/*
 * Packages a report on one feedback entry as a BaseRequest whose result is an untyped Object.
 * createCall passes feedbackId, reportType and extra, all fixed at construction, to
 * ApiService.reportFeedback in that order.
 */
package app.feedback;

import cn.com.dranelix.network.respon.HttpResponse;

import app.network.ApiService;
import request.BaseRequest;
import retrofit2.Call;

public final class FeedbackReportRequest extends BaseRequest<Object> {
    public final int feedbackId;
    public final int reportType;
    public final String extra;

    public FeedbackReportRequest(int feedbackId, int reportType, String extra) {
        super();
        this.feedbackId = feedbackId;
        this.reportType = reportType;
        this.extra = extra;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(ApiService.class).reportFeedback(feedbackId, reportType, extra);
    }
}

/*
 * Declares Retrofit calls for feedback. Each returns an unexecuted Call whose body decodes into an
 * HttpResponse.
 */
package app.network;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.feedback.FeedbackItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints behind app.feedback's requests: the quick-feedback items and a chosen item's report.
 */
public interface ApiService {
    /**
     * type is a query parameter here but a form field in reportFeedback.
     */
    @GET("/api/feedback/list")
    Call<HttpResponse<List<FeedbackItem>>> getFeedbackList(@Query("type") int type);

    /**
     * Form-encoded, so id, type and extra are sent as URL-encoded fields.
     */
    @FormUrlEncoded
    @POST("/api/feedback/report")
    Call<HttpResponse<Object>> reportFeedback(@Field("id") int id, @Field("type") int type, @Field("extra") String extra);
}

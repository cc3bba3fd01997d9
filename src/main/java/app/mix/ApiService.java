/*
 * Declares Retrofit calls. Each returns an unexecuted Call whose body decodes into an HttpResponse
 * wrapper.
 */
package app.mix;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.other.IsExamineResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints behind app.verify's requests: the review-mode status and the device info report.
 */
public interface ApiService {
    /**
     * Both ids go out as query parameters, uid first and target_uid second.
     */
    @GET("/api/app/examineStatus")
    Call<HttpResponse<IsExamineResp>> getExamineStatus(@Query("uid") long userId, @Query("target_uid") long targetId);

    @FormUrlEncoded
    @POST("/api/app/reportInfo")
    Call<HttpResponse<Object>> submitInfo(@Field("info") String info);
}

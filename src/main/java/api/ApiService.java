package api;

import app.report.ReportReq;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp;
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import user.model.RecommendFemaleInfo;

/**
 * Endpoints of the request classes that name api.ApiService: activation, auth reward, reports,
 * user settings, page-stay reports and the recommended list.
 */
public interface ApiService {

    /** Activates the app on this device (its first launch to reach login). */
    @POST("/api/app/activate")
    Call<HttpResponse<Object>> requestGreeting();

    /** The reward for finishing the avatar, real-person and identity checks. */
    @GET("/api/auth/rewardInfo")
    Call<HttpResponse<GetAuthRewardInfoResp>> getAuthRewardInfo();

    @GET("/api/report/category")
    Call<HttpResponse<List<ReportCategoryItemData>>> getReportCategory(@Query("source") String source);

    @POST("/api/report/submit")
    Call<HttpResponse<Object>> submitReport(@Body ReportReq req);

    @FormUrlEncoded
    @POST("/api/user/setConfig")
    Call<HttpResponse<Object>> setUserConfig(@Field("key") String key, @Field("value") String value);

    @GET("/api/user/configList")
    Call<HttpResponse<List<UserConfigInfo>>> getUserConfigList();

    /** How long (seconds) the user stayed on page of user uid. */
    @FormUrlEncoded
    @POST("/api/user/stayReport")
    Call<HttpResponse<Object>> reportGarroRa(@Field("uid") long uid, @Field("page") int page, @Field("stay_time") int stayTime);

    /** The recommended list; a null page or size leaves the server's own. */
    @GET("/api/recommend/femaleList")
    Call<HttpResponse<List<RecommendFemaleInfo>>> getRecommendFemaleList(@Query("page") Integer page, @Query("size") Integer size);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bits 1 and 2 of the mask leave page and size to the server. */
        public static Call<HttpResponse<List<RecommendFemaleInfo>>> getRecommendFemaleList(ApiService service, int page, int size, int defaultsMask, Object defaultsMarker) {
            return service.getRecommendFemaleList((defaultsMask & 1) != 0 ? null : page, (defaultsMask & 2) != 0 ? null : size);
        }
    }
}

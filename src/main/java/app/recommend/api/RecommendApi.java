package app.recommend.api;

import app.recommend.RecommendListResp;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.home.api.RecommendTabInfo;
import com.drarirel.veltania.recommend.home.activity.protocol.AvatarAuthGuideResp;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskListResp;
import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Recommend-tab endpoints: tabs, recommended users, viewed-user reports, the batch-greeting list
 * and the new-user reward activity.
 */
public interface RecommendApi {

    @GET("/api/recommend/tabs")
    Call<HttpResponse<List<RecommendTabInfo>>> getRecommendTabs();

    @GET("/api/recommend/config")
    Call<HttpResponse<Object>> getRecommendConfig();

    /** One page of a tab's users; age_range holds the lowest and highest age, or nothing. */
    @GET("/api/recommend/list")
    Call<HttpResponse<RecommendListResp>> getRecommendList(@Query("tab_id") String tabId, @Query("source_type") int sourceType,
                                                           @Query("age_range") int[] ageRange, @Query("last_id") String lastId,
                                                           @Query("page") int page, @Query("size") int pageSize);

    /** Reports the users of a tab the user has seen. */
    @FormUrlEncoded
    @POST("/api/recommend/reportUserIds")
    Call<HttpResponse<Object>> reportUserIds(@Field("tab_id") String tabId, @Field("uids") List<Long> userIds);

    /** Users to greet in one go; sex is 1 for men, 2 for women (the one asking). */
    @GET("/api/recommend/batchGreetList")
    Call<HttpResponse<GetBatchGreetListResp>> getBatchGreetList(@Query("sex") int sex);

    @GET("/api/recommend/newUserActivity")
    Call<HttpResponse<TalroZoActivityResp>> getTalroZoActivity();

    @GET("/api/recommend/newUserTasks")
    Call<HttpResponse<TalroZoTaskListResp>> getTalroZoTaskList();

    @GET("/api/recommend/avatarAuthGuide")
    Call<HttpResponse<AvatarAuthGuideResp>> getAvatarAuthGuide();
}

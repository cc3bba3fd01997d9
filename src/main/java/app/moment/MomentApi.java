package app.moment;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp;
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Moment endpoints of the request classes in app.moment.request: moments, their comments
 * ("floors"), likes and the notifications about them.
 */
public interface MomentApi {

    /** Fills in getCommentList's defaults: mask bit 2 makes lastId 0. */
    final class MomentApiDefaults {
        private MomentApiDefaults() {
        }

        public static Call<HttpResponse<CyviLixListResp>> getCommentList(MomentApi api, long momentId, long lastId, int page, int mask, Object handler) {
            if ((mask & 2) != 0) {
                lastId = 0L;
            }
            return api.getCommentList(momentId, lastId, page);
        }
    }

    @GET("/api/moment/tabs")
    Call<HttpResponse<List<MomentTabInfo>>> getMomentTabs();

    /** One page of a tab's moments; uid names the author when the tab lists one user's moments. */
    @GET("/api/moment/list")
    Call<HttpResponse<MomentListResp>> getMomentList(@Query("tab_id") int tabId, @Query("uid") long uid, @Query("distance") String distance, @Query("page") int page);

    @GET("/api/moment/info")
    Call<HttpResponse<Moment>> getMomentInfo(@Query("moment_id") long momentId);

    /** Posts a moment; images is the comma-joined list of uploaded image addresses. */
    @FormUrlEncoded
    @POST("/api/moment/post")
    Call<HttpResponse<Moment>> postMoment(@Field("content") String content, @Field("images") String images, @Field("video") String video, @Field("audio") String audio);

    @FormUrlEncoded
    @POST("/api/moment/delete")
    Call<HttpResponse<Object>> deleteMoment(@Field("moment_id") long momentId);

    /** Likes (1) or unlikes (0) a moment. */
    @FormUrlEncoded
    @POST("/api/moment/like")
    Call<HttpResponse<Object>> momentLike(@Field("moment_id") long momentId, @Field("is_like") int like);

    @GET("/api/moment/commentList")
    Call<HttpResponse<CyviLixListResp>> getCommentList(@Query("moment_id") long momentId, @Query("last_id") long lastId, @Query("page") int page);

    /** Comments on a moment, or replies to the comment replyId when it is not 0. */
    @FormUrlEncoded
    @POST("/api/moment/comment")
    Call<HttpResponse<CyviLix>> postFloor(@Field("moment_id") long momentId, @Field("reply_id") long replyId, @Field("content") String content);

    @FormUrlEncoded
    @POST("/api/moment/deleteComment")
    Call<HttpResponse<Object>> deleteFloor(@Field("comment_id") long commentId);

    /** Likes (1) or unlikes (0) a comment. */
    @FormUrlEncoded
    @POST("/api/moment/commentLike")
    Call<HttpResponse<Object>> floorLike(@Field("comment_id") long commentId, @Field("is_like") int like);

    /** Likes (1) or unlikes (0) a comment of a moment; answers the comment's like count. */
    @FormUrlEncoded
    @POST("/api/moment/likeComment")
    Call<HttpResponse<Integer>> likeComment(@Field("moment_id") long momentId, @Field("comment_id") long commentId, @Field("is_like") int like);

    @GET("/api/moment/noticeList")
    Call<HttpResponse<MomentNotificationListResp>> getNoticeList(@Query("page") int page);

    /** The number of unread moment notifications. */
    @GET("/api/moment/noticeNum")
    Call<HttpResponse<Integer>> getNoticeNum();
}

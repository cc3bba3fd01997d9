/*
 * Declares Retrofit calls for user endpoints; each method only describes a request, and the caller
 * runs the returned Call and reads the HttpResponse wrapper. GET methods put their arguments in
 * the query string. The @FormUrlEncoded POSTs send their @Field arguments as a form body, and
 * updateUserPicture sends a converter-encoded object. Every path starts with a slash, so Retrofit
 * resolves it against the host root of the base URL.
 */
package app.user.blacklist;

import app.user.request2.UserInfoReplenishResp;
import app.user.ui.UserExtraCashInfo;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GetAllGreetsResp;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.activeinfo.protocol.UserActiveInfoItem;
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp;
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.drarirel.veltania.user.api.pojo.UserOnlineTag;
import com.drarirel.veltania.user.api.pojo.UserPictureUpdateResp;
import com.drarirel.veltania.user.api.pojo.UserPriceInfo;
import com.drarirel.veltania.user.api.pojo.UserRemarkResp;
import com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp;
import com.drarirel.veltania.user.service.protocol.BatchGreetResp;
import com.drarirel.veltania.user.tag.protocol.GetTagListResp;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import user.api.task.GetUserIntimacyResp;
import user.api.task.UserPhotoEditReq;

import userapi.BlackUserListResp;
import userapi.CheckCanGreetResp;
import userapi.CheckInResp;
import userapi.GetGreetingListResp;
import userapi.UserSearchResp;
import userapi.UserUpdateResp;
import userapi.VideoCallButtonInfo;

/**
 * User endpoints: profile, relations, blacklist, greetings, check-in, tags and remarks. Lists of
 * ids go out as one comma-separated parameter.
 */
public interface UserApi {

    /** A user's profile as the caller sees it (follow state, remark, block). */
    @GET("/api/user/profile")
    Call<HttpResponse<UserInfo>> getUserInfo(@Query("uid") long uid, @Query("page") String page);

    /**
     * Without page, this overload hits the info path rather than profile, and leaves the data as
     * an untyped Object for the caller to read.
     */
    @GET("/api/user/info")
    Call<HttpResponse<Object>> getUserInfo(@Query("uid") long uid);

    /**
     * Builds the same request as the one-argument getUserInfo.
     */
    @GET("/api/user/info")
    Call<HttpResponse<Object>> getUser(@Query("uid") long uid);

    /**
     * Finds the user by IM id instead of uid; page is passed as a plain query value, as in
     * getUserInfo.
     */
    @GET("/api/user/profileByImId")
    Call<HttpResponse<UserInfo>> getUserInfoByImId(@Query("imid") String imId, @Query("page") String page);

    /**
     * Retrofit expands a List query into one imids parameter per element, so an empty list sends
     * no imids at all.
     */
    @GET("/api/user/infoList")
    Call<HttpResponse<List<UserInfo>>> getUserInfoList(@Query("imids") List<String> imIds);

    @GET("/api/user/checkStatus")
    Call<HttpResponse<Boolean>> checkStatus();

    @FormUrlEncoded
    @POST("/api/user/replenishInfo")
    Call<HttpResponse<UserInfoReplenishResp>> replenishUserInfo(@Field("uid") long uid, @Field("sex") int sex,
            @Field("age") String age, @Field("username") String username, @Field("avatar") String avatar);

    /** Changes the fields present in the map (the others stay). */
    @FormUrlEncoded
    @POST("/api/user/update")
    Call<HttpResponse<UserUpdateResp>> updateUser(@FieldMap Map<String, String> fields);

    /**
     * Not form-encoded: the whole UserPhotoEditReq is serialized by the configured converter into
     * the request body.
     */
    @POST("/api/user/picture")
    Call<HttpResponse<UserPictureUpdateResp>> updateUserPicture(@Body UserPhotoEditReq req);

    /**
     * Posts the new signature as a form field; the reply is read as UserSearchResp, the same type
     * searchUser returns.
     */
    @FormUrlEncoded
    @POST("/api/user/signature")
    Call<HttpResponse<UserSearchResp>> updateUserSignature(@Field("content") String content);

    /**
     * page is an int here, unlike the string page of the profile calls.
     */
    @GET("/api/user/search")
    Call<HttpResponse<UserSearchResp>> searchUser(@Query("content") String content, @Query("page") int page);

    /**
     * scene, uid and type all go in the query string; type is sent as text.
     */
    @GET("/api/user/price")
    Call<HttpResponse<UserPriceInfo>> getUserPrice(@Query("scene") int scene, @Query("uid") long uid, @Query("type") String type);

    @GET("/api/user/videoCallButton")
    Call<HttpResponse<VideoCallButtonInfo>> getVideoCallButtonInfo(@Query("scene") int scene, @Query("uid") long uid);

    @GET("/api/user/extraCashInfo")
    Call<HttpResponse<UserExtraCashInfo>> getUserExtraCashInfo();

    /**
     * A form POST for uid and source whose reply data is left untyped.
     */
    @FormUrlEncoded
    @POST("/api/user/reportAction")
    Call<HttpResponse<Object>> reportAction(@Field("uid") long uid, @Field("source") String source);

    /**
     * Both lists expand into one parameter per element; a null list adds nothing, since Retrofit
     * skips null query values.
     */
    @GET("/api/user/onlineTags")
    Call<HttpResponse<List<UserOnlineTag>>> getUserOnlineTags(@Query("uids") List<Long> uids, @Query("imids") List<String> imIds);

    /**
     * Sends the same uids and imids expansion as getUserOnlineTags, plus type.
     */
    @GET("/api/user/intimacy")
    Call<HttpResponse<GetUserIntimacyResp>> getUserIntimacy(@Query("uids") List<Long> uids, @Query("imids") List<String> imIds,
            @Query("type") int type);

    @GET("/api/user/activeInfo")
    Call<HttpResponse<List<UserActiveInfoItem>>> getUserActiveInfoList();

    /** Follows (type 1) or fans (type 2) of the user, a page at a time. */
    @GET("/api/user/relation/list")
    Call<HttpResponse<GetRelationshipResp>> getRelationship(@Query("type") int type, @Query("page") int page);

    @GET("/api/user/relation/count")
    Call<HttpResponse<GetFollowersAndFansResp>> getFollowersAndFans();

    /**
     * The new-fan count comes back as a bare Integer in the response data.
     */
    @GET("/api/user/relation/newFans")
    Call<HttpResponse<Integer>> getUnreadCount();

    /**
     * Posts uid to the follow path.
     */
    @FormUrlEncoded
    @POST("/api/user/relation/follow")
    Call<HttpResponse<UserRelationshipUpdateResp>> updateRelationship(@Field("uid") long uid);

    /**
     * Posts uid to the unfollow path; the reply has the same type as updateRelationship.
     */
    @FormUrlEncoded
    @POST("/api/user/relation/unfollow")
    Call<HttpResponse<UserRelationshipUpdateResp>> getRelationshipUpdate(@Field("uid") long uid);

    /**
     * Fetches the block list one page at a time, with page sent as a query value.
     */
    @GET("/api/user/black/list")
    Call<HttpResponse<BlackUserListResp>> getBlackUserList(@Query("page") int page);

    /** Blocks (black 1) or unblocks (black 0) the user. */
    @FormUrlEncoded
    @POST("/api/user/black/update")
    Call<HttpResponse<Object>> updateBlackState(@Field("uid") long uid, @Field("black") int black);

    @GET("/api/user/greet/check")
    Call<HttpResponse<CheckCanGreetResp>> checkCanGreet(@Query("uid") long uid);

    @GET("/api/user/greet/all")
    Call<HttpResponse<GetAllGreetsResp>> getAllGreets();

    @GET("/api/user/greet/texts")
    Call<HttpResponse<GetGreetingListResp>> getGreetingList();

    @FormUrlEncoded
    @POST("/api/user/greet/send")
    Call<HttpResponse<BatchGreetResp>> batchGreet(@Query("uids") List<Long> uids, @Field("is_batch") int isBatch);

    /**
     * A POST with no parameters and no body.
     */
    @POST("/api/user/checkIn")
    Call<HttpResponse<CheckInResp>> checkIn();

    @GET("/api/user/checkIn/history")
    Call<HttpResponse<UserCheckInHistoryResp>> getCheckInHistory();

    @GET("/api/user/tag/list")
    Call<HttpResponse<GetTagListResp>> getTagList(@Query("type") int type, @Query("page") int page);

    /**
     * Reads the tags of the given type that uid has chosen.
     */
    @GET("/api/user/tag/selected")
    Call<HttpResponse<GetUserSelectedTagListResp>> getSelectedTagList(@Query("uid") long uid, @Query("type") int type);

    /**
     * tag_ids is a single string, so the caller must join several ids into it before sending.
     */
    @FormUrlEncoded
    @POST("/api/user/tag/save")
    Call<HttpResponse<Object>> saveSelectedTagList(@Field("type") int type, @Field("tag_ids") String tagIds);

    @GET("/api/user/remark/list")
    Call<HttpResponse<List<UserRemarkResp>>> getUserRemarks();

    /**
     * Sets the remark name the caller shows for uid.
     */
    @FormUrlEncoded
    @POST("/api/user/remark/update")
    Call<HttpResponse<Object>> updateRemark(@Field("uid") long uid, @Field("remark_name") String remark);

    /**
     * A bare POST: uid travels in the query string and no body is sent.
     */
    @POST("/api/user/signOut")
    Call<HttpResponse<Object>> signOut(@Query("uid") long uid);

    /**
     * Like signOut, uid travels in the query string and the POST carries no body.
     */
    @POST("/api/user/delete")
    Call<HttpResponse<Object>> deleteAccount(@Query("uid") long uid);
}

/*
 * Declares the Retrofit endpoints for the profile area. These cover certification, feedback,
 * invitations and earnings, greetings and their config, diamond and user pricing, phone change and
 * the FreeIxlaRio switch. Each method returns an unstarted Call whose body is wrapped in
 * HttpResponse. FormUrlEncoded POST methods send their arguments as form fields named by @Field,
 * and GET methods send them as query parameters named by @Query.
 */
package app.me;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetConfig;
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp;
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;
import com.drarirel.veltania.me.avatarauth.AvatarAuthResp;
import com.drarirel.veltania.me.idauth.IdAuthResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteEarningDetailResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteUserListResp;
import com.drarirel.veltania.me.phoneauth.PhoneAuthResp;

import idauth.FaceAuthResp;

import java.util.List;

import shop.price.PriceClassItem;
import shop.price.UserPriceItem;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeApi {

    @FormUrlEncoded
    @POST("/api/user/certify/compareFace")
    Call<HttpResponse<AvatarAuthResp>> compareFaceAuth(@Field("photo") String photo);

    /**
     * The wire names differ from the Java names: uId goes out as uid, contactInfo as contact_info
     * and logUrl as log_url. Retrofit omits a form field whose value is null, so feedback without
     * a log carries no log_url.
     */
    @FormUrlEncoded
    @POST("/api/user/feedback")
    Call<HttpResponse<Object>> submitFeedback(@Field("uid") long uId, @Field("content") String content, @Field("contact_info") String contactInfo, @Field("log_url") String logUrl, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/user/invite")
    Call<HttpResponse<Object>> submitInviteCode(@Field("user_invite") String inviteCode);

    /**
     * The type query selects which earnings are returned; its accepted values are defined by the
     * server.
     */
    @GET("/api/user/invite/getEarningDetail")
    Call<HttpResponse<GetInviteEarningDetailResp>> getInviteEarningDetail(@Query("type") int type);

    @GET("/api/user/greetList")
    Call<HttpResponse<List<GreetItemData>>> getGreetList(@Query("type") int type);

    @GET("/api/call/getFreeIxlaRioSwitch")
    Call<HttpResponse<FreeIxlaRioSwitchResponse>> getFreeIxlaRioSwitch();

    /**
     * The list is paged, so each page needs its own call with a different pageNum.
     */
    @GET("/api/user/invite/getInviteList")
    Call<HttpResponse<GetInviteUserListResp>> getInviteUserList(@Query("type") int type, @Query("page_num") int pageNum);

    /**
     * These field names are camelCase (idNo), unlike the snake_case names used by feedback and
     * phone change, so each name must match the server's spelling exactly.
     */
    @FormUrlEncoded
    @POST("/api/user/certify/face")
    Call<HttpResponse<FaceAuthResp>> faceAuth(@Field("name") String name, @Field("idNo") String idNo);

    @GET("/api/user/invite/getInviteProfile")
    Call<HttpResponse<GetInviteProfileResp>> getInviteProfile();

    /**
     * The id is sent here as a String, whereas deleteGreet sends its id as a long.
     */
    @FormUrlEncoded
    @POST("/api/user/updateUserPrice")
    Call<HttpResponse<Object>> updateUserPrice(@Field("id") String id, @Field("type") int type, @Field("price") int price);

    @FormUrlEncoded
    @POST("/api/modifyPhone/index")
    Call<HttpResponse<PhoneAuthResp>> modifyPhone(@Field("phone") String phone, @Field("code") String code, @Field("access_token") String accessToken);

    /**
     * This takes the same two fields as faceAuth but in the opposite parameter order. Retrofit
     * pairs values with names by annotation, not by position, so swapped arguments at a call site
     * would send the name as idNo.
     */
    @FormUrlEncoded
    @POST("/api/user/certify/idNoName")
    Call<HttpResponse<IdAuthResp>> idNoNameAuth(@Field("idNo") String idNo, @Field("name") String name);

    /**
     * The Object body type means callers only learn whether the call succeeded or failed.
     */
    @FormUrlEncoded
    @POST("/api/call/setFreeIxlaRioSwitch")
    Call<HttpResponse<Object>> setFreeIxlaRioSwitch(@Field("status") int status);

    /**
     * duration goes out under the short field name dur.
     */
    @FormUrlEncoded
    @POST("/api/user/setGreet")
    Call<HttpResponse<Object>> setGreet(@Field("type") int type, @Field("content") String content, @Field("width") int width, @Field("height") int height, @Field("dur") int duration);

    @GET("/api/user/diamondsPrices")
    Call<HttpResponse<List<PriceClassItem>>> getDiamondsPrices(@Query("type") int type);

    @FormUrlEncoded
    @POST("/api/user/delGreet")
    Call<HttpResponse<Object>> deleteGreet(@Field("id") long id);

    @GET("/api/user/greetConfig")
    Call<HttpResponse<List<GreetConfig>>> getGreetConfig();

    @GET("/api/user/userPriceInfo")
    Call<HttpResponse<List<UserPriceItem>>> getUserPriceInfo();

    @GET("/api/user/checkUserAuth")
    Call<HttpResponse<CheckUserAuthResp>> checkUserAuth(@Query("type") int type);

    @GET("/api/user/invite/getInviteInfo")
    Call<HttpResponse<GetInviteInfoResp>> getInviteInfo();
}

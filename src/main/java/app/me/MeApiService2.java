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
import shop.price.UserPriceInfo2;

import rest.ApiCall;

import rest.http.FormField;
import rest.http.FormUrlEncoded;
import rest.http.GetRequest;
import rest.http.PostRequest;
import rest.http.QueryParam;

/**
 * Server endpoints for the me section. POST methods are form-encoded and send their arguments as
 * form fields; GET methods send them as query parameters. The annotation strings are the wire
 * names, so renaming a Java parameter changes nothing sent, while editing an annotation does.
 */
public interface MeApiService2 {

    @FormUrlEncoded
    @PostRequest("/api/user/certify/compareFace")
    ApiCall<HttpResponse<AvatarAuthResp>> compareFaceAuth(@FormField("photo") String str);

    /**
     * contact_info and log_url are the wire names for the contact and the log location.
     */
    @FormUrlEncoded
    @PostRequest("/api/user/feedback")
    ApiCall<HttpResponse<Object>> submitFeedback(@FormField("uid") long uId, @FormField("content") String str, @FormField("contact_info") String str2, @FormField("log_url") String str3, @FormField("type") int i);

    @FormUrlEncoded
    @PostRequest("/api/user/invite")
    ApiCall<HttpResponse<Object>> submitInviteCode(@FormField("user_invite") String str);

    @GetRequest("/api/user/invite/getEarningDetail")
    ApiCall<HttpResponse<GetInviteEarningDetailResp>> getInviteEarningDetail(@QueryParam("type") int i);

    @GetRequest("/api/user/greetList")
    ApiCall<HttpResponse<List<GreetItemData>>> getGreetList(@QueryParam("type") int i);

    @GetRequest("/api/call/getFreeIxlaRioSwitch")
    ApiCall<HttpResponse<FreeIxlaRioSwitchResponse>> getFreeIxlaRioSwitch();

    /**
     * page_num selects a page of the invite list for the given type.
     */
    @GetRequest("/api/user/invite/getInviteList")
    ApiCall<HttpResponse<GetInviteUserListResp>> getInviteUserList(@QueryParam("type") int i, @QueryParam("page_num") int i2);

    /**
     * faceAuth takes name then idNo, while idNoNameAuth takes idNo then name. Both are passed by
     * position, so the order matters at each call.
     */
    @FormUrlEncoded
    @PostRequest("/api/user/certify/face")
    ApiCall<HttpResponse<FaceAuthResp>> faceAuth(@FormField("name") String str, @FormField("idNo") String str2);

    @GetRequest("/api/user/invite/getInviteProfile")
    ApiCall<HttpResponse<GetInviteProfileResp>> getInviteProfile();

    /**
     * The id goes out as a String here, while deleteGreet sends its id as a long.
     */
    @FormUrlEncoded
    @PostRequest("/api/user/updateUserPrice")
    ApiCall<HttpResponse<Object>> updateUserPrice(@FormField("id") String str, @FormField("type") int i, @FormField("price") int i2);

    @FormUrlEncoded
    @PostRequest("/api/modifyPhone/index")
    ApiCall<HttpResponse<PhoneAuthResp>> modifyPhone(@FormField("phone") String str, @FormField("code") String str2, @FormField("access_token") String str3);

    @FormUrlEncoded
    @PostRequest("/api/user/certify/idNoName")
    ApiCall<HttpResponse<IdAuthResp>> idNoNameAuth(@FormField("idNo") String str, @FormField("name") String str2);

    @FormUrlEncoded
    @PostRequest("/api/call/setFreeIxlaRioSwitch")
    ApiCall<HttpResponse<Object>> setFreeIxlaRioSwitch(@FormField("status") int i);

    @FormUrlEncoded
    @PostRequest("/api/user/setGreet")
    ApiCall<HttpResponse<Object>> setGreet(@FormField("type") int i, @FormField("content") String str, @FormField("width") int i2, @FormField("height") int i3, @FormField("dur") int i4);

    @GetRequest("/api/user/diamondsPrices")
    ApiCall<HttpResponse<List<PriceClassItem>>> getDiamondsPrices(@QueryParam("type") int i);

    @FormUrlEncoded
    @PostRequest("/api/user/delGreet")
    ApiCall<HttpResponse<Object>> deleteGreet(@FormField("id") long j);

    @GetRequest("/api/user/greetConfig")
    ApiCall<HttpResponse<List<GreetConfig>>> getGreetConfig();

    @GetRequest("/api/user/userPriceInfo")
    ApiCall<HttpResponse<List<UserPriceInfo2>>> getUserPriceInfo();

    @GetRequest("/api/user/checkUserAuth")
    ApiCall<HttpResponse<CheckUserAuthResp>> checkUserAuth(@QueryParam("type") int i);

    @GetRequest("/api/user/invite/getInviteInfo")
    ApiCall<HttpResponse<GetInviteInfoResp>> getInviteInfo();
}

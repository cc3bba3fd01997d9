package api;

import com.drarirel.veltania.appbase.biz.login.protocol.RandomNicknameResp;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Login endpoints: the login itself (request.MsgTypeCodes) and the random nicknames of the
 * fill-in screen (app.fillinfo.RandomNicknameRequest).
 */
public interface LoginApi {

    /**
     * loginType "sms" (phone and code), "wechat" (wechatCode) or "quick" (the one-click
     * accessToken); vpn is 1 when a VPN is active.
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Call<HttpResponse<ServerLoginResp>> login(@Field("login_type") String loginType, @Field("phone") String phone,
            @Field("wechat_code") String wechatCode, @Field("code") String code,
            @Field("access_token") String accessToken, @Field("vpn") int vpn);

    @GET("/api/user/randomNickname")
    Call<HttpResponse<RandomNicknameResp>> getRandomNickname();
}

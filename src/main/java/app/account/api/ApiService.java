package app.account.api;

import cn.com.dranelix.network.respon.HttpResponse;

import response.PhoneCodeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import user.model.UserCheckStatus;

/**
 * Account endpoints of the request classes in app.request.account.
 */
public interface ApiService {

    /** Sends an SMS code to phone; type tells the first phone (1) from a later one. */
    @FormUrlEncoded
    @POST("/api/user/sendSmsCode")
    Call<HttpResponse<PhoneCodeResponse>> requestPhoneCode(@Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/user/submitText")
    Call<HttpResponse<Object>> submitContent(@Field("content") String content);

    @GET("/api/user/checkUser")
    Call<HttpResponse<UserCheckStatus>> getUserCheckStatus(@Query("uid") long uid);
}

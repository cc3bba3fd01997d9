/*
 * Retrofit endpoints for red-number counts and agreement text; each returns an unexecuted Call
 * whose body is parsed into an HttpResponse wrapper.
 */
package com.drarirel.veltania.mix.api;

import app.privacy.UserProtocolRsp;
import app.redpacket.GetRedNumResp;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of MixApiService's red-number and protocol requests.
 */
public interface MixApi {

    @GET("/api/app/redNum")
    Call<HttpResponse<GetRedNumResp>> getRedNum(@Query("type") int type, @Query("target_id") long targetId);

    /**
     * Form-encoded, so show travels as a field in the POST body, not in the query string.
     */
    @FormUrlEncoded
    @POST("/api/app/cleanRedNum")
    Call<HttpResponse<Object>> cleanRedNum(@Field("show") int show);

    /** The text of one agreement, by type. */
    @GET("/api/app/protocol")
    Call<HttpResponse<UserProtocolRsp>> getUserProtocol(@Query("type") int type);
}

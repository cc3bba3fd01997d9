/*
 * Declares the Retrofit endpoints for call features: level privileges, call config, video token,
 * call events and data reports, call record checks, pairing, heartbeats, room creation and lookup,
 * and the DrataNex start, wait, status and info requests. Each method only builds a Call, and
 * nothing is sent until that Call is executed or enqueued. Every reply is parsed into an
 * HttpResponse wrapper around the typed body. GET methods put their arguments in the query string,
 * and form POSTs send them as url-encoded fields.
 */
package app.call4;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp;
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;
import com.drarirel.veltania.call.dratanex.pojo.GetDrataNexInfoResp;
import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;
import com.drarirel.veltania.call.dratanex.pojo.WaitDrataNexResp;
import com.drarirel.veltania.call.protocol.LevelJallaRaInfo;

import app.callapi.GetVideoRoomInfoResp;
import app.callapi.VideoTokenResp;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods marked with FormUrlEncoded send their arguments with Field. The others send nothing in
 * the body, or add Query parameters to the URL.
 */
public interface CallApi {
    @GET("/api/user/getLevelPrivilege")
    Call<HttpResponse<LevelJallaRaInfo>> getLevelPrivilege(@Query("cname") String cname);

    @GET("/api/call/ixlaRioConfigInfo")
    Call<HttpResponse<GetIxlaRioConfigInfoResp>> getIxlaRioConfigInfo();

    @POST("/api/im/video/token")
    Call<HttpResponse<VideoTokenResp>> getVideoToken();

    @FormUrlEncoded
    @POST("/api/call/callEvent")
    Call<HttpResponse<Object>> reportCallEvent(@Field("cname") String cname, @Field("event") int event);

    /**
     * The server's answer comes back as a bare Integer. The value depends on both the channel name
     * and the remote user id.
     */
    @GET("/api/call/checkIfCanInsertCallRecord")
    Call<HttpResponse<Integer>> checkIfCanInsertCallRecord(@Query("cname") String cname, @Query("remote_uid") long remoteUid);

    @FormUrlEncoded
    @POST("/api/call/startDrataNex")
    Call<HttpResponse<StartDrataNexResp>> startDrataNex(@Field("auto") int auto);

    @GET("/api/call/getDrataNexInfo")
    Call<HttpResponse<GetDrataNexInfoResp>> getDrataNexInfo();

    @FormUrlEncoded
    @POST("/api/call/pairingIgnore")
    Call<HttpResponse<Object>> pairingIgnore(@Field("pair_type") int pairType, @Field("ignore_type") int ignoreType);

    @FormUrlEncoded
    @POST("/api/call/waitDrataNex")
    Call<HttpResponse<WaitDrataNexResp>> waitDrataNex(@Field("status") int status);

    @FormUrlEncoded
    @POST("/api/call/pageHeartBeat")
    Call<HttpResponse<Object>> pageHeartBeat(@Field("category") String category, @Field("channel_id") String channelId);

    /**
     * Sends five form fields, type, toUid, room_source, from and pair_id, and returns the
     * CallParam for the new room.
     */
    @FormUrlEncoded
    @POST("/api/im/room")
    Call<HttpResponse<CallParam>> createRoom(@Field("type") int type, @Field("toUid") long toUid, @Field("room_source") int roomSource, @Field("from") String from, @Field("pair_id") long pairId);

    @FormUrlEncoded
    @POST("/api/user/getRoomInfo")
    Call<HttpResponse<GetVideoRoomInfoResp>> getRoomInfo(@Field("room_name") String roomName);

    @FormUrlEncoded
    @POST("/api/call/setDrataNexStatus")
    Call<HttpResponse<StartDrataNexResp>> setDrataNexStatus(@Field("status") int status);

    @GET("/api/call/openFreeIxlaRioSwitchGuide")
    Call<HttpResponse<GetFreeIxlaRioSwitchGuideResp>> openFreeIxlaRioSwitchGuide();

    /**
     * The param value is sent as a single opaque string. Any structure it has must be encoded by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST("/api/call/reportCallData")
    Call<HttpResponse<Object>> reportCallData(@Field("cname") String cname, @Field("param") String param);
}

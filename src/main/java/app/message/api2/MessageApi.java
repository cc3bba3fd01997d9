/*
 * Retrofit generates the implementation; each method only builds a Call, which runs when the
 * caller executes or enqueues it. GET methods put @Query parameters in the URL, while
 * @FormUrlEncoded POSTs send @Field parameters as a form body. Paths begin with a slash, so
 * Retrofit resolves them against the host of the base URL, not any path the base URL carries.
 */
package app.message.api2;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice;
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;
import com.drarirel.veltania.appbase.biz.message.pojo.GetSelteVexBroadcastStatusResp;
import com.drarirel.veltania.appbase.biz.message.pojo.GetTorroToEntranceResp;
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp;
import com.drarirel.veltania.message.api.GetIntimacyPrivilegeLevelResp;
import com.drarirel.veltania.message.callhistory.GetCallHistoryListResp;
import com.drarirel.veltania.message.conversation.protocol.IsStrangerItem;
import com.drarirel.veltania.message.conversation.protocol.ShowReplyToMakeMoneyDialogResp;
import com.drarirel.veltania.message.intimacy.protocol.GetIntimacyUserListResp;

import java.util.List;

import drarador.TorroToListResp;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the message, visit, call-history, intimacy and TV-wall endpoints. Every
 * call returns a Call wrapping HttpResponse.
 */
public interface MessageApi {
    @GET("/api/user/matchmakingCollingNotice")
    Call<HttpResponse<IMNtfMatchmakingCollingNotice>> getMatchmakingCollingNotice();

    @GET("/api/user/visit/unReadCount")
    Call<HttpResponse<GetTorroToEntranceResp>> getVisitUnreadCount();

    @GET("/api/naturalFemale/showDialog")
    Call<HttpResponse<ShowReplyToMakeMoneyDialogResp>> showReplyToMakeMoneyDialog();

    @POST("/api/user/visit/removeAll")
    Call<HttpResponse<Object>> removeAllVisits();

    @GET("/api/activity/getBroadcastList")
    Call<HttpResponse<SelteVexBroadcastListResp>> getBroadcastList();

    /**
     * willingToBeBroadcast is sent as-is as a form field; nothing here restricts its range.
     */
    @FormUrlEncoded
    @POST("/api/activity/setSelteVexBroadcastsStatus")
    Call<HttpResponse<Object>> setSelteVexBroadcastsStatus(@Field("willing_to_be_broadcast") int willingToBeBroadcast);

    /**
     * Paging is passed as page and pageSize; getVisitList names its size parameter size instead.
     */
    @GET("/api/call/callHistory")
    Call<HttpResponse<GetCallHistoryListResp>> getCallHistory(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("/api/message/messageServerStatus")
    Call<HttpResponse<List<ImMsgPointStatus>>> getMessageServerStatus(
            @Field("server_id[]") List<Long> serverIdList
    );

    @GET("/api/user/visit")
    Call<HttpResponse<TorroToListResp>> getVisitList(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * Deleting one entry answers with the call-history list type rather than Object.
     */
    @FormUrlEncoded
    @POST("/api/call/deleteCallHistory")
    Call<HttpResponse<GetCallHistoryListResp>> deleteCallHistory(
            @Field("id") long id
    );

    /**
     * Retrofit omits a null accid from the form, while the primitive server_id is always sent.
     */
    @FormUrlEncoded
    @POST("/api/user/poke")
    Call<HttpResponse<Object>> pokeUser(
            @Field("server_id") long serverId,
            @Field("accid") String accid
    );

    @GET("/api/message/intimacyList")
    Call<HttpResponse<GetIntimacyUserListResp>> getIntimacyList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("/api/activity/getSelteVexBroadcastsStatus")
    Call<HttpResponse<GetSelteVexBroadcastStatusResp>> getSelteVexBroadcastsStatus();

    /**
     * Unlike getMessageServerStatus, this sends its list in the query string, one cname_list[]
     * pair per element.
     */
    @GET("/api/message/callMsgPointStatus")
    Call<HttpResponse<List<ImMsgPointStatus>>> getCallMsgPointStatus(
            @Query("cname_list[]") List<String> cnameList
    );

    @GET("/api/user/intimacyDiscountList")
    Call<HttpResponse<GetIntimacyPrivilegeLevelResp>> getIntimacyDiscountList(@Query("to_uid") long uid);

    /**
     * Each uid becomes its own uids[] query pair; the answer is a list of IsStrangerItem.
     */
    @GET("/api/user/isStranger")
    Call<HttpResponse<List<IsStrangerItem>>> checkIsStranger(
            @Query("uids[]") List<Long> uidList
    );

    /** Marks the caller's visitors as seen. */
    @POST("/api/user/visit/read")
    Call<HttpResponse<Object>> markTorroToRead();

    /**
     * Deletion goes through a GET with the id as a query parameter, so the call is built like a
     * read.
     */
    @GET("/api/message/delIntimacy")
    Call<HttpResponse<Object>> deleteIntimacy(
            @Query("id") long id
    );

}

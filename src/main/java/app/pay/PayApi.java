/*
 * Declares the Retrofit endpoints for payments and the wallet: the user check before a charge, Ali
 * account auth and user-ID binding, coin and dot logs and their types, diamond and points goods,
 * placing and querying orders, cash balances, points-to-diamond exchange, withdrawal, and
 * reporting third-party pay results. Each method only builds a Call around an HttpResponse of the
 * named type, and nothing is sent until the caller executes or enqueues it. FormUrlEncoded methods
 * send their Field values as a form body, while GET methods put their Query values in the URL.
 */
package app.pay;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoodsResp;
import com.drarirel.veltania.pay.brisarex.protocol.PointsWithdrawResp;

import app.order.QueryOrderResp;
import exchange.AliUidResp;
import paylog.DordaNorType;
import pay.CheckPayTypeBalanceEnoughResp;
import pay.GetUserCashResp;
import pay.PayChannelListResp;
import points.DordaNorHistoryResponse;
import points.UserPointsIncomeInfo;
import cashhistory.CashHistoryResp;
import goods.PointsDiamondGoods;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

/**
 * Server keys come from the annotations and not from the Java parameter names, so unifiedOrder
 * sends its garteVia argument as first_recharge and the withdraw channel ID as channel_id.
 * Renaming a parameter changes nothing on the wire, but editing an annotation string changes the
 * request. getCoinLog and getDotLog page with page and pageSize and filter by type, for which
 * getLogTypes can list the values. Several endpoints leave the body as an untyped Object, and
 * getAliAuthInfo returns its data as a plain String.
 */
public interface PayApi {

    /**
     * 用户校验
     */
    @FormUrlEncoded
    @POST("/api/user/check")
    Call<HttpResponse<CheckPayTypeBalanceEnoughResp>> checkUser(
        @Field("to_user_id") long to_user_id,
        @Field("type") String type,
        @Field("room_source") int room_source,
        @Field("room_id") String room_id
    );

    /**
     * 获取支付宝授权信息
     */
    @GET("/api/pay/getAliAuthInfo")
    Call<HttpResponse<String>> getAliAuthInfo(@Query("uid") long uid);


    /**
     * 绑定支付宝userid与平台uid
     */
    @GET("/api/pay/bindAliUseridWithUid")
    Call<HttpResponse<Object>> bindAliUserId(
        @Query("uid") long uid,
        @Query("userid") String userId
    );

    /**
     * 获取coin日志
     */
    @FormUrlEncoded
    @POST("/api/message/coinLog")
    Call<HttpResponse<CashHistoryResp>> getCoinLog(
        @Field("page") int page,
        @Field("pageSize") int pageSize,
        @Field("type") int type
    );

    /**
     * 获取dot日志
     */
    @FormUrlEncoded
    @POST("/api/message/dotLog")
    Call<HttpResponse<DordaNorHistoryResponse>> getDotLog(
        @Field("page") int page,
        @Field("pageSize") int pageSize,
        @Field("type") int type
    );

    /**
     * 获取钻石商品列表
     */
    @GET("/api/pay/getDiamondsList")
    Call<HttpResponse<List<DiamondGoods>>> getDiamondsList();

    /**
     * 获取积分商品列表
     */
    @GET("/api/pay/v2/getPointsList")
    Call<HttpResponse<PointsGoodsResp>> getPointsList();

    /**
     * 获取日志类型列表
     */
    @GET("/api/message/getLogTypes")
    Call<HttpResponse<List<DordaNorType>>> getLogTypes(@Query("type") int type);

    /**
     * 查询订单
     */
    @GET("/api/pay/v2/queryOrder")
    Call<HttpResponse<QueryOrderResp>> queryOrder(@Query("order_no") String orderNo);

    /**
     * 获取钻石兑换列表
     */
    @GET("/api/pay/diamondChangeList")
    Call<HttpResponse<List<PointsDiamondGoods>>> getDiamondChangeList();

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/api/pay/v2/unifiedOrder")
    Call<HttpResponse<PayUnifiedRespV2>> unifiedOrder(
        @Field("uid") long uid,
        @Field("goodsId") String goodsId,
        @Field("channelId") int channelId,
        @Field("first_recharge") int garteVia,
        @Field("from") String from,
        @Field("targetImId") String targetImId,
        @Field("cname") String cname
    );

    /**
     * 获取用户现金流相关数据
     */
    @GET("/api/pay/getUserCash")
    Call<HttpResponse<GetUserCashResp>> getUserCash(@Query("uid") long uid);

    /**
     * 兑换钻石
     */
    @FormUrlEncoded
    @POST("/api/pay/points2Diamond")
    Call<HttpResponse<Object>> points2Diamond(
        @Field("uid") long uid,
        @Field("diamond_id") long diamondId
    );


    /**
     * 获取首次充值列表
     */
    @GET("/api/pay/garteViaList")
    Call<HttpResponse<List<DiamondGoods>>> getGarteViaList();

    /**
     * 获取支付宝 UserId
     */
    @GET("/api/pay/getAliUserIdByUid")
    Call<HttpResponse<AliUidResp>> getAliUserIdByUid(@Query("uid") long uid);

    /**
     * 获取用户积分收益
     */
    @GET("/api/pay/getUserPointsIncome")
    Call<HttpResponse<UserPointsIncomeInfo>> getUserPointsIncome(@Query("type") int type);

    /**
     * 获取支付渠道列表
     */
    @GET("api/pay/v3/getPayChannels")
    Call<HttpResponse<PayChannelListResp>> getPayChannels();

    /**
     * 提现接口
     */
    @FormUrlEncoded
    @POST("/api/pay/pointsWithdraw")
    Call<HttpResponse<PointsWithdrawResp>> pointsWithdraw(
        @Field("uid") long uid,
        @Field("userid") String userId,
        @Field("goodsId") String goodsId,
        @Field("channel") String channel,
        @Field("channel_id") int channelId
    );


    /**
     * 上报三方支付结果
     */
    @FormUrlEncoded
    @POST("/api/pay/reportThirdPartyPayResult")
    Call<HttpResponse<Object>> reportThirdPartyPayResult(
        @Field("trade_no") String tradeNo,
        @Field("type") int type,
        @Field("content") String content,
        @Field("ext") String ext
    );
}

/*
 * Retrofit declarations of three gift endpoints whose replies come wrapped in HttpResponse. The
 * first fetches the gift list for a position and recipient. The second fetches lucky values keyed
 * by gift id, with the ids sent as repeated gift_ids[] query parameters. The third is a
 * form-encoded lottery POST for one gift to one recipient.
 */
package gift2;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;

import gift4.GiftListResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftApi {

    @GET("/api/v2/gift/list")
    Call<HttpResponse<GiftListResponse>> getGiftList(
            @Query("position") int position,
            @Query("to_uid") long toUid,
            @Query("to_im_id") String toImId);

    /**
     * 获取礼物增益值
     */
    @GET("/api/activity/getLuckyValueOfGifts")
    Call<HttpResponse<HashMap<Long, Float>>> getLuckyValues(
            @Query("gift_ids[]") List<Long> giftIds
    );

    /**
     * 礼物抽奖
     */
    @FormUrlEncoded
    @POST("/api/activity/goodLuck")
    Call<HttpResponse<LuckyGiftLotteryResp>> luckyGiftLottery(@Field("to_uid") long toUid, @Field("gift_id") long giftId);
}

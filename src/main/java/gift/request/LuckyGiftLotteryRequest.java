/*
 * Wraps one lucky-gift lottery call for a gift id and a count; the base request class turns
 * createCall into the HTTP call and parses the response as LuckyGiftLotteryResp.
 */
package gift.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;

public final class LuckyGiftLotteryRequest extends request.BaseRequest<LuckyGiftLotteryResp> {
   public final long count;
   public final long giftId;

   /**
    * The arguments are giftId then count, and createCall forwards them to the service in that same
    * order.
    */
   public LuckyGiftLotteryRequest(long giftId, long count) {
      this.giftId = giftId;
      this.count = count;
   }

   @Override
   public retrofit2.Call<HttpResponse<LuckyGiftLotteryResp>> createCall() {
      return this.getService(gift2.GiftApi.class).luckyGiftLottery(this.giftId, this.count);
   }
}

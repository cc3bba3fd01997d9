package gift.request;

import cn.com.dranelix.network.respon.HttpResponse;

/**
 * Each instance holds fixed arguments; createCall builds a new call from them every time it is
 * invoked.
 */
public final class SendGiftRequest extends request.BaseRequest<gift4.GiftListResponse> {
   public final int amount;
   public final long giftId;
   public final String toImId;

   public SendGiftRequest(int amount, long giftId, String toImId) {
      this.amount = amount;
      this.giftId = giftId;
      this.toImId = toImId;
   }

   @Override
   public retrofit2.Call<HttpResponse<gift4.GiftListResponse>> createCall() {
      return this.getService(gift2.GiftApi.class).getGiftList(this.amount, this.giftId, this.toImId);
   }
}

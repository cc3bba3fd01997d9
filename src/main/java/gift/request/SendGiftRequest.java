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

   public SendGiftRequest(int var1, long var2, String var4) {
      this.amount = var1;
      this.giftId = var2;
      this.toImId = var4;
   }

   @Override
   public retrofit2.Call<HttpResponse<gift4.GiftListResponse>> createCall() {
      return this.getService(gift2.GiftApi.class).getGiftList(this.amount, this.giftId, this.toImId);
   }
}

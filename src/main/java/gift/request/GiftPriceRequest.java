/*
 * Builds the call that posts the given gift ids to the gift service's getLuckyValues endpoint and
 * expects a map keyed by Long gift id with Float values.
 */
package gift.request;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.HashMap;
import java.util.List;

public final class GiftPriceRequest extends request.BaseRequest<HashMap<Long, Float>> {
   public final List<Long> giftIds;

   public GiftPriceRequest(List<Long> giftIds) {
      this.giftIds = giftIds;
   }

   @Override
   public retrofit2.Call<HttpResponse<HashMap<Long, Float>>> createCall() {
      // Passes the list unchanged, so its order and any duplicates reach the endpoint as they are.
      return this.getService(gift2.GiftApi.class).getLuckyValues(this.giftIds);
   }
}

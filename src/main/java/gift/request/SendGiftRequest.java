/*
 * Despite the name, createCall fetches a gift list: position, target uid and target IM id go to
 * getGiftList, and the reply is parsed as GiftListResponse.
 */
package gift.request;

import cn.com.dranelix.network.respon.HttpResponse;

public final class SendGiftRequest extends request.BaseRequest<gift4.GiftListResponse> {
   public final int position;
   public final long toUid;
   public final String toImId;

   public SendGiftRequest(int position, long toUid, String toImId) {
      this.position = position;
      this.toUid = toUid;
      this.toImId = toImId;
   }

   @Override
   public retrofit2.Call<HttpResponse<gift4.GiftListResponse>> createCall() {
      // All three fields are sent as given, and no check is made on toImId or toUid here.
      return this.getService(gift2.GiftApi.class).getGiftList(this.position, this.toUid, this.toImId);
   }
}

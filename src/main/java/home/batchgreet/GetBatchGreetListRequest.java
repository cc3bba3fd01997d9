/*
 * Builds the batch-greet list call, mapping the boolean gender choice to the numeric code that the
 * recommend service's getBatchGreetList takes.
 */
package home.batchgreet;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp;

import app.recommend.api.RecommendApi;

import request.BaseRequest;

public final class GetBatchGreetListRequest extends BaseRequest<GetBatchGreetListResp> {
   public final boolean male;

   public GetBatchGreetListRequest(boolean male) {
      this.male = male;
   }

   @Override
   public retrofit2.Call<HttpResponse<GetBatchGreetListResp>> createCall() {
      // true sends 1 and false sends 2, so the code is always one of these two values.
      byte genderCode;
      if (this.male) {
         genderCode = 1;
      } else {
         genderCode = 2;
      }

      return this.getService(RecommendApi.class).getBatchGreetList(genderCode);
   }
}

package home.batchgreet;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp;

import app.recommend.api.RecommendApi;

import request.BaseRequest;

public final class GetBatchGreetListRequest extends BaseRequest<GetBatchGreetListResp> {
   public final boolean male;

   public GetBatchGreetListRequest(boolean var1) {
      this.male = var1;
   }

   @Override
   public retrofit2.Call<HttpResponse<GetBatchGreetListResp>> createCall() {
      // The API takes a numeric code. It is 1 when male is true and 2 otherwise, and no other
      // value is ever sent.
      byte var1;
      if (this.male) {
         var1 = 1;
      } else {
         var1 = 2;
      }

      return this.getService(RecommendApi.class).getBatchGreetList(var1);
   }
}

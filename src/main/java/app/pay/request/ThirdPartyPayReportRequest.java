/*
 * Reports the outcome of a third-party payment, given by trade number, status code, content and an
 * extra string, through PayApi; the response body is left as a plain Object.
 */
package app.pay.request;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class ThirdPartyPayReportRequest extends BaseRequest<Object> {
   public final String tradeNo;
   public final int status;
   public final String content;
   public final String ext;

   public ThirdPartyPayReportRequest(String tradeNo, int status, String content, String ext) {
      super();
      this.tradeNo = tradeNo;
      this.status = status;
      this.content = content;
      this.ext = ext;
   }

   @Override
   public Call<HttpResponse<Object>> createCall() {
      return this.getService(PayApi.class).reportThirdPartyPayResult(this.tradeNo, this.status, this.content, this.ext);
   }
}

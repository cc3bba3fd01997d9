package app.antifraud.api;

import app.antifraud.AntiFraudWarnDialogItem;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Anti-fraud endpoints.
 */
public interface ApiService {

    /** The warning item (icon and text) shown in the conversation list. */
    @GET("/api/app/antiFraudWarn")
    Call<HttpResponse<AntiFraudWarnDialogItem>> getWarnDialogItem();
}

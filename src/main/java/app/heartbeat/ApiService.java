package app.heartbeat;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's heartbeat: its state, network state and a token telling foreground from background.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("/api/app/heartBeat")
    Call<HttpResponse<Object>> heartBeat(@Field("app_state") int appState, @Field("network_state") int networkState,
            @Field("nonce") String nonce);
}

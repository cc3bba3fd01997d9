package app.heartbeat;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The heartbeat endpoint of HeartBeatRequest.
 */
public interface ApiService {

    /**
     * appState 1 is foreground, 0 background; stateChanged 1 when the app came to the foreground
     * since the last beat; flag is a random prefix followed by the VPN flag (1 or 0).
     */
    @FormUrlEncoded
    @POST("/api/user/heartbeat")
    Call<HttpResponse<Object>> heartBeat(@Field("app_state") int appState, @Field("state_changed") int stateChanged, @Field("flag") String flag);
}

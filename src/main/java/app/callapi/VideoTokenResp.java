package app.callapi;

import com.google.gson.annotations.SerializedName;

/**
 * The RTC token the account joins call channels with.
 */
public final class VideoTokenResp {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}

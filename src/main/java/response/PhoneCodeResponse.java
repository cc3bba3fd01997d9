package response;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the SMS code answer: the number the code was sent to.
 */
public final class PhoneCodeResponse {
    @SerializedName("phone")
    public String phone;
}

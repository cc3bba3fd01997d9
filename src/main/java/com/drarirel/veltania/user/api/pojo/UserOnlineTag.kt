/*
 * Gson fills a user's online record from JSON, and currentCity is left null when current_city is
 * missing.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserOnlineTag(
    @SerializedName("uid") val uid: Long,
    @SerializedName("imid") val imId: String,
    @SerializedName("online") val online: Int,
    @SerializedName("current_city") val currentCity: String? = null
): Serializable {

}

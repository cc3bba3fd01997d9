/*
 * Holds optional video, audio and message prices parsed by Gson, plus type and position constants.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserPriceInfo(
    @SerializedName("video") val videoCall: PriceInfo? = null,
    @SerializedName("audio") val audioCall: PriceInfo? = null,
    @SerializedName("message") val message: PriceInfo? = null
): Serializable {
    companion object{
        /**
         * Combined types join the single codes with commas: video 1, audio 2 and message 3 give
         * 1,2,3.
         */
        const val TYPE_ALL  = "1,2,3"
        const val TYPE_VIDEO = "1"
        const val TYPE_AUDIO = "2"
        const val TYPE_MESSAGE = "3"
        const val TYPE_VIDEO_AUDIO = "1,2"
        const val POS_USER_INFO = 0
        const val POS_CHAT = 1
    }
}

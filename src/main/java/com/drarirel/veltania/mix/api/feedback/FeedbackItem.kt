/*
 * Holds one feedback entry read from JSON keys id, title, button and jump_url, with an optional
 * link; it is Serializable so it can pass through Java serialization.
 */
package com.drarirel.veltania.mix.api.feedback

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackItem(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("button")
    val button: String = "",

    @SerializedName("jump_url")
    val jumpUrl: String? = null
) : Serializable {
    companion object {
        const val TYPE_CALL_QUALIFY = 1
    }
}

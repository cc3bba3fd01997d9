/*
 * Holds a server-side switch's visibility, status, title and description. on() and visible() turn
 * the integer flags into booleans, with only the value 1 counting as true.
 */
package com.drarirel.veltania.me.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeIxlaRioSwitchResponse(
    @SerializedName("visible") val visible: Int,
    @SerializedName("switch_status") var status: Int,
    @SerializedName("switch_title") val title: String,
    @SerializedName("switch_desc") val desc: String,
) : Serializable {
    fun on():Boolean {
        return status == 1
    }

    fun visible():Boolean {
        return visible == 1
    }

}

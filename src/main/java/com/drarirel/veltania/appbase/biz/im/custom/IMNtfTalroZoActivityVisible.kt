/*
 * Gson-mapped integer flag for activity visibility.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IMNtfTalroZoActivityVisible(
    @SerializedName("visible") val visible: Int = 0,
) : Serializable {
    /**
     * Only 1 is true, so 0, 2 or -1 read as false.
     */
    val isVisible: Boolean
        get() = visible == 1
}

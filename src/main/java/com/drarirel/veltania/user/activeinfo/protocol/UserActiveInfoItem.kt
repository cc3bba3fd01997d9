/*
 * Holds one Gson-parsed active-info item whose countdown timestamp is mutable and tagged with the
 * companion's KVO key, so changes can be announced to observers.
 */
package com.drarirel.veltania.user.activeinfo.protocol

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.google.gson.annotations.SerializedName
import com.dorrolia.baseutil.event.kvo.KvoModel

data class UserActiveInfoItem(
    @SerializedName("data")
    val data: String = "",
    @SerializedName("data_text_color")
    val dataTextColor: Long = 0xFF000000,
    @KvoFieldAnnotation(name = KVO_COUNTDOWN_TIME)
    @SerializedName("colling_timestamp")
    var collingTimestamp: Long = 0,
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("bg_url")
    val bgUrl: String = ""
) : KvoModel() {

    /**
     * Derived on every read by scaling the stored value by 1000, so 90 gives 90000.
     */
    val collingTimestampMs: Long get() = collingTimestamp * 1000

    /**
     * Changes nothing itself and only fires the key tagging collingTimestamp.
     */
    fun updateCountdownTime() = notifyKvoEvent(KVO_COUNTDOWN_TIME)

    companion object {
        const val KVO_COUNTDOWN_TIME = "kvo_countdown_time"
    }
}

/*
 * Gson-mapped key-value switch setting whose value can be observed through KVO. on() compares the
 * value with CONFIG_TRUE, and updateValue publishes a new value under KVO_VALUE via setValue.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel
import com.google.gson.annotations.SerializedName

data class UserConfigInfo(
    @SerializedName("config_name")
    val configName: String = "",
    @SerializedName("key")
    val key: String = "",
    @KvoFieldAnnotation(name = KVO_VALUE)
    @SerializedName("value")
    val value: String = "",
    @SerializedName("desc")
    val desc: String = "",
) : KvoModel() {
    companion object {
        const val KVO_VALUE = "kvo_value"
        //1代表开启
        const val CONFIG_TRUE = "1"

        //0代表关闭
        const val CONFIG_FALSE = "0"
    }

    /**
     * Only the exact string "1" counts as on, so "0", an empty string or any other text reads as
     * off.
     */
    fun on() = value == CONFIG_TRUE
    fun updateValue(value: String) {
        setValue(KVO_VALUE, value)
    }
}

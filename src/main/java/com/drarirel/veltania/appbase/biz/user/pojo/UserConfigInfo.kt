package com.drarirel.veltania.appbase.biz.user.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import kvo.KvoModel
import ln.c_2

data class UserConfigInfo(
    @c_2("config_name")
    val configName: String = "",
    @c_2("key")
    val key: String = "",
    @KvoFieldAnnotation(name = KVO_VALUE)
    @c_2("value")
    val value: String = "",
    @c_2("desc")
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
     * Only the exact string "1" means on; anything else, including the empty default, reads as
     * off.
     */
    fun on() = value == CONFIG_TRUE
    fun updateValue(value: String) {
        setValue(KVO_VALUE, value)
    }
}

/*
 * Decodes a notice that the pay type of the call channel named by cname has changed. payType
 * matches one of the TYPE_ constants.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import app.keyboard.JsonConverter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMNtfCallPayTypeChange(
    @SerializedName("pay_type")
    val payType: Int,//pay_type 1:收费 2 非收费 3混合
    @SerializedName("cname")
    val cname: String
) : Serializable {

    companion object {
        const val TYPE_PAY = 1
        const val TYPE_FREE = 2
        const val TYPE_MIX = 3

        /**
         * Returns whatever JsonConverter yields, and the return type is nullable, so callers must
         * handle null before reading fields.
         */
        fun fromJson(json: String): IMNtfCallPayTypeChange? {
            return JsonConverter.fromJson(json, IMNtfCallPayTypeChange::class.java)
        }

    }
}

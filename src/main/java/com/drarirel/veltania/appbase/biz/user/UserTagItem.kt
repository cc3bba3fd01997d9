/*
 * Gson tag record with JSON title mapped to label; the transient selected flag stays out of
 * serialization and out of equals and copy.
 */
package com.drarirel.veltania.appbase.biz.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserTagItem(@SerializedName("id") val id: Int, @SerializedName("title") val label: String, @SerializedName("type") val type: Int) : Serializable {

    //标签是否选中
    @Transient
    var selected = false

    companion object {
        //添加标签按钮
        const val ITEM_ADD = -100
    }
}

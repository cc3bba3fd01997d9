package com.drarirel.veltania.appbase.biz.user

import ln.c_2
import java.io.Serializable

/**
 * selected is transient, so it is dropped when the tag is serialized.
 */
data class UserTagItem(@c_2("id") val id: Int, @c_2("title") val label: String, @c_2("type") val type: Int) : Serializable {

    //标签是否选中
    @Transient
    var selected = false

    companion object {
        //添加标签按钮
        const val ITEM_ADD = -100
    }
}

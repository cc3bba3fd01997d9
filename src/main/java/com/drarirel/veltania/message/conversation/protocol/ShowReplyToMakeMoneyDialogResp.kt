/*
 * Serializable Gson-mapped reply that says whether to show the reply-to-earn dialog; dialogType
 * defaults to 1.
 */
package com.drarirel.veltania.message.conversation.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowReplyToMakeMoneyDialogResp(
    @SerializedName("dialog_type")
    val dialogType: Int = 1, // 默认都是1
    //是否显示回复才能赚钱弹窗 //1 show  0 dismiss
    @SerializedName("display")
    val display: Int = 0
) : Serializable {
    //默认是0
    fun display(): Boolean = display == 1
}

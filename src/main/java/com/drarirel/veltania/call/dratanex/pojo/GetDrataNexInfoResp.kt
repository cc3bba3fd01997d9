/*
 * Holds the status response as decoded by Gson: an Int status, an Int flag for whether the
 * waiting-for-pair button is shown, and the pair button's badge and text, which may be null.
 */
package com.drarirel.veltania.call.dratanex.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetDrataNexInfoResp(
    //当前状态
    @SerializedName("status")
    var status: Int,
    //等待匹配按钮是否显示
    @SerializedName("waiting_pair_btn_visible")
    var waitingPairBtnVisible: Int,
    @SerializedName("start_pair_btn_tag")
    //匹配按钮角标
    var startPairBtnTag: String? = "",
    //匹配按钮文本
    @SerializedName("start_pair_btn_price")
    var startPairBtnPrice: String? = "",
) : Serializable

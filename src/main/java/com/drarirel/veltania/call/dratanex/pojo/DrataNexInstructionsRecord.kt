/*
 * Records how many times a popup has been shown and the time of the last showing. Both values
 * default to zero and map to snake_case keys through Gson.
 */
package com.drarirel.veltania.call.dratanex.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrataNexInstructionsRecord(
    //弹窗次数
    @SerializedName("show_count")
    var showCount: Int = 0,
    //最近一次弹窗时间
    @SerializedName("last_show_time")
    var lastShowTime: Long = 0,
) : Serializable

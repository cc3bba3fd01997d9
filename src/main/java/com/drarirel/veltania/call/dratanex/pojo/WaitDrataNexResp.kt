/*
 * The wait response, holding a timeout length and the tip text shown when waiting times out.
 */
package com.drarirel.veltania.call.dratanex.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WaitDrataNexResp(
    //等待超时时长
    @SerializedName("timeout")
    var timeout: Int,
    //等待超时提示
    @SerializedName("timeout_tips")
    var timeoutTips: String
) : Serializable

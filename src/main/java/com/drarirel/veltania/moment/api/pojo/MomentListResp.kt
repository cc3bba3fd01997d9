package com.drarirel.veltania.moment.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 动态tab列表
 * */
data class MomentListResp(
    @SerializedName("data") val list: List<Moment>,
    @SerializedName("tab_name") val tabName: String,
    @SerializedName("total_page") val totalPage: Int,
    @SerializedName("total") val total: Int,
) : Serializable

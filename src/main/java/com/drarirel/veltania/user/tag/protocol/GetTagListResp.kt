/*
 * Gson-mapped, Serializable response holding a list of user tag items with total and total_page
 * counts.
 */
package com.drarirel.veltania.user.tag.protocol

import com.drarirel.veltania.appbase.biz.user.UserTagItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetTagListResp(
    @SerializedName("data")
    val data: List<UserTagItem>,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("total_page")
    val totalPage: Int = 0
) : Serializable
